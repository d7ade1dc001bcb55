/*
 * Receives order outcomes for the subscription page. Errors and timeouts show a payment-failed
 * toast and report a failure event, and processing states are tracked. Success launches one
 * lifecycleScope coroutine that refreshes the user, uploads analytics, clears the stored order
 * number and closes the activity with RESULT_OK; its steps run in order.
 */
package app.subscribe

import android.app.Activity
import androidx.lifecycle.lifecycleScope
import app.analytics.StatisticUploader
import app.analytics.ThinkingTracker
import app.billing.OrderQuery
import app.config.AppConfig
import app.datastore.Logger2
import app.datastore.getDataStore
import app.datastore.queryAgreementNo
import app.datastore.queryTradedNo
import app.datastore.toast
import app.subscribe2.OrderCallback
import billing.BillingWrapper
import billing.clearOrderNo
import billing.refreshSubUserStatus
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.application.PrivacyPlayerApplication
import com.ju.wuba.video.browser.subscribe.SubscribeNewActivity
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class PaymentResultCallback(private val activity: SubscribeNewActivity) : OrderCallback {
    override fun onError(exception: Throwable) {
        Logger2.debug("LOG_PAY","支付失败")
        R.string.str_pay_failed.toast()
        activity.subscriptionFailEvent("用户取消支付/支付失败", exception.message ?: "")
    }

    override fun onOrderProcess(it: OrderQuery) {
        ThinkingTracker.uploadEvent("order_processing", mapOf("order_detail" to it.toString()))
    }

    override fun onOrderSuccess(it: OrderQuery) {
        activity.lifecycleScope.launch {
            // 刷新用户信息
            BillingWrapper.refreshUserInfo()
            // The order id is a non-blank agreement number if there is one, otherwise the traded
            // number, otherwise an empty string. A null context or data store also gives an empty
            // string, and only the first preferences snapshot is read.
            val id = PrivacyPlayerApplication.context?.let { getDataStore(it) }?.data?.map {
                it[queryAgreementNo]?.takeIf { it.isNotBlank() } ?: it[queryTradedNo] ?: ""
            }?.firstOrNull() ?: ""
            // With an empty id, the sub_success event is skipped, but the property and purchase
            // statistics below are still uploaded with an empty order number.
            if (id.isNotBlank()) {
                ThinkingTracker.uploadEvent(
                    "sub_success",
                    "sub_entrance" to activity.entrance,
                    "sku" to activity.viewModel.paySkuId,
                    "payment" to activity.viewModel.payType
                )

            }
            Logger2.debug("LOG_PAY","订单 $id")
            StatisticUploader.uploadProperty(kTypeEvent = "sub_success", skuId = it.skuId.toString(), orderNo = id)
            refreshSubUserStatus()
            StatisticUploader.uploadPurchaseSuccessStatistics(pixelSkuId = it.skuId.toString(), orderNo = id)
            clearOrderNo()
            Logger2.debug("LOG_PAY","支付成功")
            // Exactly one flag is set: firstSplashSub for the first-launch entrance,
            // noneShowHotVideo for any other entrance.
            if (activity.entrance == "首次启动订阅页") {
                AppConfig.firstSplashSub = true
            }
            if (activity.entrance != "首次启动订阅页") {
                AppConfig.noneShowHotVideo = true
            }
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }
    }

    override fun onOrderTimeOut(it: OrderQuery) {
        Logger2.debug("LOG_PAY","支付失败")
        R.string.str_pay_failed.toast()
        activity.subscriptionFailEvent("用户取消支付/支付失败", it.toString())
    }

}
