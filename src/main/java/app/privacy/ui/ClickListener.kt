/*
 * Maps a click on a settings row to a screen, using the position fixed when the listener is
 * created. Legal-text rows open NormalWebActivity on a LegalLinks address, and the other rows
 * start their own activity or close the settings screen.
 */
package app.privacy.ui

import android.content.Intent
import android.view.View
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.collectionInfo.CollectionInfoActivity
import com.ju.wuba.video.browser.main.SettingActivity
import com.ju.wuba.video.browser.ui.mine.AboutActivity
import com.ju.wuba.video.browser.ui.mine.NormalWebActivity
import app.datastore.LegalLinks

/** SettingActivity 点击监听封装 */
class ClickListener(
    private val activity: SettingActivity,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        val contact = LegalLinks.INSTANCE
        // Position 0 shows the privacy policy, 1 the user agreement and 3 the third-party SDK
        // list; all three pass the same two true flags to NormalWebActivity.newIntent.
        when (position) {
            0 -> activity.startActivity(
                NormalWebActivity.newIntent(
                    activity,
                    contact.getPRIVACY_URL(),
                    activity.getString(R.string.privacy_policy),
                    true,
                    true
                )
            )

            1 -> activity.startActivity(
                NormalWebActivity.newIntent(
                    activity,
                    contact.getTERMS_URL(),
                    activity.getString(R.string.user_agreement),
                    true,
                    true
                )
            )

            2 -> activity.startActivity(Intent(activity, CollectionInfoActivity::class.java))
            3 -> activity.startActivity(
                NormalWebActivity.newIntent(
                    activity,
                    contact.getTHIRD_COLLECT_INFO(),
                    activity.getString(R.string.third_party_sdk),
                    true,
                    true
                )
            )

            // Row 2 starts CollectionInfoActivity and row 4 the about screen; any other value,
            // such as 5 or -1, finishes SettingActivity instead.
            4 -> activity.startActivity(AboutActivity.newIntent(activity))
            else -> activity.finish()
        }
    }
}
