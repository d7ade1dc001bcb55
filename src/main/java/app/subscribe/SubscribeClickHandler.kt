/*
 * Click listener whose action code picks closing the activity (0) or setting the view model's pay
 * type: code 1 sets 1, others set 0.
 */
package app.subscribe

import android.view.View
import com.ju.wuba.video.browser.subscribe.SubscribeActivity

class SubscribeClickHandler(private val activity: SubscribeActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> activity.finish()
            1 -> activity.viewModel.payType.value = 1
            else -> activity.viewModel.payType.value = 0
        }
    }
}
