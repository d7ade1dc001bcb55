/*
 * Closes the video fragment's loading dialog each time the loading-finish flow emits, whether the
 * value is true or false.
 */
package app.privacy.ui

import com.ju.wuba.video.browser.main.PrivacyVideoFragment
import kotlinx.coroutines.flow.FlowCollector

class LoadingFinishCollector(private val fragment: PrivacyVideoFragment): FlowCollector<Boolean>{
    override suspend fun emit(value: Boolean) {
        // A missing dialog counts as not showing, so dismiss runs only while a dialog is on
        // screen.
        if (fragment.loadingDialog.dialog?.isShowing == true) {
            fragment.loadingDialog.dismiss()
        }
    }

}
