/*
 * Click handler for the new subscription screen whose action is fixed by type at construction:
 * back navigation or a payment-method choice.
 */
package app.subscribe

import android.view.View
import com.ju.wuba.video.browser.subscribe.SubscribeNewActivity

/**
 * type 0: 返回; 1: 支付方式设为 1; 其他: 支付方式设为 0
 */
class SubscribeNewClickListener(
    val activity: SubscribeNewActivity,
    val type: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                // Goes through the dispatcher so registered back callbacks run first.
                activity.onBackPressedDispatcher.onBackPressed()
            }
            1 -> {
                activity.viewModel.payType.value = 1
            }
            else -> {
                activity.viewModel.payType.value = 0
            }
        }
    }
}
