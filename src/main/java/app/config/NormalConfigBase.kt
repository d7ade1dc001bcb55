/*
 * Tracks when a fetched config was last refreshed and decides when it is due again, using a
 * backoff interval stored next to the timestamp. refresh records the time, doubles the stored
 * interval until it reaches the full fetch interval, and then calls the subclass's updateConfig.
 * refreshIfExpired runs refresh only when isConfigExpired agrees. setConfigFillOnce jumps straight
 * to the full interval and marks the config as filled.
 */
package app.config

import androidx.datastore.preferences.core.Preferences
import app.datastore.PreferencesKeys
import app.datastore.Logger2
import app.datastore.getDataStoreValue
import app.datastore.save
import com.ju.wuba.video.browser.application.PrivacyPlayerApplication
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.min

abstract class NormalConfigBase(
    dataStoreKey: Preferences.Key<Long>,
    fetchIntervalMillis: Long = TimeUnit.HOURS.toMillis(4),
    debug: Boolean = false
) {
    val preferenceKey: Preferences.Key<Long> = dataStoreKey
    private val expiredMillis: Long = fetchIntervalMillis
    val refreshIfUpdate: Boolean = debug

    companion object {
        /**
         * Starting retry interval, used until refresh stores a doubled value.
         */
        val DEFAULT_TRY_MILLION = TimeUnit.MINUTES.toMillis(15) // 15min
    }

    private val tryMillisKey =
        PreferencesKeys.longKey("${preferenceKey.name}/try")
    private val fillKey =
        PreferencesKeys.booleanKey("${preferenceKey.name}/fill")

    suspend fun isConfigExpired(): Boolean {
        val last = PrivacyPlayerApplication.getContext()?.getDataStoreValue(preferenceKey, 0L) ?: 0L
        // abs means a stored timestamp in the future still counts as elapsed by its distance from
        // now.
        val timeDifferLong = abs(System.currentTimeMillis() - last)
        val tryMillis = getConfigTryMillions()
        // Example: with the 4-hour default, the limit grows across successive refreshes as 15, 30,
        // 60, 120 and then 240 minutes, and it never goes above the fetch interval.
        val limit = min(tryMillis, expiredMillis)
        val expired = timeDifferLong >= limit
        Logger2.debug("NormalConfigBase", "isConfigExpired ${preferenceKey.name} $timeDifferLong $tryMillis $expiredMillis")
        return expired
    }

    fun getExpired() = expiredMillis

    abstract fun updateConfig()

    suspend fun setConfigFillOnce() {
        save(tryMillisKey, expiredMillis)
        save(fillKey, true)
    }

    suspend fun getConfigFillState(): Boolean =
        PrivacyPlayerApplication.getContext()?.getDataStoreValue(fillKey, false) ?: false

    suspend fun getConfigTryMillions(): Long =
        PrivacyPlayerApplication.getContext()?.getDataStoreValue(tryMillisKey, DEFAULT_TRY_MILLION) ?: DEFAULT_TRY_MILLION

    suspend fun refresh() {
        // The time is stored before updateConfig runs, so the next attempt waits the full limit
        // whatever updateConfig does.
        save(preferenceKey, System.currentTimeMillis())
        val count = getConfigTryMillions()
        // Doubling stops once the stored value reaches expiredMillis. A value doubled past that
        // point is still capped by the min in isConfigExpired.
        if (count < expiredMillis) {
            save(tryMillisKey, (count * 2))
        }
        updateConfig()
    }

    suspend fun refreshIfExpired() {
        val isExpired = isConfigExpired()
        Logger2.debug("NormalConfigBase", "refreshIfExpired ${preferenceKey.name} $isExpired")
        if (!isExpired) {
            return
        }
        refresh()
    }

    open suspend fun init() {
        // Registering also starts the first expiry check, or a forced refresh, in the handler.
        NormalConfigHandler.register(this)
    }

}
