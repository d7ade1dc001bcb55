/*
 * Runs a subscription purchase screen that shows SKU cards in a horizontal list, picks a starting
 * payment channel from pay-channel config and whether each payment app is available, and shows
 * agreement text with tappable links. init() is the setup entry point. It attaches observers to
 * the shared SubscribeViewModel's payType and skuItem LiveData, wires the click handlers from
 * app.subscribe, and then starts coroutines for SKU config, user state and video playback.
 * initSku, the loading helpers and the agreement-and-pay functions are internal hooks that those
 * handlers call back into. The companion's newIntent never builds an Intent that names this class
 * directly.
 */
package com.ju.wuba.video.browser.subscribe

import app.billing.LoginManager
import app.analytics.ThinkingTracker
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.activity.addCallback
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import billing.isAliPayAvailable
import billing.isWechatAvailable
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.billing.data.SkuItem
import com.ju.wuba.video.browser.billing.login.LoginHelper
import com.ju.wuba.video.browser.billing.pay.SubscribeViewModel
import com.ju.wuba.video.browser.billing.subscription.RetainOfferUiModel
import com.ju.wuba.video.browser.databinding.ActivityNewSubscribeBinding
import com.ju.wuba.video.browser.feedback.view.decoration.VerticalDividerItemDecoration
import com.ju.wuba.video.browser.subscribe.adapter.NewSkuAdapter
import com.ju.wuba.video.browser.subscribe.adapter.NewSkuTwoAdapter
import com.ju.wuba.video.browser.u.isBuyU
import com.ju.wuba.video.browser.u.setOnSingleClickListener
import com.ju.wuba.video.browser.ui.base.BaseBindActivity
import com.ju.wuba.video.browser.ui.dialog.PrivacyLoadingDialog
import app.config.AppConfig
import app.datastore.PayChannelConfig
import app.datastore.SpanUtils
import app.datastore.lifecycleOwner
import kotlinx.coroutines.launch
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.subscribe.NoOpAction
import app.subscribe.OpenUserAgreementAction
import app.subscribe.OpenVipAgreementAction
import app.subscribe.PayFailureHandler
import app.subscribe.PaymentResultCallback
import app.subscribe.PaymentTypeSelectionHandler
import app.subscribe.loadSkuConfig
import app.subscribe.SkuSelectionHandler
import app.subscribe.SubscribeNewClickListener
import app.subscribe.SubscribeNewClickListener2
import app.subscribe.SubscribeNewItemClickListener
import app.subscribe.UserStateObserver
import app.subtype.SubTypeConfig

class SubscribeNewActivity : BaseBindActivity<ActivityNewSubscribeBinding>() {

    /**
     * Read once from the "ext_entrance" extra, falling back to an empty string when it is missing.
     * It tags the sub_show event and lets the back handler skip close counting for the
     * first-launch entrance.
     */
    val entrance: String by lazy { intent.getStringExtra("ext_entrance") ?: "" }

    /**
     * Obtained through ViewModelLazy with the default factory; the store and creation extras come
     * from the two providers built around this activity.
     */
    val viewModel: SubscribeViewModel by ViewModelLazy(
        SubscribeViewModel::class,
        ViewModelStoreProvider(this),
        { defaultViewModelProviderFactory },
        CreationExtrasProvider(null, this)
    )

    /**
     * Only one of the two adapters is attached to the list, chosen by the same condition as
     * initSku. Both still get click listeners in init.
     */
    val newSkuAdapter by lazy {
        NewSkuAdapter()
    }

    val newSkuTwoAdapter by lazy {
        NewSkuTwoAdapter()
    }

    /**
     * Created on first use and reused, so showLoading and dismissLoading always act on the same
     * dialog fragment.
     */
    private val loadingDialog: PrivacyLoadingDialog by lazy {
        PrivacyLoadingDialog.newInstance()
    }

    /**
     * Released in onDestroy; a null value means there is nothing to release.
     */
    var player: ExoPlayer? = null


