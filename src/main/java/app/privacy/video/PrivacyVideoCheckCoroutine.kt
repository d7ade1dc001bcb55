/*
 * Applies the same gate for GeneralBrowserMainFragment. isVip is read on the IO dispatcher, then
 * VIP users get PrivacyLibActivity directly, while the rest are routed through
 * startUserClickSubscription with the "播放器加密" entrance.
 */
package app.privacy.video

import app.config.isVip
import com.ju.wuba.video.browser.browser.common.GeneralBrowserMainFragment
import com.ju.wuba.video.browser.privacy.activity.PrivacyLibActivity
import com.ju.wuba.video.browser.subscribe.startUserClickSubscription
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PrivacyVideoCheckCoroutine(private val fragment: GeneralBrowserMainFragment) {
    suspend fun run() {
        val isVip = withContext(Dispatchers.IO) {
            return@withContext isVip(fragment.requireContext())
        }
        if (isVip) {
            fragment.startActivity(PrivacyLibActivity.newInstanceFromVideo(fragment.requireContext()))
        } else {
            // The activity starts only from the success lambda; fail is null, so this code
            // supplies no handling when the subscription does not succeed.
            fragment.startUserClickSubscription(
                entrance = "播放器加密",
                success =  {
                    fragment.startActivity(PrivacyLibActivity.newInstanceFromVideo(fragment.requireContext()))
                },
                fail = null
            )
        }
    }
}
