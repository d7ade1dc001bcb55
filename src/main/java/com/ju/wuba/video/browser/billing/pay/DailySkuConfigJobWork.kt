/*
 * Periodic WorkManager job that forces a fresh SKU config request through BillingWrapper.
 */
package com.ju.wuba.video.browser.billing.pay

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.datastore.Logger2
import billing.BillingWrapper

/**
 * 后台定时任务worker
 */
class DailySkuConfigJobWork(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(
        context,
        workerParams
    ) {

    /**
     * 请求 sku 配置
     */
    override suspend fun doWork(): Result {
        Logger2.debug("LOG_NET", "8小时执行 请求sku")
        BillingWrapper.getSkuConfig(forceRequest = true)
        // Returns success without checking the fetch outcome, so WorkManager does not retry this
        // run.
        return Result.success()
    }
}
