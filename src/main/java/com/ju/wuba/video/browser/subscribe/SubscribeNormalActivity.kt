/*
 * Subscription screen that lists products from SubscriptionPageViewModel, takes payment through
 * Alipay and plays a cached promotional video behind a first-frame image. The init method wires
 * the views, product list, agreement links, login observer and pay button, then asks the view
 * model to load products. renderSubscriptionState and handleSubscriptionEvent turn view-model
 * state and events into UI changes. The player is built in a posted block, prepared in a coroutine
 * and released in onDestroy. One lazily created dialog is shared by showPayLoading and
 * dismissPayLoading.
 */
package com.ju.wuba.video.browser.subscribe

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.media3.exoplayer.ExoPlayer
import app.analytics.ThinkingTracker
import app.analytics.StatisticUploader.uploadProperty
import app.analytics.uploadUserPay
import app.subscription.SubscriptionEvent
import app.subscription.SubscriptionPageState
import app.subscription.selectedProduct
import app.channel.ChannelConfig
import app.config.AppConfig
import app.datastore.Logger2
import app.datastore.toast
import app.subscribe.alipayResultCoroutine
import billing.BillingWrapper
import billing.isAliPayAvailable
import com.ju.wuba.video.browser.billing.pay.OrderReporter
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.databinding.ActivityNewNormalSubscribeBinding
import com.ju.wuba.video.browser.subscribe.adapter.SubscriptionProductAdapter
import com.ju.wuba.video.browser.u.gone
import com.ju.wuba.video.browser.u.visible
import com.ju.wuba.video.browser.ui.base.BaseBindActivity
import com.ju.wuba.video.browser.ui.dialog.PrivacyLoadingDialog
import kotlinx.coroutines.launch
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import app.datastore.PayOptions
import app.datastore.SubVideoCacheHelper
import app.datastore.clickable
import app.datastore.lifecycleOwner
import app.initializer.FunctionConsumer
import app.privacy.ui.MultiTargetCallback
import app.subscribe.AgreementWebLauncher
import app.subscribe.ObserveUiContinuation
import app.subscribe.observeUiCoroutine
import app.subscribe.SubClickHandler
import app.subscribe.SubscribeLayoutRunnable
import app.subscribe.SubscribeNormalAgreementAction
import app.subscribe.WechatLoginResultHandler
import com.ju.wuba.video.browser.billing.login.LoginHelper
import com.ju.wuba.video.browser.feedback.view.decoration.VerticalDividerItemDecoration
import com.ju.wuba.video.browser.u.setOnSingleClickListener
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class SubscribeNormalActivity : BaseBindActivity<ActivityNewNormalSubscribeBinding>() {

    /**
     * Null until the posted block in init builds it; the listener and prepare action reach it
     * through this field, and onDestroy releases it.
     */
    var player: ExoPlayer? = null
    /**
     * Read once from the ext_entrance extra and empty when that extra is missing; sent with
     * analytics events and compared with the first-launch entrance on back press.
     */
    val entrance: String by lazy {
        intent.getStringExtra("ext_entrance") ?: ""
    }
    val productAdapter: SubscriptionProductAdapter by lazy { SubscriptionProductAdapter() }

    /**
     * Held as a Lazy so the dialog is created on first access, which either pay-loading method
     * triggers.
     */
    private val loadingDialogLazy = lazy {
        PrivacyLoadingDialog.newInstance()
    }

    val viewModel: SubscriptionPageViewModel by viewModels()

    companion object {
        @JvmStatic
        fun newIntent(context: Context, entrance: String): Intent {
            val intent = Intent(context, SubscribeNormalActivity::class.java)
            intent.putExtra("ext_entrance", entrance)
            return intent
        }
    }

    /**
     * Runs the purchase in lifecycleScope, so the coroutine is cancelled when the activity is
     * destroyed.
     */
    internal fun confirmPurchaseAndPay() {
        lifecycleScope.launch {
            viewModel.purchaseSelected()
        }
    }

    /**
     * Routes WeChat login requests, Alipay launches, paid orders and messages to their handlers;
     * any other event is ignored.
     */
    internal fun handleSubscriptionEvent(event: SubscriptionEvent) {
        when (event) {
            SubscriptionEvent.RequestWechatLogin -> BillingWrapper.startLogin(this)
            is SubscriptionEvent.LaunchAlipay -> lifecycleScope.launch {
                alipayResultCoroutine(this@SubscribeNormalActivity, event)
            }
            is SubscriptionEvent.OrderPaid -> {
                val orderNo = event.orderNo
                val product = event.product
                // A paid order is logged to analytics with the entrance and product id, then
                // reported, and the screen closes with RESULT_OK.
                ThinkingTracker.uploadEvent(
                    "sub_success",
                    "sub_entrance" to entrance,
                    "sku" to product.productId,
                    "payment" to "支付宝"
                )
                Logger2.debug("LOG_PAY", "订单 $orderNo")
                uploadProperty("sub_success", skuId = product.productId, orderNo = orderNo)
                // Revenue is uploaded only when priceText parses as a float: "19.9" sends 19.9 as
                // both amounts, while text such as "¥19.9" yields null and skips the upload.
                product.priceText.toFloatOrNull()?.let { price ->
                    uploadUserPay(product.productId, orderNo, price, price)
                }
                // Reporting runs as its own coroutine; setResult and finish below do not wait for
                // it.
                lifecycleScope.launch {
                    OrderReporter.report(orderNo)
                }
                Logger2.debug("LOG_PAY", "支付成功")
                setResult(RESULT_OK)
                finish()
            }
            is SubscriptionEvent.ShowMessage -> {
                // Payment failures are reported, except while the result is still being confirmed
                if (event.message.contains("支付") && event.message != "支付结果确认中，请稍后在会员状态中查看") {
                    val message = event.message
                    ThinkingTracker.uploadEvent(
                        "pay_fail",
                        "payment" to "支付宝",
                        "failure_reason" to "用户取消支付/支付失败||$message"
                    )
                }
                // Every message is shown as a toast, whether or not it was reported above.
                event.message.toast()
            }
            else -> Unit
        }
    }

    /**
     * Does nothing without a selected product; without Alipay it only shows a toast, otherwise it
     * logs the click and starts the purchase.
     */
    internal fun onSubClick() {
        val product = viewModel.uiState.value.selectedProduct() ?: return
        if (!isAliPayAvailable()) {
            toast("请先安装支付宝")
        } else {
            ThinkingTracker.uploadEvent(
                "sub_click",
                "sub_entrance" to entrance,
                "sku" to product.productId,
                "payment" to "支付宝"
            )
            lifecycleScope.launch {
                confirmPurchaseAndPay()
            }
        }
    }

    /**
     * Applies one state snapshot: the inline overlay follows isLoading, the pay dialog shows while
     * an order is being created or a payment confirmed, and the list and selection are synced.
     */
    internal fun renderSubscriptionState(state: SubscriptionPageState) {
        if (state.isLoading) {
            showLoading()
        } else {
            dismissLoading()
        }
        if (!state.isCreatingOrder && !state.isConfirmingPayment) {
            dismissPayLoading()
        } else {
            showPayLoading()
        }
        // Only replace the list when the set of product ids has changed
        if (productAdapter.data.map { it.productId } != state.products.map { it.productId }) {
            // Example: current ids [a, b] against new [a, b] keep the old items even if prices
            // changed, while [b, a] replaces them because list equality is order-sensitive.
            productAdapter.setNewInstance(state.products.toMutableList())
        }
        // Selection is pushed on every render, whether or not the list was replaced.
        productAdapter.setCurrentProductId(state.selectedProductId)
        // The renew detail stays hidden after every render, matching init.
        binding?.tvSubRenewDetail?.gone()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The dialog is dismissed before the player is released; player is still null if the
        // posted block never ran.
        dismissPayLoading()
        player?.release()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume so the view model can continue a pending payment confirmation when
        // the screen returns to the foreground.
        viewModel.resumeConfirmationIfNeeded()
    }

    @Suppress("UNCHECKED_CAST")
    override fun ActivityNewNormalSubscribeBinding.init() {
        ThinkingTracker.uploadEvent(
            "sub_show", "sub_entrance" to entrance
        )

        // The vivo native channel swaps in its own privilege and description texts.
        if (ChannelConfig.isVivoChannelNative()) {
            binding?.tvVipPrivilegesOne?.text = getString(R.string.tv_vip_privileges_one_vivo)
            binding?.tvSubDescOneNormal?.text = getString(R.string.tv_sub_desc_one_normal_vivo)
        }
        // The close button finishes without touching the close counter that the back handler
        // updates.
        ivClose.setOnClickListener {
            finish()
        }

        onBackPressedDispatcher.addCallback {
            // Back presses from any entrance other than the first-launch one add one to
            // AppConfig.subCloseCount before closing.
            if (entrance != "首次启动订阅页") {
                AppConfig.subCloseCount += 1
                Logger2.info(
                    "LOG_SWITCH",
                    "非首次启动订阅页关闭次数${AppConfig.subCloseCount}"
                )
            }
            finish()
        }

        // Deferred with post so the player is built after init returns; the first-frame image
        // covers the video area until playback starts.
        binding?.root?.post {
            ivFirstFrame.visible()
            player = ExoPlayer.Builder(this@SubscribeNormalActivity).build().also {
                it.addListener(PlayerStateListener(this@SubscribeNormalActivity))
            }
            lifecycleScope.launch(block = PreparePlayerAction(this@SubscribeNormalActivity))
        }

        val activity = this@SubscribeNormalActivity
        val binding = this
        val companion = SubscribeNormalActivity.Companion

        // Alipay is preselected and the WeChat row is always hidden.
        binding.cbAlipay.isSelected = true
        binding.cbWxpay.isSelected = false
        // The Alipay row shows only when both the availability check and the option allow it.
        binding.llAlipay.visibility =
            if (isAliPayAvailable() && PayOptions.INSTANCE.showAliPay()) View.VISIBLE else View.GONE
        binding.llWxpay.visibility = View.GONE
        // The pay-type container follows the Alipay row, so it never shows with no option inside.
        binding.llPayType.visibility = if (binding.llAlipay.visibility == View.VISIBLE) View.VISIBLE else View.GONE
        // Only the pay-policy text is visible, although both policy texts receive clickable spans
        // below.
        binding.tvSubPolicyPay.visible()
        binding.tvSubPolicy.gone()

        // Products scroll horizontally with a transparent 12dp gap between items.
        activity.binding?.rvSubSkuList?.apply {
            layoutManager = androidx.recyclerview.widget.LinearLayoutManager(
                activity,
                androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL,
                false
            )
            adapter = activity.productAdapter
            addItemDecoration(
                VerticalDividerItemDecoration.Builder(activity)
                    .sizeResId(R.dimen.vip_space_12dp)
                    .colorResId(android.R.color.transparent)
                    .build()
            )
            // Item clicks are handled by MultiTargetCallback bound to this activity.
            activity.productAdapter.setOnItemClickListener(MultiTargetCallback(activity, 5))
        }

        val agreement = activity.getString(R.string.vip_agree)
        val privacy = activity.getString(R.string.vip_agree_protocol)
        // The clickable span covers only the agreement title inside the longer sentence; an index
        // of 5 with a title of length 6 gives the range 5 to 11.
        val privacyIndex = privacy.indexOf(agreement)
        val spannable = SpannableStringBuilder(privacy)
        spannable.clickable(
            privacyIndex,
            privacyIndex + agreement.length,
            R.color.icon_color,
            AgreementWebLauncher(activity),
            true
        )

        // LinkMovementMethod is needed for the span's click action to fire.
        activity.binding?.tvSubPolicy?.movementMethod = LinkMovementMethod.getInstance()
        activity.binding?.tvSubPolicy?.text = spannable

        val agreement2 = activity.getString(R.string.vip_agree)
        val privacy2 = activity.getString(R.string.vip_agree_protocol_alt)
        val privacyIndex2 = privacy2.indexOf(agreement2)
        val spannable2 = SpannableStringBuilder(privacy2)
        // Same span layout as above, but on the alternate sentence and with
        // SubscribeNormalAgreementAction as the click action.
        spannable2.clickable(
            privacyIndex2,
            privacyIndex2 + agreement2.length,
            R.color.icon_color,
            SubscribeNormalAgreementAction(activity),
            true
        )
        activity.binding?.tvSubPolicyPay?.movementMethod = LinkMovementMethod.getInstance()
        activity.binding?.tvSubPolicyPay?.text = spannable2

        activity.binding?.tvSubRenewDetail?.setTextSize(12f)
        activity.binding?.tvSubRenewDetail?.gone()
        activity.binding?.ivFirstFrame?.setImageResource(R.drawable.pic_buy_vip_second_frame)

        // Both UI observers run in lifecycleScope and are cancelled with the activity.
        activity.lifecycleScope.launch { observeUiCoroutine(activity) }
        activity.lifecycleScope.launch { ObserveUiContinuation(activity) }

        // WeChat login results are handled on the main thread, and lifecycleOwner ties the
        // subscription to this activity.
        LoginHelper.wxLoginState
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(FunctionConsumer(9, WechatLoginResultHandler(activity) as (Any?) -> Unit))
            .lifecycleOwner(activity)

        // Product loading starts only after the adapter is attached, so the first rendered state
        // has a list to fill.
        activity.viewModel.loadProducts()
        binding.btnSub.setOnSingleClickListener(onSingleClick = SubClickHandler(activity))

        // Video plays only if the cached file already exists; otherwise a debug line is logged and
        // the first-frame image stays in place.
        val videoFile = SubVideoCacheHelper.getVideoFile("normal_sub_new_video.mp4")
        if (videoFile != null && videoFile.exists()) {
            activity.lifecycleScope.launch { activity.playSubVideo(videoFile) }
        } else {
            Logger2.debug("SubscribeNewActivity", "video file not ready")
        }

        // The content-layout runnable is posted only when xNewSub is false, while the
        // scroll-container runnable is posted in every case.
        if (!com.ju.wuba.video.browser.u.xNewSub) {
            activity.binding?.clSubContent?.post(
                SubscribeLayoutRunnable(
                    activity,
                    0
                )
            )
        }
        activity.binding?.llSubscriptionScroll?.post(
            SubscribeLayoutRunnable(
                activity,
                1
            )
        )

    }

    /**
     * Inline overlay used for product loading, separate from the pay dialog.
     */
    fun showLoading() {
        binding?.flSubscriptionLoading?.visible()
    }

    fun dismissLoading() {
        binding?.flSubscriptionLoading?.gone()
    }

    fun showPayLoading() {
        // Checks both isAdded and the showing flag, so repeated renders do not call showNow on a
        // fragment that is already added, which would throw.
        if (!loadingDialogLazy.value.isAdded && loadingDialogLazy.value.dialog?.isShowing != true) {
            loadingDialogLazy.value.showNow(supportFragmentManager, "loadingDialog")
        }
    }

    fun dismissPayLoading() {
        // dismissAllowingStateLoss is used because this also runs from onDestroy, after state may
        // already be saved.
        if (loadingDialogLazy.value.dialog?.isShowing == true) {
            loadingDialogLazy.value.dismissAllowingStateLoss()
        }
    }

}
