/*
 * Watches the VIP flag; each value is logged before and after handling, and a true value empties
 * the ad frame.
 */
package privacy.activity.support

import app.config.isVipFlow
import app.datastore.Logger2
import com.ju.wuba.video.browser.privacy.activity.PrivacyLibActivity
import kotlinx.coroutines.flow.collectLatest

suspend fun PrivacyLibActivity.PrivacyLibVipObserver() {
    isVipFlow().collectLatest { isVip ->
        Logger2.debug("PrivacyLibActivity", "flowVip $isVip")
        logFeedPage("vip state changed isVip=$isVip beforeClear")
        if (isVip) {
            // Nothing is cleared when binding is null, and a false value leaves the frame's views
            // as they are.
            binding?.adFrame?.removeAllViews()
        } else {
            logFeedPage("vip state false")
        }
        logFeedPage("vip state changed isVip=$isVip afterClear")
    }
}
