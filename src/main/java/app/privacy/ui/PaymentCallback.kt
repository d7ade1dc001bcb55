/*
 * Handles the outcome of a subscription order on the privacy video screen. Failures and timeouts
 * close the dialog and loading, toast a reminder, report a failure event and offer the retain
 * dialog. Success refreshes user info, resolves a trade number from the data store, reports it,
 * saves it as the confirmed number and hides the VIP entry.
 */
package app.privacy.ui

import android.content.Context
import androidx.lifecycle.lifecycleScope
import app.analytics.ThinkingTracker
import app.analytics.StatisticUploader
import app.billing.OrderQuery
import app.datastore.Logger2
import app.datastore.confirmTradeNo
import app.datastore.dataStore
import app.datastore.queryAgreementNo
import app.datastore.queryTradedNo
import app.datastore.save
import app.datastore.toast
import app.subscribe2.OrderCallback
import billing.BillingWrapper
import billing.clearConfirmNo
import billing.clearOrderNo
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.application.PrivacyPlayerApplication
import com.ju.wuba.video.browser.main.PrivacyVideoFragment
import com.ju.wuba.video.browser.u.gone
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class PaymentCallback(private val fragment: PrivacyVideoFragment) : OrderCallback {
    override fun onError(exception: Throwable) {
        Logger2.debug("LOG_PAY","支付失败")
        toast(R.string.reminderdesc)
        fragment.dismissDialog()
        // Clearing the stored order and confirm numbers suspends, so it runs in the fragment's
        // lifecycle scope. The dialog handling below does not wait for it.
        fragment.lifecycleScope.launch {
            clearOrderNo()
            clearConfirmNo()
        }
        fragment.dismissPayLoading()
        fragment.subscriptionFailEvent("用户取消支付/支付失败",exception.message?:"")
        fragment.showRetainSubDialog(true)
    }

    override fun onOrderProcess(order: OrderQuery) {

    }

    override fun onOrderSuccess(order: OrderQuery) {
        //支付成功需要做的埋点
        fragment.lifecycleScope.launch {
            fragment.dismissRetainDialog()
            BillingWrapper.refreshUserInfo()
            // A blank agreement number counts as absent. For example, agreement "" and trade "T1"
            // give "T1". With no context or no stored value, the result is an empty string.
            val context: Context? = PrivacyPlayerApplication.getContext()
            // prefer the agreement number, fall back to the trade number
            val tradeNo: String = context?.dataStore?.data?.map { nmp ->
                nmp[queryAgreementNo]?.ifBlank { null } ?: nmp[queryTradedNo] ?: ""
            }?.firstOrNull() ?: ""
            // The analytics event is sent only for a non-blank number, but the statistic upload
            // and the save above it run even when the number is empty.
            if (tradeNo.isNotBlank()) {
                ThinkingTracker.uploadEvent("sub_success",
                    "sub_entrance" to "影视库tab",    // 订阅入口名称
                    "sku" to fragment.subModel.paySkuId,            // 订阅产品
                    "payment" to fragment.subModel.payType,
                )

            }
            PrivacyPlayerApplication.getContext()?.save(confirmTradeNo, tradeNo)
            StatisticUploader.uploadProperty(
                "sub_success",
                skuId = order.skuId.toString(),
                tradeNo = tradeNo
            )
            fragment.dismissDialog()
            fragment.dismissPayLoading()
            Logger2.debug(
                "LOG_PAY",
                "订单 $tradeNo 支付成功",
            )
            // Only the order number is cleared here, since the confirm number was just set to the
            // trade number.
            clearOrderNo()
            fragment.binding?.privacyVip?.gone()

        }
    }

    /**
     * Unlike onError, a timeout leaves the stored order and confirm numbers in place.
     */
    override fun onOrderTimeOut(order: OrderQuery) {
        fragment.dismissDialog()
        Logger2.debug("LOG_PAY","支付失败")
        fragment.dismissPayLoading()
        toast(R.string.reminderdesc)
        fragment.subscriptionFailEvent("用户取消支付/支付失败",order.toString())
        fragment.showRetainSubDialog(true)
    }
}
