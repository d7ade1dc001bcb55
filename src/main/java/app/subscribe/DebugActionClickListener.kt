/*
 * Routes a click on the subscription debug screen by an integer action code: 0 refreshes user
 * info, 1 launches Alipay with the order string from the UI state, and any other code clears the
 * session.
 */
package app.subscribe

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.ju.wuba.video.browser.subscribe.SubscriptionDebugActivity
import kotlinx.coroutines.launch

class DebugActionClickListener(
    private val activity: SubscriptionDebugActivity,
    private val action: Int,
) : android.view.View.OnClickListener {
    override fun onClick(view: android.view.View) {
        when (action) {
            0 -> activity.viewModel.refreshUserInfo()
            1 -> {
                val payParams = activity.uiState.alipayOrderInfo
                // A null or blank order string only shows a toast, and no launch is attempted.
                if (payParams.isNullOrBlank()) {
                    Toast.makeText(
                        activity,
                        "Current payParams cannot be launched directly with Alipay",
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    activity.lifecycleScope.launch { launchAlipay(payParams, activity) }
                }
            }

            else -> activity.viewModel.clearSession()
        }
    }
}
