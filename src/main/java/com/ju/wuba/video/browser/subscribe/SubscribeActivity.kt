/*
 * Runs a subscription purchase screen. On start it logs a show event, wires the payment-method
 * rows, a pulsing subscribe button and clickable agreement text, then loads the SKU config (remote
 * first, local as fallback) and lays out one, two or three SKU cards through initSkuItem. The view
 * model holds the selected SKU and payType, and observers on these values drive the policy
 * visibility and the checkbox state. Payment outcomes arrive through registerPayResult,
 * orderQueryInject and the WeChat login stream, and failures are reported through
 * subscriptionFailEvent.
 */
package com.ju.wuba.video.browser.subscribe

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.animation.LinearInterpolator
import androidx.activity.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.analytics.ThinkingTracker
import app.datastore.Logger2
import app.datastore.SpanUtils
import app.datastore.lifecycleOwner
import app.datastore.toast
import app.billing.LoginManager
import app.billing.OrderQuery
import app.subscribe.SubItemSelectListener
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.sku.SkuItemBinder
import app.subscribe.RenewalAgreementPayContinuation
import app.subscribe.iapAgreementPayCoroutine
import app.subscribe.PayTypeCheckboxBinder
import app.subscribe.SkuPolicyVisibilityHandler
import app.subscribe.SubClickHandler2
import app.subscribe.SubItemClickListener
import app.subscribe.SubscribeActivityAgreementAction
import app.subscribe.SubscribeActivityAgreementOpener
import app.subscribe.SubscribeClickHandler
import app.subscribe2.OrderCallback
import app.subscribe2.SkuFilter
import billing.BillingWrapper
import billing.isAliPayAvailable
import billing.isWechatAvailable
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.billing.data.SkuItem
import com.ju.wuba.video.browser.billing.login.LoginHelper
import com.ju.wuba.video.browser.billing.pay.SubscribeViewModel
import com.ju.wuba.video.browser.databinding.ActivitySubscribeBinding
import com.ju.wuba.video.browser.databinding.ViewSubItemTwoBinding
import com.ju.wuba.video.browser.u.setOnSingleClickListener
import com.ju.wuba.video.browser.ui.adapter.SubItemAdapter
import com.ju.wuba.video.browser.ui.adapter.SubUnlockEightAdapter
import com.ju.wuba.video.browser.ui.base.BaseBindActivity
import com.ju.wuba.video.browser.ui.dialog.PrivacyLoadingDialog
import kotlinx.coroutines.launch

class SubscribeActivity : BaseBindActivity<ActivitySubscribeBinding>() {
    /**
     * The dialog is only built on first use, and showLoading and dismissLoading share this one
     * instance.
     */
    private val loadingDialogLazy = lazy { PrivacyLoadingDialog() }

    private val viewModelLazy = viewModels<SubscribeViewModel>()

    /**
     * A missing "ext_entrance" extra gives an empty string, so entrance is never null.
     */
    private val entranceLazy = lazy {
        intent.getStringExtra("ext_entrance")?:""
    }

    val entrance: String by entranceLazy
    val viewModel by viewModelLazy

    companion object {
        @JvmStatic
        fun newIntent(context: Context, entrance: String): Intent {
            val intent = Intent(context, SubscribeActivity::class.java)
            intent.putExtra("ext_entrance", entrance)
            return intent
        }
    }

    internal fun confirmIapAgreementAndPay() {
        // Launched in lifecycleScope, so the coroutine is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch { iapAgreementPayCoroutine(this@SubscribeActivity) }
    }

    internal fun confirmRenewalAgreementAndPay() {
        lifecycleScope.launch { RenewalAgreementPayContinuation(this@SubscribeActivity) }
    }

    fun dismissLoading() {
        // Only dismisses a dialog that is showing. dismissAllowingStateLoss avoids the exception
        // that a normal dismiss throws after the state has been saved.
        if (loadingDialogLazy.value.dialog?.isShowing == true) {
            loadingDialogLazy.value.dismissAllowingStateLoss()
        }
    }

    fun showLoading() {
        // Both checks guard against adding the same fragment twice. showNow commits synchronously,
        // so isAdded is already true for the next call.
        if (!loadingDialogLazy.value.isAdded && loadingDialogLazy.value.dialog?.isShowing != true) {
            loadingDialogLazy.value.showNow(supportFragmentManager, "loadingDialog")
        }
    }

    /**
     * Binds two cards. The second card gets !checkFirst, so exactly one card is drawn as selected.
     * The first card uses firstOrNull, but data[1] requires at least two items.
     */
    fun bindSubItemTwo(binding: ViewSubItemTwoBinding, data: List<SkuItem>, checkFirst: Boolean) {
        SkuItemBinder.updateSkuItem(
            this, binding.ivSelectedBg, checkFirst, binding.ivNotSelectedBg,
            binding.tvTitle, binding.tvUnit, binding.tvAmount, binding.tvOriginAmount, data.firstOrNull(),
            binding.tvRePayText1, binding.tvUnlockForever, binding.tvInstantDeduction
        )
        SkuItemBinder.updateSkuItem(
            this, binding.ivSelectedBg2, !checkFirst, binding.ivNotSelectedBg2,
            binding.tvTitle2, binding.tvUnit2, binding.tvAmount2, binding.tvOriginAmount2, data[1], binding.tvRePayText2
        )
    }

