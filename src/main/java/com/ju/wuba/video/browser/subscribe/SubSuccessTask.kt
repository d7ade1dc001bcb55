/*
 * Runs the steps after a successful subscription: it refreshes user info, reads the stored order
 * number, reports analytics, refreshes subscription status, clears the stored order number and
 * closes the activity with RESULT_OK. The order number must be read before clearOrderNo, so that
 * the uploads still carry it.
 */
package com.ju.wuba.video.browser.subscribe

import app.analytics.ThinkingTracker
import app.analytics.StatisticUploader.uploadProperty
import app.analytics.StatisticUploader.uploadPurchaseSuccessStatistics
import android.app.Activity
import billing.BillingWrapper
import billing.clearOrderNo
import billing.refreshSubUserStatus
import com.ju.wuba.video.browser.application.PrivacyPlayerApplication
import app.config.AppConfig
import app.datastore.Logger
import app.datastore.getDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.firstOrNull
import app.billing.OrderQuery

internal class SubSuccessTask(
    private val activity: SubscribeActivity,
    private val orderQuery: OrderQuery
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        BillingWrapper.refreshUserInfo()

        // When the application context is null, no store is read and orderNo ends up as an empty
        // string.
        val dataStore = PrivacyPlayerApplication
            .context
            ?.let(::getDataStore)

        // firstOrNull takes only the current mapped snapshot, which prefers the agreement number
        // over the trade number; a null at any step becomes "".
        var orderNo: String =
            dataStore
                ?.data
                ?.let(::PreferenceOrderNoFlow)
                ?.firstOrNull()
                .orEmpty()

        // The tracker event is sent only for a non-blank order number, while the property and
        // purchase statistics below are uploaded even when it is empty.
        if (orderNo.isNotBlank()) {
            ThinkingTracker.uploadEvent(
                "sub_success",
                "sub_entrance" to activity.entrance,
                "sku" to activity.viewModel.paySkuId,
                "payment" to activity.viewModel.payTypeName
            )
        }

        Logger.debug("LOG_PAY", "订单 $orderNo")

        uploadProperty(
            "sub_success",
            skuId = orderQuery.skuId.toString(),
            orderNo = orderNo
        )

        refreshSubUserStatus()

        uploadPurchaseSuccessStatistics(
            orderQuery.skuId.toString(),
            orderNo
        )

        // Cleared only after both uploads have used orderNo.
        clearOrderNo()

        Logger.debug("LOG_PAY", "支付成功")

        // The firstSplashSub flag is set only for this one entrance value.
        if (activity.entrance == "首次启动订阅页") {
            AppConfig.firstSplashSub = true
        }

        // The result is set before finish, so the caller receives RESULT_OK.
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