    fun dismissLoading() {
        // Allowing state loss lets this run even after the activity has saved its state, for
        // example when a payment callback arrives late.
        if (loadingDialog.dialog?.isShowing == true) {
            loadingDialog.dismissAllowingStateLoss()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        player?.release()
    }

    fun showLoading() {
        // Returning early stops the same fragment instance from being shown a second time while it
        // is already visible.
        if (loadingDialog.dialog?.isShowing == true) {
            return
        }
        loadingDialog.show(supportFragmentManager, "loadingDialog")
    }

    internal fun confirmIapAgreementAndPay() {
        // Runs in lifecycleScope, so the suspend call is cancelled if the activity is destroyed
        // mid-flow.
        lifecycleScope.launch { app.subscribe.confirmIapAgreementAndPay(this@SubscribeNewActivity) }
    }

    internal fun confirmRenewalAgreementAndPay() {
        lifecycleScope.launch { app.subscribe.confirmRenewalAgreementAndPay(this@SubscribeNewActivity) }
    }

    internal fun initSku(list: List<SkuItem>?) {
        // This is the negation of the adapter choice in init, so the list is loaded into whichever
        // adapter is actually attached. Before the new data is set, currentSkuId is reset to -1.
        if (!SubTypeConfig.showNewSubTypeA() && isBuyU()) {
            newSkuTwoAdapter.currentSkuId = -1
            newSkuTwoAdapter.setNewInstance(list?.toMutableList())
        } else {
            newSkuAdapter.currentSkuId = -1
            newSkuAdapter.setNewInstance(list?.toMutableList())
        }
        // Setting skuItem fires the SkuSelectionHandler observer. A null list clears it, while a
        // non-null list must hold at least one item or first() throws.
        viewModel.skuItem.value = list?.first()
    }

    internal fun subscriptionFailEvent(errorCode: String?, errorMessage: String?) {
        ThinkingTracker.uploadEvent(
            "pay_fail",
            "payment" to viewModel.payTypeName,
            "failure_reason" to "$errorCode||$errorMessage"
        )
    }

    override fun ActivityNewSubscribeBinding.init() {
        ThinkingTracker.uploadEvent("sub_show", "sub_entrance" to entrance)

        viewModel.payType.observe(this@SubscribeNewActivity, FunctionObserver(PaymentTypeSelectionHandler(this)))
        // A row shows only when its app is available and config allows it. For example, if Alipay
        // is available but showAliPay() is false, the row is GONE.
        if (isAliPayAvailable()) llAlipay.visibility =
            if (PayChannelConfig.showAliPay()) View.VISIBLE else View.GONE else llAlipay.visibility =
            View.GONE
        if (isWechatAvailable()) llWxpay.visibility =
            if (PayChannelConfig.showWechat()) View.VISIBLE else View.GONE else llWxpay.visibility =
            View.GONE
        llPayType.visibility = if (!PayChannelConfig.showNonePayType()) View.VISIBLE else View.GONE
        // The numeric argument tells the shared listener class which control was tapped; the close
        // button passes 0.
        llAlipay.setOnClickListener(SubscribeNewClickListener(this@SubscribeNewActivity, 1))
        llWxpay.setOnClickListener(SubscribeNewClickListener(this@SubscribeNewActivity, 2))

        // Pay type: 1 = Alipay, 0 = WeChat, -1 = no channel available
        if (!PayChannelConfig.showAliPay() && PayChannelConfig.showWechat()) {
            // When only WeChat is shown, the result is 0 if either app is available. If neither is
            // available, it is -1.
            viewModel.payType.value = if (isWechatAvailable() || isAliPayAvailable()) 0 else -1
        } else if (PayChannelConfig.showAliPay() && !PayChannelConfig.showWechat()) {
            // With Alipay-only config: if Alipay is available the result is 1, else if WeChat is
            // available it is 0, and if neither is available it is -1.
            viewModel.payType.value = if (isAliPayAvailable()) 1 else if (!isWechatAvailable()) -1 else 0
        } else {
            // This branch covers config where both channels are shown or both are hidden, so the
            // server default decides. Any default other than "alipay" or "wechat" picks 1 without
            // checking availability.
            when (PayChannelConfig.showDefaultType()) {
                "alipay" -> {
                    viewModel.payType.value = if (isAliPayAvailable()) 1 else if (!isWechatAvailable()) -1 else 0
                }

                "wechat" -> {
                    viewModel.payType.value = if (isWechatAvailable() || isAliPayAvailable()) 0 else -1
                }

                else -> {
                    viewModel.payType.value = 1
                }
            }
        }

        viewModel.skuItem.observe(this@SubscribeNewActivity, SkuSelectionHandler(this@SubscribeNewActivity, this))

        binding?.rvSubSkuList?.apply {
            layoutManager = LinearLayoutManager(this@SubscribeNewActivity, RecyclerView.HORIZONTAL, false)
            if (SubTypeConfig.showNewSubTypeA() || !isBuyU()) {
                adapter = newSkuAdapter
            } else {
                adapter = newSkuTwoAdapter
            }

            // The divider is transparent, so it only adds spacing between cards.
            addItemDecoration(
                VerticalDividerItemDecoration.Builder(this@SubscribeNewActivity)
                    .sizeResId(R.dimen.item_title_margin)
                    .colorResId(android.R.color.transparent)
                    .build()
            )
            newSkuAdapter.setOnItemClickListener(SubscribeNewItemClickListener(this@SubscribeNewActivity, 0))
            newSkuTwoAdapter.setOnItemClickListener(SubscribeNewItemClickListener(this@SubscribeNewActivity, 1))
        }
        val privacyAndUserPolicy = getString(R.string.sub_agreement_vip)
        val subPolicy = getString(R.string.sub_policy_new)
        // This expects sub_policy_new to contain sub_agreement_vip; if it does not, indexOf
        // returns -1 and the span range starts there.
        val subPolicyStart = subPolicy.indexOf(privacyAndUserPolicy)
        val subPolicyPrivacy = SpannableStringBuilder(subPolicy)
        SpanUtils.clickable(
            subPolicyPrivacy,
            subPolicyStart,
            subPolicyStart + privacyAndUserPolicy.length,
            R.color.sub_policy_text,
            OpenVipAgreementAction(this@SubscribeNewActivity),
            true
        )
        // Without LinkMovementMethod the clickable span would draw but would not receive taps.
        binding?.tvSubPolicy?.movementMethod = LinkMovementMethod.getInstance()
        binding?.tvSubPolicy?.text = subPolicyPrivacy

        val privacyAndUserPolicyAli = getString(R.string.sub_agreement_vip)
        val subPolicyAli = getString(R.string.sub_policy_ali)
        val subPolicyStartAli = subPolicyAli.indexOf(privacyAndUserPolicyAli)
        val subPolicyPrivacyAli = SpannableStringBuilder(subPolicyAli)
        SpanUtils.clickable(
            subPolicyPrivacyAli,
            subPolicyStartAli,
            subPolicyStartAli + privacyAndUserPolicyAli.length,
            R.color.sub_policy_text,
            OpenUserAgreementAction(this@SubscribeNewActivity),
            true
        )
        binding?.tvSubPolicyPay?.movementMethod = LinkMovementMethod.getInstance()
        binding?.tvSubPolicyPay?.text = subPolicyPrivacyAli
        // Continue the payment once the WeChat login has completed
        LoginHelper.getWxLoginState().observeOn(AndroidSchedulers.mainThread()).subscribe(
            {
                // Payment resumes automatically only when the WeChat login succeeded and
                // LoginManager reports a real login, so a cancelled login does not charge.
                if (it.isSuccess && LoginManager.isRealLogIn()) {
                    viewModel.pay(this@SubscribeNewActivity)
                }
            }
        ).lifecycleOwner(this@SubscribeNewActivity)
        ivClose.setOnClickListener(SubscribeNewClickListener(this@SubscribeNewActivity, 0))
        // Registering this callback takes over the back press, so finish() must be called
        // explicitly. The close count is incremented for every entrance except the first-launch
        // one.
        onBackPressedDispatcher.addCallback { if (entrance != "首次启动订阅页") AppConfig.setSubCloseCount(AppConfig.getSubCloseCount() + 1); finish() }
        // Text style and artwork differ between the two isBuyU variants; only the isBuyU branch
        // changes the text color.
        if (isBuyU()) {
            binding?.tvSubRenewDetail?.textSize = 11f
            binding?.tvSubRenewDetail?.setTextColor(Color.parseColor("#80FFFFFF"))
            binding?.ivSubLogo?.setImageResource(R.drawable.sub_self_bg_new)
            binding?.ivFirstFrame?.setImageResource(R.drawable.ic_sub_logo_self_new)
        } else {
            binding?.tvSubRenewDetail?.textSize = 12f
            binding?.ivSubLogo?.setImageResource(R.drawable.ic_logo_new)
            binding?.ivFirstFrame?.setImageResource(R.drawable.ic_brand_logo_new)
        }

        // SKU config loading and user-state observation run as separate coroutines, so neither
        // waits for the other.
        lifecycleScope.launch { loadSkuConfig() }
        lifecycleScope.launch { UserStateObserver(this@SubscribeNewActivity).observe() }

        with(viewModel) {
            // Failed payments go to PayFailureHandler, and order query results go to
            // PaymentResultCallback; the success action here does nothing.
            registerPayResult(this@SubscribeNewActivity, NoOpAction, PayFailureHandler(this@SubscribeNewActivity))
            orderQueryInject(this@SubscribeNewActivity, PaymentResultCallback(this@SubscribeNewActivity))
        }
        // The single-click listener guards the subscribe button against rapid repeat taps starting
        // duplicate payments.
        btnSub.setOnSingleClickListener(onSingleClick = SubscribeNewClickListener2(this@SubscribeNewActivity))

        lifecycleScope.launch(block = SubVideoPlayerSetup(this@SubscribeNewActivity))
    }

    companion object {
        @JvmStatic
        fun newIntent(context: Context, entrance: String, model: RetainOfferUiModel? = null): Intent {
            val intent: Intent
            // When isBuyU() is false, or when the sub control is not a buy sub type, the caller
            // gets SubscribeNormalActivity with the entrance extra. Only the buy sub type case
            // defers to SubscribeSecondActivity, which also receives the retain-offer model.
            if (!isBuyU()) {
                intent = Intent(context, SubscribeNormalActivity::class.java)
                intent.putExtra("ext_entrance", entrance)
            } else if (AppConfig.getSubControl().isBuySubType()) {
                intent = SubscribeSecondActivity.newIntent(context, entrance, model)
            } else {
                intent = Intent(context, SubscribeNormalActivity::class.java)
                intent.putExtra("ext_entrance", entrance)
            }
            return intent
        }
    }
}
