/*
 * Opens the privacy library screen from the video entry point, gated on VIP status. The VIP lookup
 * runs on the IO dispatcher; VIP users go straight in, while others see a subscription prompt that
 * opens the same screen on success. check must run in a coroutine while the fragment is attached,
 * because requireContext throws otherwise.
 */
package app.media.extract

import app.config.isVip
import com.ju.wuba.video.browser.browser.BrowserMainFragment
import com.ju.wuba.video.browser.privacy.activity.PrivacyLibActivity
import com.ju.wuba.video.browser.subscribe.startUserClickSubscription
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PrivacyVideoCheck(private val fragment: BrowserMainFragment) {
    suspend fun check() {
        val isVip = withContext(Dispatchers.IO){
            isVip(fragment.requireContext())
        }
        if (isVip){
            with(PrivacyLibActivity.newInstanceFromVideo(fragment.requireContext())){
                fragment.startActivity(this)
            }
        }else{
            fragment.startUserClickSubscription(
                "播放器加密",
                success = {
                    with(PrivacyLibActivity.newInstanceFromVideo(fragment.requireContext())){
                        fragment.startActivity(this)
                    }
                },
                fail = null
            )
        }

    }
}