    /**
     * The list size picks the layout. A null list, or a size other than 1 to 3, leaves every group
     * invisible and skuItem unchanged.
     */
    internal fun initSkuItem(binding: ActivitySubscribeBinding, data: List<SkuItem>?) {
        // With no renewal item, payType is forced to 0. This call runs after init has already set
        // payType, so it overrides that choice.
        val renewal = data?.firstOrNull { it.isRenewal() }
        if(renewal == null) {
            viewModel.payType.value = 0
        }

        // The observer is added on each call of this method, and its lifetime is tied to the
        // activity.
        viewModel.skuItem.observe(this, FunctionObserver(SkuPolicyVisibilityHandler(this, binding)))

        // INVISIBLE, rather than GONE, keeps the hidden groups' layout space.
        binding.groupSubOne.visibility = if (data?.size == 1) {
            VISIBLE
        } else {
            INVISIBLE
        }
        binding.groupSubTwo.visibility = if (data?.size == 2) {
            VISIBLE
        } else {
            INVISIBLE
        }
        binding.groupSubThree.visibility = if (data?.size == 3) {
            VISIBLE
        } else {
            INVISIBLE
        }

        // A single card has no selected or unselected backgrounds, so null is passed for both and
        // the card is always drawn as checked.
        if (data?.size == 1) {
            viewModel.skuItem.value = data[0]
            SkuItemBinder.updateSkuItem(
                this, null, true, null,
                binding.cvSubOne.tvTitle, binding.cvSubOne.tvUnit, binding.cvSubOne.tvAmount, binding.cvSubOne.tvOriginAmount, viewModel.skuItem.value,
                binding.cvSubOne.tvRePayText, binding.cvSubOne.tvUnlockForever, binding.cvSubOne.tvInstantDeduction
            )
        }

        if (data?.size == 2) {
            // The shadowing binding is the two-card view. The first item is preselected, which
            // matches checkFirst = true below.
            val binding = binding.llSubTwo
            viewModel.skuItem.value = data[0]

            bindSubItemTwo(binding, data, true)

            // Indexes 0 and 1 tell each listener which item in data its card stands for.
            binding.cvItem1.setOnClickListener(SubItemClickListener(this, data, binding, 0))
            binding.cvItem2.setOnClickListener(SubItemClickListener(this, data, binding, 1))
        }

        if (data?.size == 3) {
            viewModel.skuItem.value = data[0]
            // Preselects item 0, and the adapter's listener updates the selection on tap.
            binding.rvSubThree.root.adapter = SubItemAdapter(data).also {
                it.setOnItemClickListener(SubItemSelectListener(it, this))
            }

            binding.rvSubThree.root.addItemDecoration(ThreeColumnSpacingDecoration())
        }
    }

    override fun ActivitySubscribeBinding.init() {
        ThinkingTracker.uploadEvent("sub_show", "sub_entrance" to entrance)

        rvEightUnlock.adapter = SubUnlockEightAdapter()

        viewModel.payType.observe(this@SubscribeActivity, FunctionObserver(PayTypeCheckboxBinder(this)))

        llAlipay.visibility = if (isAliPayAvailable()) View.VISIBLE else View.GONE
        llWxpay.visibility = if (isWechatAvailable()) View.VISIBLE else View.GONE

        llAlipay.setOnClickListener(SubscribeClickHandler(this@SubscribeActivity, 1))
        llWxpay.setOnClickListener(SubscribeClickHandler(this@SubscribeActivity, 2))

        // Alipay wins when it is available (payType 1). WeChat alone gives 0, and neither gives
        // -1.
        viewModel.payType.value = if (isAliPayAvailable()) 1 else if (isWechatAvailable()) 0 else -1

        // Scales 1.0 to 1.2 and back. A repeatCount of -1 repeats forever, so the animation must
        // be cancelled explicitly.
        val animator1 = ObjectAnimator.ofFloat(flSubscribe, "scaleX", 1.0f, 1.2f, 1.0f).also {
            it.repeatCount = -1
        }

        val animator2 = ObjectAnimator.ofFloat(flSubscribe, "scaleY", 1.0f, 1.2f, 1.0f).also {
            it.repeatCount = -1
        }
        // The duration set here applies to both child animators, so each pulse takes 600 ms at a
        // constant rate.
        AnimatorSet().apply {
            interpolator = LinearInterpolator()
            duration = 600
            playTogether(animator1, animator2)
            start()
        }.also { set ->
            lifecycle.addObserver(object : DefaultLifecycleObserver {
                // Cancelling on destroy stops the endless animation from running on a dead view.
                override fun onDestroy(owner: LifecycleOwner) {
                    set.cancel()
                }
            })
        }

        flSubscribe.setOnSingleClickListener(onSingleClick = SubClickHandler2(this@SubscribeActivity))

        val agreementText = getString(R.string.registration_agreement)
        val privacyPolicy = getString(R.string.policyprivacy)
        // Makes only the agreement phrase inside the policy sentence clickable. For example, a
        // phrase at index 10 with length 6 gives the span [10, 16).
        val start = privacyPolicy.indexOf(agreementText)
        val end = start + agreementText.length
        val spannable = SpannableStringBuilder(privacyPolicy)
        SpanUtils.clickable(spannable, start, end, R.color.gray_textcolor, SubscribeActivityAgreementAction(this@SubscribeActivity), true)
        // Links in the text only respond to taps with LinkMovementMethod set.
        binding?.tvSubPolicy?.movementMethod = LinkMovementMethod.getInstance()
        binding?.tvSubPolicy?.text = spannable

        val payAgreementText = getString(R.string.registration_agreement)
        val policyPrivacy = getString(R.string.policyprivacy_pay)
        // The same span logic as above, applied to the pay policy text with a different click
        // action.
        val privacyStart = policyPrivacy.indexOf(payAgreementText)
        val privacyEnd = privacyStart + payAgreementText.length
        val policySpannable = SpannableStringBuilder(policyPrivacy)
        SpanUtils.clickable(
            policySpannable,
            privacyStart,
            privacyEnd,
            R.color.gray_textcolor,
            SubscribeActivityAgreementOpener(this@SubscribeActivity),
            true
        )
        binding?.tvSubPolicyPay?.movementMethod = LinkMovementMethod.getInstance()
        binding?.tvSubPolicyPay?.text = policySpannable

        LoginHelper.wxLoginState
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // A WeChat login result only starts payment when it succeeded and LoginManager
                // reports a real login. Results are observed on the main thread.
                if (it.isSuccess && LoginManager.isRealLogIn) {
                    viewModel.pay(this@SubscribeActivity)
                }
            }
            .lifecycleOwner(this@SubscribeActivity)

