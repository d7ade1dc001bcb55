/*
 * On start, a coroutine in the process lifecycle scope reads the cached sku string from DataStore.
 * It requests the sku config through BillingWrapper when that string is blank or the stored
 * version code differs from 2. The same call also enqueues one unique periodic WorkManager job
 * that runs every 8 hours after a 10-minute delay. checkVcChange stores the new code, so later
 * starts only request again if the cache is blank.
 */
package app.subscribe2

import android.app.Application
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import app.datastore.Logger2
import app.datastore.getDataStore
import app.datastore.lastVersionCode
import app.datastore.save
import app.datastore.skuString
import billing.BillingWrapper
import com.ju.wuba.video.browser.application.PrivacyPlayerApplication
import com.ju.wuba.video.browser.billing.pay.DailySkuConfigJobWork
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.firstOrNull
import java.util.concurrent.TimeUnit

object SkuConfigJob {
    /**
     * Every requirement is false, so the work never waits for battery, storage or charging.
     */
    private val constraints: Constraints by lazy {
        Constraints.Builder()
            .setRequiresBatteryNotLow(false)
            .setRequiresStorageNotLow(false)
            .setRequiresCharging(false)
            .build()
    }

    /**
     * Example: a stored value of 0 differs from 2, so it returns true and saves 2, and the next
     * call returns false; a null context reads as 0.
     */
    private suspend fun checkVcChange(): Boolean {
        val context = PrivacyPlayerApplication.context
        val latestVersionCode = if (context != null) {
            LastVersionCodeFlow(getDataStore(context).data).firstOrNull() ?: 0
        } else {
            0
        }
        val file = 2
        val result = latestVersionCode != file
        if (result) {
            PrivacyPlayerApplication.context?.let { save(it, lastVersionCode, file) }
        }
        return result
    }

    fun start(context: Application) {
        ProcessLifecycleOwner.get().lifecycleScope.launch {
            // The !! throws inside the launched coroutine if the context is not set yet.
            val preferenceContext = PrivacyPlayerApplication.context!!
            val cachedSkuString = SkuStringFlow(getDataStore(preferenceContext).data).firstOrNull()
            // Because || short-circuits, a blank cache skips checkVcChange, so the version code is
            // not saved on that run.
            if (cachedSkuString.isNullOrBlank() || checkVcChange()) {
                Logger2.debug("LOG_NET", "版本更新 请求sku")
                BillingWrapper.getSkuConfig(true)
            }
        }
        val periodicWorkRequest = PeriodicWorkRequest.Builder(
            DailySkuConfigJobWork::class.java,
            8, TimeUnit.HOURS
        )
            .setInitialDelay(10, TimeUnit.MINUTES)  // 延迟10分钟执行
            .setConstraints(constraints)
            .build()
        // KEEP leaves an existing "SkuConfigJob" schedule in place, so repeated start calls do not
        // restart its delay.
        WorkManager
            .getInstance(context)
            .enqueueUniquePeriodicWork(
                "SkuConfigJob",
                ExistingPeriodicWorkPolicy.KEEP,
                periodicWorkRequest
            )
    }

    /**
     * Same wrapping pattern as LastVersionCodeFlow; an absent skuString key yields "", which
     * counts as blank above.
     */
    private class SkuStringFlow(
        private val upstream: Flow<Preferences>
    ) : Flow<String> {
        override suspend fun collect(collector: FlowCollector<String>) {
            upstream.collect(SkuStringCollector(collector))
        }

        private class SkuStringCollector(
            private val downstream: FlowCollector<String>
        ) : FlowCollector<Preferences> {
            override suspend fun emit(value: Preferences) {
                downstream.emit(value[skuString] ?: "")
            }
        }
    }
}
