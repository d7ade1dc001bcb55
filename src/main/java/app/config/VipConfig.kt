/*
 * Stores a VIP flag in the app's preferences DataStore under isVipSet and reads it back, treating
 * a missing value as false.
 */
package app.config

import android.content.Context
import app.datastore.Logger2
import app.datastore.getDataStore
import app.datastore.isVipSet
import app.datastore.save
import com.ju.wuba.video.browser.application.PrivacyPlayerApplication
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

suspend fun isNotVip(context: Context): Boolean {
    return !isVip(context)
}

suspend fun isVip(context: Context): Boolean {
    // Only the first emitted value is read, and an empty flow also yields false.
    return isVipFlow(context).firstOrNull() ?: false
}

/**
 * On the JVM these extensions would share signatures with the top-level functions taking a
 * Context, so each gets its own JvmName.
 */
@JvmName("contextIsNotVip")
suspend fun Context.isNotVip(): Boolean = isNotVip(this)

@JvmName("contextIsVip")
suspend fun Context.isVip(): Boolean = isVip(this)

@JvmName("contextIsVipFlow")
fun Context.isVipFlow(): Flow<Boolean> = isVipFlow(this)

fun isVipFlow(context: Context): Flow<Boolean> {
    return getDataStore(context).data.map { preferences ->
        preferences[isVipSet] ?: false
    }
}

suspend fun setVip(isVip: Boolean, context: Context? = PrivacyPlayerApplication.context) {
    // A null context skips both logging and saving.
    context?.let {
        Logger2.debug("LOG_VIP", "setVip = $isVip")
        it.save(isVipSet, isVip)
    }
}
