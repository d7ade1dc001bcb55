/*
 * Handles the subscribe button: it logs a "sub_click" analytics event, then decides in a coroutine
 * whether confirmation dialogs must come before payment. Checks run in order: IAP SKUs for users
 * who have not bought first, then renewal SKUs for them, and otherwise payment starts at once.
 * Each dialog path ends in the activity's matching confirm-and-pay method.
 */
package app.subscribe

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.analytics.ThinkingTracker
import app.datastore.getDataStoreValue
import app.datastore.isConfirmSubIapAgreement
import app.datastore.isConfirmSubRenewalAgreement
import com.ju.wuba.video.browser.billing.pay.dialog.ConfirmSubscriptionDialog
import com.ju.wuba.video.browser.billing.pay.dialog.ReconfirmSubscriptionDialog
import com.ju.wuba.video.browser.subscribe.SubscribeActivity
import com.ju.wuba.video.browser.u.isNotBuyUser
import kotlinx.coroutines.launch

class SubClickHandler2(private val activity: SubscribeActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        // Logged on every click before any dialog, so it counts clicks even when the user later
        // cancels.
        ThinkingTracker.uploadEvent(
            "sub_click",
            "sub_entrance" to activity.entrance,
            "sku" to activity.viewModel.paySkuId,
            "payment" to activity.viewModel.cachedPayType2
        )
        // Runs in the activity's lifecycleScope, so the work is cancelled if the activity is
        // destroyed.
        activity.lifecycleScope.launch {
            val isNotice = activity.getDataStoreValue(isConfirmSubRenewalAgreement, false)
            val isIAP = activity.getDataStoreValue(isConfirmSubIapAgreement, false)
            // A null SKU fails both checks and falls through to direct payment.
            if (isNotBuyUser() && activity.viewModel.skuItem.value?.isIAP() == true) {
                ReconfirmSubscriptionDialog.newInstanceIapAgree().apply {
                    setOnConfirm {
                        this@SubClickHandler2.activity.confirmIapAgreementAndPay()
                    }
                }.show(this@SubClickHandler2.activity.supportFragmentManager, "ReconfirmSubscriptionDialog")
            } else {
                if (isNotBuyUser() && activity.viewModel.skuItem.value?.isRenewal() == true) {
                    ConfirmSubscriptionDialog.newInstance().apply {
                        // Example: with isDirect true, payment starts at once; with false, a
                        // second ReconfirmSubscriptionDialog appears first and payment waits for
                        // its confirm.
                        setOnConfirm { isDirect ->
                            if (isDirect) this@SubClickHandler2.activity.confirmRenewalAgreementAndPay()
                            else ReconfirmSubscriptionDialog.newInstanceRenewalAgree().let {
                                it.setOnConfirm { this@SubClickHandler2.activity.confirmRenewalAgreementAndPay() }
                                it.show(this@SubClickHandler2.activity.supportFragmentManager, "ReconfirmSubscriptionDialog")
                            }
                        }
                    }.show(this@SubClickHandler2.activity.supportFragmentManager, "ConfirmSubscriptionDialog")
                } else {
                    // Users who have bought before reach this line for any SKU type.
                    activity.viewModel.pay(activity)
                }
            }

        }
    }
}
