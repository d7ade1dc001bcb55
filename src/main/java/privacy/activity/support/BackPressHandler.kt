/*
 * Back-press handler for the media library screen that decides what one press undoes.
 */
package privacy.activity.support

import androidx.activity.OnBackPressedCallback
import com.ju.wuba.video.browser.privacy.activity.PrivacyLibActivity

class BackPressHandler(private val activity: PrivacyLibActivity) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        // Priority order: a non-empty selection is cleared first, then a sub-directory is left,
        // and only the main directory finishes.
        if (!activity.viewModel.selectedMedia.value.isNullOrEmpty()) {
            activity.viewModel.checkAll(check = false, isForce = true)
        } else if (!activity.viewModel.isMainDir()) {
            activity.viewModel.changeDir()
        } else {
            activity.finish()
        }
    }
}
