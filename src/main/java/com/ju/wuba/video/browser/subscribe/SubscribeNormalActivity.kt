package com.ju.wuba.video.browser.subscribe

import android.content.Context
import android.content.Intent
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

class SubscribeNormalActivity : BaseBindActivity<ActivityNewNormalSubscribeBinding>() {

    var player: ExoPlayer? = null
    val entrance: String by lazy {
        intent.getStringExtra("ext_entrance") ?: ""
    }
    val productAdapter: SubscriptionProductAdapter by lazy { SubscriptionProductAdapter() }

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

    internal fun confirmPurchaseAndPay() {
        lifecycleScope.launch {
            viewModel.purchaseSelected()
        }
    }

    internal fun handleSubscriptionEvent(event: SubscriptionEvent) {
        when (event) {
            SubscriptionEvent.RequestWechatLogin -> BillingWrapper.startLogin(this)
            is SubscriptionEvent.LaunchAlipay -> lifecycleScope.launch {
                alipayResultCoroutine(this@SubscribeNormalActivity, event)
            }
            is SubscriptionEvent.OrderPaid -> {
                val orderNo = event.orderNo
                val product = event.product
                ThinkingTracker.uploadEvent(
                    "sub_success",
                    "sub_entrance" to entrance,
                    "sku" to product.productId,
                    "payment" to "支付宝"
                )
                Logger2.debug("LOG_PAY", "订单 $orderNo")
                uploadProperty("sub_success", skuId = product.productId, orderNo = orderNo)
                // The pay upload is skipped when priceText does not parse as a float, for example
                // when it carries a currency sign.
                product.priceText.toFloatOrNull()?.let { price ->
                    uploadUserPay(product.productId, orderNo, price, price)
                }
                // Reporting runs in lifecycleScope, and finish() follows right away, so the report
                // may be cancelled when the activity is destroyed.
                lifecycleScope.launch {
                    OrderReporter.report(orderNo)
                }
                Logger2.debug("LOG_PAY", "支付成功")
                // RESULT_OK tells the caller the subscription went through before this screen
                // closes.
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
                event.message.toast()
            }
            else -> Unit
        }
    }

    internal fun onSubClick() {
        // Does nothing when no product is selected.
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

    internal fun renderSubscriptionState(state: SubscriptionPageState) {
        if (state.isLoading) {
            showLoading()
        } else {
            dismissLoading()
        }
        // The pay dialog stays up while an order is being created or a payment is being confirmed,
        // and it is dismissed only when neither is in progress.
        if (!state.isCreatingOrder && !state.isConfirmingPayment) {
            dismissPayLoading()
        } else {
            showPayLoading()
        }
        // Only replace the list when the set of product ids has changed
        if (productAdapter.data.map { it.productId } != state.products.map { it.productId }) {
            // Hands the adapter a new mutable copy, so later changes to the adapter do not touch
            // state.products.
            productAdapter.setNewInstance(state.products.toMutableList())
        }
        // The selection is reapplied on every render, even when the list was not replaced.
        productAdapter.setCurrentProductId(state.selectedProductId)
        binding?.tvSubRenewDetail?.gone()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissed before the player is released, so no pay dialog outlives the activity.
        dismissPayLoading()
        player?.release()
    }

    override fun onResume() {
        super.onResume()
        // Picks up a payment confirmation that was still pending, since returning from the Alipay
        // app resumes this screen.
        viewModel.resumeConfirmationIfNeeded()
    }

    override fun ActivityNewNormalSubscribeBinding.init() {
        ThinkingTracker.uploadEvent(
            "sub_show", "sub_entrance" to entrance
        )

        if (ChannelConfig.isVivoChannelNative()) {
            binding?.tvVipPrivilegesOne?.text = getString(R.string.tv_vip_privileges_one_vivo)
            binding?.tvSubDescOneNormal?.text = getString(R.string.tv_sub_desc_one_normal_vivo)
        }
        ivClose.setOnClickListener {
            finish()
        }

        onBackPressedDispatcher.addCallback {
            // Only closing with back counts toward subCloseCount, and only when the entrance is
            // not the first-launch one. Closing with ivClose is never counted.
            if (entrance != "首次启动订阅页") {
                AppConfig.subCloseCount += 1
                Logger2.info(
                    "LOG_SWITCH",
                    "非首次启动订阅页关闭次数${AppConfig.subCloseCount}"
                )
            }
            finish()
        }

        // Building the player is deferred until the root view has been laid out. The first-frame
        // image covers the view until playback starts.
        binding?.root?.post {
            ivFirstFrame.visible()
            player = ExoPlayer.Builder(this@SubscribeNormalActivity).build().also {
                it.addListener(PlayerStateListener(this@SubscribeNormalActivity))
            }
            lifecycleScope.launch(block = PreparePlayerAction(this@SubscribeNormalActivity))
        }

    }

    fun showLoading() {
        binding?.flSubscriptionLoading?.visible()
    }

    fun dismissLoading() {
        binding?.flSubscriptionLoading?.gone()
    }

    fun showPayLoading() {
        // The lazy value is always created, even on a dismiss, so a single dialog instance is
        // reused. A dialog that is already showing is not shown a second time.
        if (loadingDialogLazy.value.dialog?.isShowing != true) {
            loadingDialogLazy.value.show(supportFragmentManager, "loadingDialog")
        }
    }

    fun dismissPayLoading() {
        if (loadingDialogLazy.value.dialog?.isShowing == true) {
            // dismissAllowingStateLoss lets this run from onDestroy after the state has been
            // saved.
            loadingDialogLazy.value.dismissAllowingStateLoss()
        }
    }

}
