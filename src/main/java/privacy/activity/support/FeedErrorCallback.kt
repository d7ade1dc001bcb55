/*
 * On a feed request error, marks the activity's open gate as failed and logs the error message
 * plus the pending opener it returned, or "none" when that is null.
 */
package privacy.activity.support

import com.ju.wuba.video.browser.privacy.activity.PrivacyLibActivity

class FeedErrorCallback(private val activity: PrivacyLibActivity) : Function1<Throwable, Unit> {

    override fun invoke(error: Throwable) {
        val pending = activity.openGate.markRequestFailed()
        activity.logFeedPage("feed request failed error=${error.message}")
        activity.logFeedPage("feed gate reset because request failed openedBy=${pending ?: "none"}")
    }
}
