/*
 * Schedules DailyUserInfoJobWork as one named periodic WorkManager job every 30 minutes, first run
 * after 10 minutes.
 */
package app.subscribe2

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.ju.wuba.video.browser.billing.pay.DailyUserInfoJobWork
import java.util.concurrent.TimeUnit

object DailyUserInfoScheduler {

    /**
     * Every constraint is false, so low battery, low storage or not charging never holds the work
     * back.
     */
    private val constraints by lazy {
        Constraints.Builder()
            .setRequiresBatteryNotLow(false)
            .setRequiresStorageNotLow(false)
            .setRequiresCharging(false)
            .build()
    }

    fun start(context: Context) {
        val mPeriodicWorkRequest =
            PeriodicWorkRequest.Builder(
                DailyUserInfoJobWork::class.java,
                30L, TimeUnit.MINUTES
            )
                .setConstraints(constraints)
                .setInitialDelay(10L, TimeUnit.MINUTES)
                .build()
        // With KEEP under the unique name "UserInfoJob", calling start again leaves an existing
        // schedule in place and does not restart its timing.
        WorkManager.getInstance(context)
            .enqueueUniquePeriodicWork(
                "UserInfoJob",
                ExistingPeriodicWorkPolicy.KEEP,
                mPeriodicWorkRequest
            )
    }

}
