/*
 * Handles a subscribe button click. It ignores the click until a SKU is selected, logs a sub_click
 * analytics event, then works out in the activity's lifecycle scope whether agreement dialogs must
 * come before payment. Users matched by isNotBuyUser who pick an IAP SKU must confirm an IAP
 * agreement dialog. Those who pick a renewal SKU go through a confirmation dialog, which may be
 * followed by a reconfirmation dialog. Every other case calls the view model's pay directly.
 */
package app.subscribe

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.analytics.ThinkingTracker
import com.ju.wuba.video.browser.billing.pay.dialog.ConfirmSubscriptionDialog
import com.ju.wuba.video.browser.billing.pay.dialog.ReconfirmSubscriptionDialog
import com.ju.wuba.video.browser.subscribe.SubscribeNewActivity
import com.ju.wuba.video.browser.u.isNotBuyUser
import kotlinx.coroutines.launch

class SubscribeNewClickListener2(private val activity: SubscribeNewActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        if (activity.viewModel.skuItem.value == null) return
        ThinkingTracker.uploadEvent(
            "sub_click",
            "sub_entrance" to activity.entrance,
            "sku" to activity.viewModel.paySkuId,
            "payment" to activity.viewModel.payTypeName,
        )
        activity.lifecycleScope.launch {
            if (isNotBuyUser() && activity.viewModel.skuItem.value?.isIAP() == true) {
                ReconfirmSubscriptionDialog.newInstanceIapAgree().apply {
                    setOnConfirm {
                        this@SubscribeNewClickListener2.activity.confirmIapAgreementAndPay()
                    }
                }.show(
                    this@SubscribeNewClickListener2.activity.supportFragmentManager,
                    "ReconfirmSubscriptionDialog",
                )
                // Without this return, an IAP SKU that is not a renewal would fall through to the
                // else branch and pay at once while the dialog is showing.
                return@launch
            }
            if (isNotBuyUser() && activity.viewModel.skuItem.value?.isRenewal() == true) {
                ConfirmSubscriptionDialog.newInstance().apply {
                    // True pays immediately; false opens a second renewal agreement dialog, and
                    // only its confirm pays.
                    setOnConfirm { needContinuePay ->
                        if (needContinuePay) {
                            this@SubscribeNewClickListener2.activity.confirmRenewalAgreementAndPay()
                        } else {
                            ReconfirmSubscriptionDialog.newInstanceRenewalAgree().apply {
                                setOnConfirm {
                                    this@SubscribeNewClickListener2.activity.confirmRenewalAgreementAndPay()
                                }
                            }.show(
                                this@SubscribeNewClickListener2.activity.supportFragmentManager,
                                "ReconfirmSubscriptionDialog",
                            )
                        }
                    }
                }.show(this@SubscribeNewClickListener2.activity.supportFragmentManager, "ConfirmSubscriptionDialog")
            } else {
                activity.viewModel.pay(activity)
            }
        }
    }
}
