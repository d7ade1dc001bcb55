/*
 * Runnable whose behaviour depends on actionId: 0 does nothing, and any other id writes the
 * adFrame first post-layout line to the feed page log.
 */
package privacy.activity.support

import com.ju.wuba.video.browser.privacy.activity.PrivacyLibActivity

class PrivacyLibRunnable(private val activity: PrivacyLibActivity, private val actionId: Int) : Runnable {

    override fun run() {
        when (actionId) {
            0 -> {
                // Nothing to run for this id.
            }
            else -> {
                activity.logFeedPage("adFrame first post-layout")
            }
        }
    }
}
