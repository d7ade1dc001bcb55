/*
 * Handles the debug form buttons by action code, first copying the typed base URL into the view
 * model: 0 saves it, 1 logs in as the test user, 2 starts WeChat login, and any other code loads
 * products.
 */
package app.subscribe

import android.widget.Toast
import billing.PaymentAppChecker
import com.ju.wuba.video.browser.billing.login.WechatAuthLauncher
import com.ju.wuba.video.browser.databinding.ActivitySubscriptionDebugBinding
import com.ju.wuba.video.browser.subscribe.SubscriptionDebugActivity

class DebugButtonClickListener(
    private val activity: SubscriptionDebugActivity,
    private val binding: ActivitySubscriptionDebugBinding,
    private val action: Int,
) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View) {
        when (action) {
            // The save runs after onBaseUrlChanged, so the view model persists the freshly typed
            // URL rather than the previous one.
            0 -> activity.viewModel.onBaseUrlChanged(binding.etBaseUrl.text?.toString().orEmpty()).also {
                activity.viewModel.saveBaseUrl()
            }

            1 -> {
                // Read all fields before pushing any: each push re-renders them from the state.
                val baseUrl = binding.etBaseUrl.text?.toString().orEmpty()
                val userId = binding.etTestUserId.text?.toString().orEmpty()
                val nickname = binding.etTestNickname.text?.toString().orEmpty()
                activity.viewModel.onBaseUrlChanged(baseUrl)
                activity.viewModel.onTestUserIdChanged(userId)
                activity.viewModel.onTestNicknameChanged(nickname)
                // Login is issued only after all three values are pushed, so it runs with the
                // field contents read at click time.
                activity.viewModel.loginWithTest()
            }

            2 -> {
                activity.viewModel.onBaseUrlChanged(binding.etBaseUrl.text?.toString().orEmpty())
                // If WeChat is missing, only the base URL is updated and a toast is shown; the
                // view model is not prepared and no auth request is sent.
                if (!PaymentAppChecker.isWeiXinAvailable(activity)) {
                    Toast.makeText(activity, "WeChat is not installed on this device", Toast.LENGTH_SHORT).show()
                } else {
                    activity.viewModel.prepareWechatLogin()
                    WechatAuthLauncher.auth()
                }
            }

            else -> {
                activity.viewModel.onBaseUrlChanged(binding.etBaseUrl.text?.toString().orEmpty())
                activity.viewModel.loadProducts()
            }
        }
    }
}
