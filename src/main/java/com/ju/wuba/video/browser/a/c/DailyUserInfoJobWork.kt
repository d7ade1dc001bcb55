/*
 * A WorkManager coroutine worker that writes one debug log line, asks AdManager to request dynamic
 * ads if needed, and then reports success.
 */
package com.ju.wuba.video.browser.a.c

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.ad.AdManager
import app.datastore.Logger2

/**
 * 定时刷新动态广告数据
 */
class DailyUserInfoJobWork(
    context: Context, workerParams: WorkerParameters,
) : CoroutineWorker(context, workerParams) {
    override suspend fun doWork(): Result {
        Logger2.debug(
            "LOG_DYNAMIC_AD",
            "1\u5c0f\u65f6\u6267\u884c\u5237\u65b0\u5e7f\u544a\u6570\u636e"
        )

        AdManager.requestDynamicAdsIfNeeded()

        // Success is returned whenever the request call comes back normally, so WorkManager does
        // not retry this run.
        return Result.success()
    }
}
