/*
 * Shows the success message after an unlock and, when an ad slot is given, loads a feed ad once on
 * first resume. The arguments bundle from newInstance picks the analytics event, the message text
 * and whether an ad is loaded. Confirm and close both dismiss with state loss allowed. The ad load
 * runs inside repeatOnLifecycle but is cancelled after one pass, so returning to RESUMED doesn't
 * load another ad.
 */
package com.ju.wuba.video.browser.ui.dialog

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.analytics.ThinkingTracker
import app.datastore.appearance
import ads.pangle.FeedAds
import com.ju.wuba.video.browser.billing.data.SkuItem
import com.ju.wuba.video.browser.databinding.DialogRedeemSucBinding
import com.ju.wuba.video.browser.u.screenWidthDp
import com.ju.wuba.video.browser.u.setOnSingleClickListener
import com.ju.wuba.video.browser.ui.base.SimpleDialogFragment
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import dialog.DialogDimAmount

@DialogDimAmount(dimAmount = 0.7f, outSideCanceled = false)
class RedeemSuccessDialog : SimpleDialogFragment<DialogRedeemSucBinding>() {

    /**
     * Defaults to -1; only values above zero lead to an ad load, so 0 also means no ad.
     */
    private val adIndex: Int by lazy { arguments?.getInt("ad_index", -1) ?: -1 }

    /**
     * When true, a separate event is sent and the unlock-type event is skipped.
     */
    private val uninstall: Boolean by lazy { arguments?.getBoolean("uninstall", false) ?: false }

    var isAdType = false

    var skuItem: SkuItem? = null

    override fun build(savedInstanceState: Bundle?) = onView {
        // These public fields are overwritten from the arguments on each build, so values set
        // directly on the instance are replaced.
        isAdType = arguments?.getBoolean("is_ad_type", false) ?: false
        skuItem = arguments?.getParcelable("sku_item")

        if (uninstall) {
            ThinkingTracker.uploadEvent("clear_unlock_success")
        }else{
            ThinkingTracker.uploadEvent(
                "freevip_pop_unlock_success",
                mapOf(
                    "unlock_type" to if (isAdType) "广告解锁" else "订阅解锁"
                )
            )
        }

        // Subscription unlocks name the SKU from skuItem; ad unlocks use a fixed one-day label. In
        // both cases the lead phrase is passed to appearance.
        val showText: CharSequence = if (!isAdType) {
            "恭喜您已解锁\n${skuItem?.getSkuName()}特权".appearance("恭喜您已解锁")
        } else {
            "恭喜您已解锁\n1天会员特权".appearance("恭喜您已解锁")
        }

        binding?.tvVipValidate?.text = showText
        // Dismissing with state loss allowed avoids a crash when the click lands after the state
        // has been saved.
        binding?.tvConfirm?.setOnSingleClickListener { dismissAllowingStateLoss() }
        binding?.ivClose?.setOnSingleClickListener { dismissAllowingStateLoss() }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // The finally block runs whether loadAndShow returns or throws, so the block never
                // runs for a second resume.
                try {
                    if (adIndex > 0) {
                        binding?.adContainer?.let {
                            FeedAds.loadAndShow(
                                requireActivity() as AppCompatActivity,
                                adIndex,
                                it,
                                screenWidthDp.toInt(),
                                placement = "领取成功信息流"
                            )
                        }
                    }
                } finally {
                    // Run only on the first resume, then stop the whole collection
                    this@launch.cancel()
                }
            }
        }

    }

    companion object {
        /**
         * With every default, the dialog shows the subscription message, sends the unlock-type
         * event and loads no ad.
         */
        fun newInstance(
            isAdType: Boolean = false,
            skuItem: SkuItem? = null,
            adIndex: Int = -1,
            uninstall: Boolean = false
        ) = RedeemSuccessDialog().apply {
            arguments = Bundle().apply {
                putParcelable("sku_item", skuItem)
                putBoolean("is_ad_type", isAdType)
                putInt("ad_index", adIndex)
                putBoolean("uninstall", uninstall)
            }
        }
    }
}
