/*
 * Turns billing order callbacks into UI and bookkeeping steps for the picture fragment. An error
 * and a timeout both show a failure toast, close the dialog and the pay loading, record a fail
 * event and reopen the retain-subscription dialog. Only onError also clears the stored order and
 * confirm numbers. Success runs in the fragment's lifecycle scope: it refreshes user info, reads a
 * stored code, tracks it, saves it as the confirmed trade number, clears the order number and
 * hides the VIP entry. onOrderProcess does nothing.
 */
package app.privacy.ui

import androidx.lifecycle.lifecycleScope
import app.analytics.StatisticUploader
import app.analytics.ThinkingTracker
import app.billing.OrderQuery
import app.datastore.Logger2
import app.datastore.confirmTradeNo
import app.datastore.getDataStore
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
import com.ju.wuba.video.browser.main.PrivacyPicFragment
import com.ju.wuba.video.browser.u.gone
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class PayCallbackHandler(
    private val fragment: PrivacyPicFragment,
) : OrderCallback {
    override fun onError(exception: Throwable) {
        Logger2.debug("LOG_PAY", "支付失败")
        toast(R.string.privacy_pay_failed)
        fragment.dismissDialog()
        // The clearing runs in a launched coroutine, so the rest of onError does not wait for it
        // to finish.
        fragment.lifecycleScope.launch {
            clearOrderNo()
            clearConfirmNo()
        }
        fragment.dismissPayLoading()
        // A null message becomes an empty reason.
        val reason = exception.message ?: ""
        fragment.subscriptionFailEvent("用户取消支付/支付失败", reason)
        fragment.showRetainSubDialog(true)
    }

    override fun onOrderProcess(it: OrderQuery) {
    }

    override fun onOrderSuccess(it: OrderQuery) {
        fragment.lifecycleScope.launch {
            fragment.dismissRetainDialog()
            BillingWrapper.refreshUserInfo()
            // Prefer a non-blank agreement number, otherwise fall back to the trade number
            val code = PrivacyPlayerApplication.context?.let { ctx ->
                ctx.getDataStore().data.map { pref ->
                    pref[queryAgreementNo].takeUnless { it.isNullOrBlank() }
                        ?: pref[queryTradedNo] ?: ""
                }.firstOrNull().orEmpty()
            }.orEmpty()
            // The tracker event is sent only when a code was found. For example, if both stored
            // values are missing, the code is empty and no sub_success tracker event is sent.
            if (code.isNotBlank()) {
                ThinkingTracker.uploadEvent(
                    "sub_success",
                    "sub_entrance" to "图库tab",
                    "sku" to fragment.subModel.paySkuId,
                    "payment" to fragment.subModel.cachedPayType2,
                )
            }
            // The code is saved even when it is empty. Without an application context, nothing is
            // saved.
            val context = PrivacyPlayerApplication.context
            if (context != null) {
                context.save(confirmTradeNo, code)
            }
            // This property upload runs whether or not a code was found.
            StatisticUploader.uploadProperty("sub_success", skuId = it.skuId.toString(), tradeNo = code)
            fragment.dismissDialog()
            Logger2.debug("LOG_PAY", "订单 $code 支付成功")
            clearOrderNo()
            fragment.binding?.privacyVip?.gone()
        }
    }

    /**
     * Unlike onError, a timeout leaves the stored order and confirm numbers in place. It reports
     * the order's string form as the reason.
     */
    override fun onOrderTimeOut(it: OrderQuery) {
        fragment.dismissDialog()
        Logger2.debug("LOG_PAY", "支付失败")
        toast(R.string.privacy_pay_failed)
        val orderText = it.toString()
        fragment.subscriptionFailEvent("用户取消支付/支付失败", orderText)
        fragment.dismissPayLoading()
        fragment.showRetainSubDialog(true)
    }

}
