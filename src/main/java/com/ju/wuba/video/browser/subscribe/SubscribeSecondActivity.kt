/*
 * Runs the second subscription page. init configures titles, logos, payment rows, the product list
 * and agreement links from channel and config flags, plays a cached video, asks
 * SubscriptionPageViewModel for products, and collects its uiState and events.
 * renderSubscriptionState turns each state into loading views, a pay dialog and adapter contents,
 * while handleSubscriptionEvent routes login, Alipay launch, paid orders and messages. Back
 * presses and payment-related messages go through showRetainDialog, whose click leads to
 * subscribeWithOffer and then viewModel.purchaseRetainOffer, possibly after a reconfirm dialog. A
 * paid order is tracked, posts SubscribeSuccessEvent, sets RESULT_OK and finishes the page.
 */
package com.ju.wuba.video.browser.subscribe

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import app.datastore.PayOptions
import app.datastore.SubVideoCacheHelper
import app.datastore.clickable
import app.datastore.lifecycleOwner
import app.initializer.FunctionConsumer
import app.privacy.ui.MultiTargetCallback
import app.subscribe.SecondPageAgreementLink
import app.subscribe.SecondPageAgreementLinkAlt
import app.subscribe.SubscribeLayoutRunnable2
import app.subscribe.SubscribeSecondClickAction
import app.subscribe.WechatLoginResultHandler2
import com.ju.wuba.video.browser.billing.login.LoginHelper
import com.ju.wuba.video.browser.feedback.view.decoration.VerticalDividerItemDecoration
import com.ju.wuba.video.browser.u.setOnSingleClickListener
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.io.File
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.media3.exoplayer.ExoPlayer
import app.analytics.ThinkingTracker
import app.analytics.StatisticUploader.uploadProperty
import app.analytics.uploadUserPay
import billing.BillingWrapper
import billing.isAliPayAvailable
import app.channel.ChannelConfig
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.billing.pay.OrderReporter
import com.ju.wuba.video.browser.billing.pay.dialog.ReconfirmSubscriptionDialog
import com.ju.wuba.video.browser.billing.subscription.RetainOfferUiModel
import com.ju.wuba.video.browser.databinding.ActivityNewSecondSubscribeBinding
import com.ju.wuba.video.browser.subscribe.adapter.SubscriptionProductTwoAdapter
import com.ju.wuba.video.browser.u.gone
import com.ju.wuba.video.browser.u.isNotBuyUser
import com.ju.wuba.video.browser.u.visible
import com.ju.wuba.video.browser.u.xNewSub
import com.ju.wuba.video.browser.ui.base.BaseBindActivity
import com.ju.wuba.video.browser.ui.dialog.PrivacyLoadingDialog
import app.config.AppConfig
import app.datastore.Logger2
import app.datastore.toast
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import subscribe.SubscribeSuccessEvent
import app.subscription.SubscriptionEvent
import app.subscription.SubscriptionPageState
import app.subscription.selectedProduct

