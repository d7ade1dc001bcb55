/*
 * Schedules an hourly background job under one unique name, with its first run after ten minutes.
 * Because of the KEEP policy, repeated start calls leave an already enqueued job and its timing in
 * place. The constraints turn off the battery, storage and charging requirements, so those device
 * states never hold the job back.
 */
package app.ad

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.ju.wuba.video.browser.a.c.DailyUserInfoJobWork
import java.util.concurrent.TimeUnit

object AdExtraInfoScheduler {

    private val constraints by lazy {
        Constraints.Builder()
            .setRequiresBatteryNotLow(false)
            .setRequiresStorageNotLow(false)
            .setRequiresCharging(false)
            .build()
    }

    fun start(context: Context) {
        val request = PeriodicWorkRequestBuilder<DailyUserInfoJobWork>(1, TimeUnit.HOURS)
            .setConstraints(constraints)
            .setInitialDelay(10, TimeUnit.MINUTES)
            .build()
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
            "AdExtraInfoJob",
            ExistingPeriodicWorkPolicy.KEEP,
            request
        )
    }
}
