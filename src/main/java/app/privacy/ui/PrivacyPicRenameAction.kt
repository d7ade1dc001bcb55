/*
 * Forwards the received name string unchanged to the fragment view model's rename().
 */
package app.privacy.ui

import com.ju.wuba.video.browser.main.PrivacyPicFragment

internal class PrivacyPicRenameAction(private val fragment: PrivacyPicFragment) : (String) -> Unit {
    override fun invoke(name: String) {
        fragment.viewModel.rename(name)
    }
}