        ivClose.setOnClickListener(SubscribeClickHandler(this@SubscribeActivity, 0))

        // The loading dialog covers the whole config fetch, and dismissLoading runs after every
        // branch. A remote result whose data is null still reaches initSkuItem, which then hides
        // all groups.
        lifecycleScope.launch {
            showLoading()
            val configRes = BillingWrapper.getSkuConfig()
            if (configRes.isSuccess) {
                // The remote list passes through SkuFilter.filterMainSKU, but the local list is
                // used as is.
                initSkuItem(this@init, configRes.toData()?.let { SkuFilter.filterMainSKU(it) })
            } else {
                val localSkuConfig = BillingWrapper.getLocalSkuConfig(this@SubscribeActivity)
                if (localSkuConfig.isNotEmpty()) {
                    initSkuItem(this@init, localSkuConfig)
                } else {
                    R.string.custom_err_sub.toast()
                }
            }
            dismissLoading()
        }
        lifecycleScope.launch {
            // Collects user state for as long as lifecycleScope lives.
            viewModel.userState.collect(VipStatusCollector(this@SubscribeActivity))
        }
        // The failure lambda reports a fixed failure reason, then clears the order number in a
        // coroutine.
        viewModel.registerPayResult(this@SubscribeActivity, NoOpAction) {
            subscriptionFailEvent("微信支付取消或失败", "")
            Logger2.debug("LOG_PAY", "微信支付失败")
            lifecycleScope.launch(block = ClearOrderNoTask())
        }
        viewModel.orderQueryInject(
            this@SubscribeActivity,
            object : OrderCallback {
                // onError and onOrderTimeOut show the same toast and event type. They differ only
                // in the detail: the exception message versus the order query text.
                override fun onError(exception: Throwable) {
                    Logger2.debug("LOG_PAY", "支付失败")
                    R.string.pay_failed.toast()
                    subscriptionFailEvent("用户取消支付/支付失败", exception.message ?: "")
                }

                override fun onOrderProcess(it: OrderQuery) {
                    ThinkingTracker.uploadEvent("order_processing", mapOf("order_detail" to "$it"))
                }

                override fun onOrderSuccess(it: OrderQuery) {
                    // Success work runs in lifecycleScope, so it is cancelled if the activity is
                    // destroyed.
                    lifecycleScope.launch(block = SubSuccessTask(this@SubscribeActivity, it))
                }

                override fun onOrderTimeOut(it: OrderQuery) {
                    Logger2.debug("LOG_PAY", "支付失败")
                    R.string.pay_failed.toast()
                    subscriptionFailEvent("用户取消支付/支付失败", "$it")
                }
            }
        )
    }

    /**
     * The reason is joined with "||". For example, errorType "A" with an empty message gives
     * "A||". The payment field comes from viewModel.getPayType().
     */
    internal fun subscriptionFailEvent(errorType: String, errorMessage: String) {
        ThinkingTracker.uploadEvent(
            "pay_fail", 
            "payment" to viewModel.getPayType(), 
            "failure_reason" to "$errorType||$errorMessage"
        )
    }
}
