/*
 * Debug screen for the subscription flow. It mirrors DebugSubscriptionViewModel's state into text
 * fields, labels and a list of product rows, and passes button taps to the view model, either
 * directly or through the Debug click listener objects. A coroutine collects the state flow,
 * stores each value in uiState and calls renderState, so every emission redraws the whole screen.
 * The input fields are filled once in init from the flow's current value.
 */
package com.ju.wuba.video.browser.subscribe

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.subscribe.DebugActionClickListener
import app.subscribe.DebugButtonClickListener
import billing.debug.DebugSubscriptionProductDto
import billing.debug.DebugSubscriptionUiState
import com.ju.wuba.video.browser.billing.debug.DebugSubscriptionViewModel
import com.ju.wuba.video.browser.databinding.ActivitySubscriptionDebugBinding
import com.ju.wuba.video.browser.databinding.ItemDebugSubscriptionProductBinding
import com.ju.wuba.video.browser.ui.base.BaseBindActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch

class SubscriptionDebugActivity : BaseBindActivity<ActivitySubscriptionDebugBinding>() {
    /**
     * Provided by viewModels(), so the view model is scoped to this activity and survives
     * configuration changes.
     */
    internal val viewModel: DebugSubscriptionViewModel by viewModels()

    /**
     * Holds the latest emitted state so other code in the module can read it. It stays a
     * default-constructed state until the first emission arrives.
     */
    internal var uiState = DebugSubscriptionUiState()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // lifecycleScope cancels this collection when the activity is destroyed. It keeps running
        // while the activity is stopped, and renderState returns early while the binding is null.
        lifecycleScope.launch {
            viewModel.uiState.collect { state ->
                uiState = state
                renderState(state)
            }
        }
    }

    override fun ActivitySubscriptionDebugBinding.init() {
        systemBarStatus(root)
        // Fills the inputs from the state as it is right now. Later changes reach them only
        // through renderState.
        etBaseUrl.setText(viewModel.uiState.value.baseUrl)
        etTestUserId.setText(viewModel.uiState.value.testUserId)
        etTestNickname.setText(viewModel.uiState.value.testNickname)

        // The trailing integer is the only argument that differs between these listeners of the
        // same class, so it tells the buttons apart. Each listener receives this activity, and the
        // button listeners also receive the binding.
        btnSaveBaseUrl.setOnClickListener(DebugButtonClickListener(this@SubscriptionDebugActivity, this, 0))
        btnTestLogin.setOnClickListener(DebugButtonClickListener(this@SubscriptionDebugActivity, this, 1))
        btnWechatLogin.setOnClickListener(DebugButtonClickListener(this@SubscriptionDebugActivity, this, 2))
        btnRefreshUser.setOnClickListener(DebugActionClickListener(this@SubscriptionDebugActivity, 0))
        btnLoadProducts.setOnClickListener {
            viewModel.loadProducts()
        }
        btnLaunchAlipay.setOnClickListener(DebugActionClickListener(this@SubscriptionDebugActivity, 1))
        btnClearSession.setOnClickListener {
            viewModel.clearSession()
        }
    }

    internal fun renderState(state: DebugSubscriptionUiState) {
        val binding = binding ?: return
        // Inputs are only overwritten when their text differs from the state
        if (binding.etBaseUrl.text?.toString() != state.baseUrl) {
            binding.etBaseUrl.setText(state.baseUrl)
        }
        if (binding.etTestUserId.text?.toString() != state.testUserId) {
            binding.etTestUserId.setText(state.testUserId)
        }
        if (binding.etTestNickname.text?.toString() != state.testNickname) {
            binding.etTestNickname.setText(state.testNickname)
        }
        binding.tvCurrentLoginType.text = state.loginType.name
        // A blank token, including one that is only whitespace, shows "Not logged in" instead of
        // the raw value.
        binding.tvTokenValue.text = if (state.accessToken.isBlank()) "Not logged in" else state.accessToken
        binding.tvWechatPending.isVisible = state.isWechatLoginPending
        binding.progressBar.isVisible = state.isLoading

        val user = state.user
        binding.tvUserIdValue.text = user?.id?.toString() ?: "-"
        binding.tvNicknameValue.text = user?.nickname ?: "-"
        binding.tvOpenIdValue.text = user?.openId ?: "-"
        binding.tvVipStatusValue.text = when {
            user == null -> "-"
            user.isVip -> "VIP"
            else -> "Normal"
        }
        // A VIP user with no expire time shows "Permanent VIP". A non-VIP user with no expire time
        // shows "-". Otherwise the value is read as epoch milliseconds and formatted in the
        // default locale and time zone, for example "2024-01-01 08:00:00".
        binding.tvVipExpireValue.text = when {
            user == null -> "-"
            user.isVip && user.vipExpireTime == null -> "Permanent VIP"
            else -> user.vipExpireTime?.let {
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(it))
            } ?: "-"
        }

        binding.tvOrderNoValue.text = state.lastOrderNo.ifBlank { "-" }
        binding.tvOrderAmountValue.text = state.lastOrderAmount.ifBlank { "-" }
        binding.tvPayParamsValue.text = state.lastPayParams.ifBlank { "-" }
        // A null summary shows a single "-", and each blank field inside a summary also shows "-".
        binding.tvAlipayParamSummaryValue.text = state.alipayParamsSummary?.let { summary ->
            "app_id=${summary.appId.ifBlank { "-" }}" +
                "\nmethod=${summary.method.ifBlank { "-" }}" +
                "\nsign_type=${summary.signType.ifBlank { "-" }}" +
                "\ntimestamp=${summary.timestamp.ifBlank { "-" }}" +
                "\nnotify_url=${summary.notifyUrl.ifBlank { "-" }}"
        } ?: "-"
        binding.tvAlipaySdkResultValue.text =
            "resultStatus=${state.lastAlipayResultStatus.ifBlank { "-" }}" +
                "\nmemo=${state.lastAlipayMemo.ifBlank { "-" }}" +
                "\nresult=${state.lastAlipayResultSummary.ifBlank { "-" }}"
        binding.tvErrorValue.text = state.errorMessage ?: "-"
        // The Alipay button is enabled only while the state holds non-blank order info, so it
        // stays disabled when that info is null, empty or whitespace.
        binding.btnLaunchAlipay.isEnabled = !state.alipayOrderInfo.isNullOrBlank()
        // Log entries are separated by a blank line.
        binding.tvLogsValue.text =
            if (state.logs.isEmpty()) "No requests yet" else state.logs.joinToString("\n\n")
        renderProducts(state.products)
    }

    private fun renderProducts(products: List<DebugSubscriptionProductDto>) {
        val binding = binding ?: return
        // Every state emission clears the container and inflates all the rows again. Without
        // removeAllViews, each emission would append duplicate rows.
        binding.productContainer.removeAllViews()
        binding.tvProductsEmpty.isVisible = products.isEmpty()
        for (product in products) {
            // attachToRoot is false, so the row uses the container's layout params but is added
            // only once, by the addView call at the end of the loop.
            val itemBinding = ItemDebugSubscriptionProductBinding.inflate(
                layoutInflater,
                binding.productContainer,
                false
            )
            itemBinding.tvProductName.text = product.name
            itemBinding.tvProductId.text = "ProductId: ${product.id}"
            itemBinding.tvProductPrice.text = "Price: ${product.price}"
            // A vipDays value of 0 is shown as permanent. For example, 30 becomes "VIP Days: 30".
            itemBinding.tvProductVipDays.text =
                if (product.vipDays == 0) "VIP Days: Permanent" else "VIP Days: ${product.vipDays}"
            // Each row's listener captures its own product id, so a tap orders that row's product.
            itemBinding.btnCreateOrder.setOnClickListener {
                viewModel.createOrder(product.id)
            }
            binding.productContainer.addView(itemBinding.root)
        }
    }

    /**
     * Internal so that other code in the module can show short feedback messages on this screen.
     */
    internal fun toast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    companion object {
        fun newIntent(context: Context): Intent = Intent(
            context,
            SubscriptionDebugActivity::class.java
        ).apply {
            action = "com.ju.wuba.video.browser.action.OPEN_SUBSCRIPTION_DEBUG"
            // Starting an activity from a non-Activity context, such as an application context,
            // requires FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        fun start(context: Context) = context.startActivity(newIntent(context))
    }
}
