/*
 * Periodic WorkManager job that refreshes user info through BillingWrapper, but only when the
 * stored login info reports a real login.
 */
package com.ju.wuba.video.browser.billing.pay

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.config.AppConfig
import app.datastore.Logger2
import billing.BillingWrapper

/**
 * 后台定时任务worker
 */
class DailyUserInfoJobWork(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(
        context,
        workerParams
    ) {

    /**
     * 已登录时刷新用户信息
     */
    override suspend fun doWork(): Result {
        Logger2.debug("LOG_NET", "30分钟执行刷新用户数据")

        val loginInfo = AppConfig.getLoginInfo()
        // When the user is not logged in, the refresh is skipped and the job still returns
        // success.
        if (loginInfo.isRealLogIn()) {
            BillingWrapper.refreshUserInfo()
        }

        return Result.success()
    }
}
