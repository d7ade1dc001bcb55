/*
 * Closes the video fragment's dialog 2000 ms after each mainTab emission; collection is
 * sequential, so emissions are handled one at a time.
 */
package app.privacy.ui

import com.ju.wuba.video.browser.main.PrivacyVideoFragment
import kotlinx.coroutines.delay

internal class VideoTabObserverJob(private val fragment: PrivacyVideoFragment) {

    suspend operator fun invoke() {
      fragment.subModel.mainTab.collect {
        delay(2000)
        fragment.dismissDialog()
      }
    }

}