@Suppress("DEPRECATION")
class SubscribeSecondActivity :
    BaseBindActivity<ActivityNewSecondSubscribeBinding>() {

    companion object {
        /**
         * Bundle keys written by newIntent and read back by the entrance and retainOffer
         * properties below.
         */
        private const val EXTRA_ENTRANCE = "ext_entrance"
        private const val EXTRA_RETAIN_OFFER_UI_MODEL = "retain_offer"

        /**
         * Both extras are always put; a null retainOffer is stored as null, so the retainOffer
         * property then reads null.
         */
        @JvmStatic
        fun newIntent(
            context: Context,
            entrance: String,
            retainOffer: RetainOfferUiModel? = null
        ): Intent =
            Intent(context, SubscribeSecondActivity::class.java).apply {
                putExtras(Bundle().apply {
                    putParcelable(EXTRA_RETAIN_OFFER_UI_MODEL, retainOffer)
                    putString(EXTRA_ENTRANCE, entrance)
                })
            }
    }
    /**
     * Falls back to an empty string when the extra is missing; the page compares it against
     * literal entrance values to pick close counting, analytics and post-payment flags.
     */
    val entrance: String by lazy { intent.getStringExtra(EXTRA_ENTRANCE) ?: "" }

    val viewModel: SubscriptionPageViewModel by viewModels()
    val productAdapter: SubscriptionProductTwoAdapter by lazy {
        SubscriptionProductTwoAdapter()
    }

    // 支付中加载框
    private val loadingDialog: PrivacyLoadingDialog by lazy {
        PrivacyLoadingDialog.newInstance()
    }

    /**
     * Null until initSubVideo runs, which only happens when the cached video file exists; released
     * in onDestroy.
     */
    var player: ExoPlayer? = null
    /**
     * Set by showRetainDialog and cleared only by dismissRetainDialog while the dialog is still
     * showing.
     */
    private var retainDialog: RetainSubscribeDialog? = null
    /**
     * Becomes true once a retain dialog is shown and is passed to RetainSubscribeDialog.isNeedShow
     * on every later check.
     */
    private var retainShown = false
    /**
     * State is rendered on every emission, so this flag keeps the automatic permanent-offer
     * payment to a single start per activity instance.
     */
    private var permanentOfferShown = false
    /**
     * Holds the flag from the most recent subscribeWithOffer call and decides the sub_entrance
     * value reported with sub_success.
     */
    private var fromRetainOffer = false
    /**
     * API 33 and later use the typed getter; older versions read an untyped Parcelable and the
     * safe cast turns any other type into null.
     */
    private val retainOffer: RetainOfferUiModel? by lazy {
        intent?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableExtra(EXTRA_RETAIN_OFFER_UI_MODEL, RetainOfferUiModel::class.java)
            } else {
                @Suppress("DEPRECATION")
                val parcelable = it.getParcelableExtra<Parcelable>(EXTRA_RETAIN_OFFER_UI_MODEL)
                parcelable as? RetainOfferUiModel
            }
        }
    }

    /**
     * Covers the cast of WechatLoginResultHandler2 to a function type passed to FunctionConsumer.
     */
    @Suppress("UNCHECKED_CAST")
    override fun ActivityNewSecondSubscribeBinding.init() {
        ThinkingTracker.uploadEvent("sub_show", "sub_entrance" to entrance)
        if (ChannelConfig.isVivoChannelNative()) {
            binding?.tvVipPrivilegesOne?.text = getString(R.string.certification_copyright_appellation)
            binding?.tvSubDescOne?.text =
                getString(R.string.new_sub_des_one_vivo)
        }
        // The new-model branch shows either the alternate logo or the old logo image depending on
        // xNewSub; later isNewSub handling can hide ivSubLogo2 again.
        if (AppConfig.subControl.isNewModel()) {
                if (xNewSub) {
                    binding?.ivSubLogo2?.visible()
                    binding?.ivSubLogo?.gone()
                } else {
                    binding?.ivSubLogo2?.gone()
                    binding?.ivSubLogo?.visible()
                    binding?.ivSubLogo?.setImageResource(R.drawable.ic_sub_logo_old)
                }
            
        } else {
            binding?.ivSubLogo2?.gone()
            binding?.ivSubLogo?.visible()
        }
        // Routed through the dispatcher so the close button runs the same callback as the system
        // back gesture.
        ivClose.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        // Registering this callback replaces the default back handling, so the page only finishes
        // when no retain dialog was shown. Closes from any entrance other than the first-launch
        // one add one to AppConfig.subCloseCount.
        onBackPressedDispatcher.addCallback {
            if (entrance != "首次启动订阅页") {
                AppConfig.subCloseCount += 1
                Logger2.info("LOG_SWITCH","非首次启动订阅页关闭次数${AppConfig.subCloseCount}")
            }
            val shown = showRetainDialog(false)
            if (!shown) {
                finish()
            }
        }

        // Each collect runs in its own coroutine because collect suspends until its flow
        // completes, so one launch could not serve both flows.
        binding?.root?.post {
            lifecycleScope.launch {
                viewModel.uiState.collect { renderSubscriptionState(it) }
            }
            lifecycleScope.launch {
                viewModel.events.collect { handleSubscriptionEvent(it) }
            }
        }

        val activity = this@SubscribeSecondActivity
        val binding = this
        val companion = SubscribeSecondActivity.Companion
        // Alipay starts selected and WeChat is hidden; the whole payment-type row is shown only
        // when the Alipay row is visible.
        binding.cbAlipay.isSelected = true
        binding.cbWxpay.isSelected = false
        binding.llAlipay.visibility =
            if (isAliPayAvailable() && PayOptions.INSTANCE.showAliPay()) View.VISIBLE else View.GONE
        binding.llWxpay.visibility = View.GONE
        binding.llPayType.visibility = if (binding.llAlipay.visibility == View.VISIBLE) View.VISIBLE else View.GONE
        // Only the payment variant of the policy text is shown, although both text views receive
        // clickable spans below.
        binding.tvSubPolicyPay.visible()
        binding.tvSubPolicy.gone()

        // Horizontal product list with a transparent 12dp spacing decoration; item clicks go to
        // MultiTargetCallback.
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
            activity.productAdapter.setOnItemClickListener(MultiTargetCallback(activity, 6))
        }

        val agreement = activity.getString(R.string.vip_agree)
        val privacy = activity.getString(R.string.vip_agree_protocol)
        // The clickable range covers the first occurrence of the vip_agree text inside the longer
        // protocol string; for example, if it starts at index 5 and is 6 characters long, the span
        // runs from 5 to 11.
        val privacyIndex = privacy.indexOf(agreement)
        val spannable = SpannableStringBuilder(privacy)
        spannable.clickable(
            privacyIndex,
            privacyIndex + agreement.length,
            R.color.icon_color,
            SecondPageAgreementLink(activity),
            true
        )

        // LinkMovementMethod is needed so taps on the clickable span reach the link handler
        // instead of being ignored.
        activity.binding?.tvSubPolicy?.movementMethod = LinkMovementMethod.getInstance()
        activity.binding?.tvSubPolicy?.text = spannable

        // Same span setup for the alternate protocol text, opening SecondPageAgreementLinkAlt
        // instead.
        val agreement2 = activity.getString(R.string.vip_agree)
        val privacy2 = activity.getString(R.string.vip_agree_protocol_alt)
        val privacyIndex2 = privacy2.indexOf(agreement2)
        val spannable2 = SpannableStringBuilder(privacy2)
        spannable2.clickable(
            privacyIndex2,
            privacyIndex2 + agreement2.length,
            R.color.icon_color,
            SecondPageAgreementLinkAlt(activity),
            true
        )
        activity.binding?.tvSubPolicyPay?.movementMethod = LinkMovementMethod.getInstance()
        activity.binding?.tvSubPolicyPay?.text = spannable2

        // Runs after the logo choice above, so with isNewSub the alternate logo is hidden
        // regardless of the earlier branch.
        if (AppConfig.subControl.isNewSub()) {
            activity.binding?.groupVipNewTitle?.visible()
            activity.binding?.groupVipTitle?.gone()
            activity.binding?.ivSubLogo2?.gone()
        } else {
            activity.binding?.groupVipNewTitle?.gone()
            activity.binding?.groupVipTitle?.visible()
        }

        // Styled and then hidden; renderSubscriptionState also hides it on every state, so it
        // never becomes visible here.
        activity.binding?.tvSubRenewDetail?.setTextSize(11f)
        activity.binding?.tvSubRenewDetail?.setTextColor(Color.parseColor("#80FFFFFF"))
        activity.binding?.tvSubRenewDetail?.gone()
        // Uses the same priority as the video choice below (isNewSub, then xNewSub, then default),
        // so the still image matches the clip that replaces it.
        if (AppConfig.subControl.isNewSub()) {
            activity.binding?.ivFirstFrame?.setImageResource(R.drawable.new_sub_2_pic)
        } else if (com.ju.wuba.video.browser.u.xNewSub) {
            activity.binding?.ivFirstFrame?.setImageResource(R.drawable.new_sub_x_pic)
        } else {
            activity.binding?.ivFirstFrame?.setImageResource(R.drawable.pic_buy_vip_frame)
        }

        // The page's state and events are collected by the root.post block above (renderSubscriptionState,
        // handleSubscriptionEvent), cancelled with the activity's lifecycle.

        LoginHelper.wxLoginState
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(FunctionConsumer(10, WechatLoginResultHandler2(activity) as (Any?) -> Unit))
            .lifecycleOwner(activity)

        // Product loading is started here, while the state and event collectors only start once
        // the posted block runs.
        activity.viewModel.loadProducts()

        binding.btnSub.setOnSingleClickListener(onSingleClick = SubscribeSecondClickAction(activity))

        val videoName = if (AppConfig.subControl.isNewSub()) {
            "buy_new_sub_video_two.mp4"
        } else if (com.ju.wuba.video.browser.u.xNewSub) {
            "buy_new_sub_x.mp4"
        } else {
            "buy_sub_new_video.mp4"
        }

        // Without a cached file no player is created and the first-frame image simply stays
        // visible.
        val videoFile = SubVideoCacheHelper.getVideoFile(videoName)
        if (videoFile != null && videoFile.exists()) {
            activity.initSubVideo(videoFile)
        } else {
            Logger2.debug("SubscribeNewActivity", "video file not ready")
        }

        // Posted runnables run after the views are laid out; runnables 0 and 1 are skipped when
        // xNewSub is set, while 2 always runs.
        if (!com.ju.wuba.video.browser.u.xNewSub) {
            activity.binding?.clSubContent?.post(
                SubscribeLayoutRunnable2(
                    activity,
                    0
                )
            )
            activity.binding?.ivSubLogo?.post(SubscribeLayoutRunnable2(activity, 1))
        }
        activity.binding?.llSubscriptionScroll?.post(
            SubscribeLayoutRunnable2(
                activity,
                2
            )
        )
    }

    /** Plays the cached subscribe video on a loop in playerSub; the first frame shows until it plays. */
    internal fun initSubVideo(videoFile: File) {
        player = ExoPlayer.Builder(this).build().also {
            binding?.playerSub?.player = it
            it.repeatMode = Player.REPEAT_MODE_ALL
            // The first-frame image hides while the video plays and comes back whenever playback
            // stops, such as during buffering.
            it.addListener(object : Player.Listener {
                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    if (isPlaying) binding?.ivFirstFrame?.gone() else binding?.ivFirstFrame?.visible()
                }
            })
            it.setMediaItem(MediaItem.fromUri(Uri.fromFile(videoFile)))
            // playWhenReady is set before prepare so playback starts as soon as the media is
            // ready.
            it.playWhenReady = true
            it.prepare()
        }
    }

    internal fun renderSubscriptionState(state: SubscriptionPageState) {
        if (state.isLoading) {
            showLoading()
        } else {
            dismissLoading()
        }
        // The pay dialog stays up while an order is being created or a payment is being confirmed.
        if (!state.isCreatingOrder && !state.isConfirmingPayment) {
            dismissPayLoading()
        } else {
            showPayLoading()
        }
        // 商品列表有变化时才整体刷新
        if (productAdapter.data.map { it.productId } != state.products.map { it.productId }) {
            productAdapter.setNewInstance(state.products.toMutableList())
        }
        // Selection is pushed on every state, even when the list itself is unchanged.
        productAdapter.setCurrentProductId(state.selectedProductId)
        binding?.tvSubRenewDetail?.gone()
        // When opened from the home-key retain entrance, the first state carrying a permanent
        // offer product starts payment with it automatically.
        if (entrance == "home键挽留弹窗" && !permanentOfferShown) {
            if (state.permanentRetainOffer?.productId != null) {
                permanentOfferShown = true
                subscribeWithOffer(state.permanentRetainOffer, true)
            }
        }
    }

    internal fun handleSubscriptionEvent(event: SubscriptionEvent) {
        when (event) {
            SubscriptionEvent.RequestWechatLogin -> BillingWrapper.startLogin(this)
            is SubscriptionEvent.LaunchAlipay -> {
                // Delegates to the top-level suspend function of the same name in app.subscribe;
                // the full qualification keeps this from calling the member itself.
                lifecycleScope.launch {
                    app.subscribe.handleSubscriptionEvent(this@SubscribeSecondActivity, event)
                }
            }
            is SubscriptionEvent.OrderPaid -> {
                val orderNo = event.orderNo
                val product = event.product
                ThinkingTracker.uploadEvent(
                    "sub_success",
                    if (fromRetainOffer) "sub_entrance" to "挽留弹窗" else "sub_entrance" to entrance,
                    "sku" to product.productId,
                    "payment" to "支付宝"
                )
                dismissPayLoading()
                Logger2.debug("LOG_PAY", "订单 $orderNo")
                uploadProperty("sub_success", skuId = product.productId, orderNo = orderNo)
                // The price is parsed from the display text; text that is not a plain number, such
                // as one with a currency sign, gives null and skips uploadUserPay.
                product.priceText.toFloatOrNull()?.let { price ->
                    uploadUserPay(product.productId, orderNo, price, price)
                }
                lifecycleScope.launch {
                    OrderReporter.report(orderNo)
                }
                Logger2.debug("LOG_PAY", "支付成功")
                // First-launch purchases set firstSplashSub; purchases from any other entrance set
                // noneShowHotVideo instead.
                if (entrance == "首次启动订阅页") {
                    AppConfig.firstSplashSub = true
                }
                if (entrance != "首次启动订阅页") {
                    AppConfig.noneShowHotVideo = true
                }
                EventBus.getDefault().post(SubscribeSuccessEvent())
                // The result is set before finish so the caller receives RESULT_OK.
                setResult(RESULT_OK)
                finish()
            }
            is SubscriptionEvent.ShowMessage -> {
                // Messages mentioning payment are treated as failures and may open the retain
                // dialog, except the pending-confirmation message; every message is still toasted.
                if (event.message.contains("支付") &&
                    event.message != "支付结果确认中，请稍后在会员状态中查看"
                ) {
                    showRetainDialog(true)
                    ThinkingTracker.uploadEvent(
                        "pay_fail",
                        "payment" to "支付宝",
                        "failure_reason" to "用户取消支付/支付失败||${event.message}"
                    )
                }
                event.message.toast()
            }
        }
    }

    /**
     * 以挽留优惠的商品（没有时用当前选中的商品）发起支付宝订阅。
     * 未购买过的用户先弹出确认弹窗，确认后再支付。
     */
    fun subscribeWithOffer(retainOffer: RetainOfferUiModel?, fromRetainOffer: Boolean) {
        // Stored before any check so a later sub_success reports the entrance that started this
        // attempt.
        this.fromRetainOffer = fromRetainOffer
        val currentState = viewModel.uiState.value
        val selected = currentState.selectedProduct()
        // The offer's product wins; without one, the currently selected product from the latest
        // state is used.
        val payProductId = retainOffer?.productId
            ?: selected?.productId

        // A blank id is only logged; the block below then does nothing.
        if (payProductId.isNullOrBlank()) {
            Logger2.debug("NewSubSecond", "payProductId == null")
        }
        if (!payProductId.isNullOrBlank()) {
            // Without Alipay the user gets a toast and no click is tracked.
            if (!isAliPayAvailable()) {
                toast("请先安装支付宝")
                return
            }
            ThinkingTracker.uploadEvent(
                "sub_click",
                "sub_entrance" to entrance,
                "sku" to payProductId,
                "payment" to "支付宝"
            )
            lifecycleScope.launch {
                // Users who have not bought before must confirm in a dialog, whose confirm button
                // calls confirmPurchaseAndPay; others go straight to purchase.
                if (isNotBuyUser()) {
                    ReconfirmSubscriptionDialog.newInstanceIapAgree()
                        .apply {
                            setOnConfirm {
                                confirmPurchaseAndPay(payProductId)
                            }
                        }
                        .show(supportFragmentManager, "ReconfirmSubscriptionDialog")
                } else {
                    dismissRetainDialog()
                    viewModel.purchaseRetainOffer(payProductId)
                }
            }
        }
    }

    /**
     * Dialog confirm path: closes any showing retain dialog before starting the purchase, matching
     * the direct branch above.
     */
    internal fun confirmPurchaseAndPay(productId: String) {
        lifecycleScope.launch {
            dismissRetainDialog()
            viewModel.purchaseRetainOffer(productId)
        }
    }

    /**
     * The reference is cleared only when the dialog is showing; a dialog that is not showing keeps
     * its reference.
     */
    internal fun dismissRetainDialog() {
        if (retainDialog?.dialog?.isShowing == true) {
            retainDialog?.dismiss()
            retainDialog = null
        }
    }

    /**
     * Returns true when a retain dialog was chosen, which tells the back callback not to finish.
     * The permanent offer from state takes priority over the one passed in the intent.
     */
    fun showRetainDialog(fromPayFail: Boolean): Boolean {
        val offer = viewModel.uiState.value.permanentRetainOffer ?: retainOffer
        val shouldShow = RetainSubscribeDialog.isNeedShow(
            offer,
            entrance,
            fromPayFail,
            retainShown
        )
        if (shouldShow) {
            retainShown = true
            retainDialog = RetainSubscribeDialog.newInstance(offer, entrance)?.apply {
                show(supportFragmentManager, "retainSubscribeDialog")
            }
            // A model passed back by the dialog is paid for first; otherwise the offer the dialog
            // was built from is used.
            retainDialog?.setClickSub { model ->
                // 如有model优先用model去支付
                subscribeWithOffer(model ?: offer, true)
            }
            return true
        } else {
            return false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the player created in initSubVideo; nothing is released when no video was played.
        player?.release()
        // Closes a pay dialog that may still be showing so it does not outlive the activity.
        dismissPayLoading()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returning from another app after paying; the view model
        // decides whether a confirmation is pending.
        viewModel.resumeConfirmationIfNeeded()
    }

    //---------------------------------页面初始数据加载相关---------------------------------
    fun showLoading() {
        binding?.flSubscriptionLoading?.visible()
    }

    fun dismissLoading() {
        binding?.flSubscriptionLoading?.gone()
    }

    //---------------------------------支付结果相关---------------------------------
    fun showPayLoading() {
        // showNow commits at once, so isAdded turns true right away and repeated renders cannot
        // add the same dialog fragment twice.
        if (loadingDialog.dialog?.isShowing != true && !loadingDialog.isAdded) {
            loadingDialog.showNow(supportFragmentManager, "loadingDialog")
        }
    }

    fun dismissPayLoading() {
        if (loadingDialog.dialog?.isShowing == true) {
            // Allows dismissal after the activity state has been saved, for example when called
            // from onDestroy.
            loadingDialog.dismissAllowingStateLoss()
        }
    }
}
