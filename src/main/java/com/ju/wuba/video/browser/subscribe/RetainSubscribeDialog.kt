/*
 * The offer and the entrance travel in the arguments Bundle and survive recreation, while clickSub
 * and onDismiss are set by the caller after newInstance. The start button, the close button and
 * the background effect are served by RetainDialogClickHandler and ActionRunnable, each given this
 * dialog and the numbers 0, 1 and 6.
 */
package com.ju.wuba.video.browser.subscribe

import android.os.Build
import android.os.Bundle
import androidx.core.os.bundleOf
import app.feedback.input.ActionRunnable
import app.subscribe.RetainDialogClickHandler
import com.ju.wuba.video.browser.billing.subscription.RetainOfferUiModel
import com.ju.wuba.video.browser.databinding.DialogRetainSubscribeBinding
import com.ju.wuba.video.browser.ui.base.SimpleDialogFragment
import dialog.DialogDimAmount

/**
 * 挽留弹窗：支付失败或取消后再给一次订阅机会。点开始调用 clickSub（弹窗不关），点关闭先调用
 * onDismiss 再关闭。
 */
@DialogDimAmount(dimAmount = 0.7f, outSideCanceled = false)
class RetainSubscribeDialog : SimpleDialogFragment<DialogRetainSubscribeBinding>() {

    /**
     * Lazy; the first read throws IllegalStateException when there are no arguments and
     * IllegalArgumentException when the Bundle holds no offer.
     */
    val retainOffer: RetainOfferUiModel by lazy {
        val args = requireArguments()
        // Silences the deprecation of the untyped getParcelable used below API 33.
        @Suppress("DEPRECATION")
        val offer = if (Build.VERSION.SDK_INT >= 33) {
            args.getParcelable(KEY_OFFER, RetainOfferUiModel::class.java)
        } else {
            args.getParcelable(KEY_OFFER)
        }
        requireNotNull(offer)
    }

    /**
     * Read from the arguments on every access; null when no entrance was given.
     */
    val entrance: String?
        get() = arguments?.getString(KEY_ENTRANCE)

    /** Plain fields: not restored when the dialog is recreated. */
    var clickSub: ((RetainOfferUiModel) -> Unit)? = null
    var onDismiss: (() -> Unit)? = null

    /**
     * The JVM name keeps this apart from the setter generated for clickSub, which has the same
     * signature.
     */
    @JvmName("setClickSubListener")
    fun setClickSub(callback: (RetainOfferUiModel) -> Unit) {
        clickSub = callback
    }

    override fun build(savedInstanceState: Bundle?) {
        onView {
            binding?.cvStart?.setOnClickListener(RetainDialogClickHandler(this@RetainSubscribeDialog, 0))
            binding?.ivClose?.setOnClickListener(RetainDialogClickHandler(this@RetainSubscribeDialog, 1))
            // The light sweeps across the background once the views have their sizes.
            binding?.ivBg?.post(ActionRunnable(this@RetainSubscribeDialog, 6))
        }
    }

    companion object {
        private const val KEY_OFFER = "retain_offer"
        private const val KEY_ENTRANCE = "entrance"

        /** Shown only with an offer, when triggered (subscribe tapped or payment failed), once. */
        fun isNeedShow(model: RetainOfferUiModel?, entrance: String?, trigger: Boolean, shown: Boolean): Boolean =
            model != null && trigger && !shown

        /** Null without an offer. */
        fun newInstance(model: RetainOfferUiModel?, entrance: String?): RetainSubscribeDialog? {
            // Returns null before any dialog is made, so callers must check the result.
            model ?: return null
            return RetainSubscribeDialog().apply {
                arguments = bundleOf(KEY_OFFER to model, KEY_ENTRANCE to entrance)
            }
        }
    }
}
