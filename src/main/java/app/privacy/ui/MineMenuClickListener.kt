/*
 * Click handler for the mine page menu that maps a fixed index to a destination and opens it from
 * the fragment. Indexes 0 to 3 build each destination's intent from the fragment's context, and
 * the fallback starts the subscription flow tagged with the mine page source.
 */
package app.privacy.ui

import android.view.View
import com.ju.wuba.video.browser.cdkey.VipRedeemActivity
import com.ju.wuba.video.browser.feedback.ui.FeedbackFormActivity
import com.ju.wuba.video.browser.main.MineFragment
import com.ju.wuba.video.browser.main.SettingActivity
import com.ju.wuba.video.browser.subscribe.startUserClickSubscription
import com.ju.wuba.video.browser.ui.mine.RenReminderSettingActivity

/**
 * index picks the menu entry: 0 feedback, 1 settings, 2 reminder, 3 redeem a VIP code; any other value, including
 * negatives, opens the subscription flow.
 */
class MineMenuClickListener(private val fragment: MineFragment, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // index is fixed at construction, so one listener instance always opens the same
        // destination; requireContext() throws if the fragment is detached when clicked.
        when (index) {
            0 -> { // feedback
                fragment.startActivity(FeedbackFormActivity.newIntent(fragment.requireContext()))
            }
            1 -> { // setting
                fragment.startActivity(SettingActivity.newIntent(fragment.requireContext()))
            }
            2 -> { // reminder
                fragment.startActivity(RenReminderSettingActivity.newIntent(fragment.requireContext()))
            }
            3 -> { // redeem
                fragment.startActivity(VipRedeemActivity.newIntent(fragment.requireContext()))
            }
            else -> { // subscription
                fragment.startUserClickSubscription("我的页")
            }
        }
    }
}
