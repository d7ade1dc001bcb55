/*
 * Passes a new name from a string callback to the fragment's view model, logging each rename
 * first.
 */
package app.privacy.ui

import app.datastore.Logger2
import com.ju.wuba.video.browser.main.PrivacyVideoFragment

internal class RenameHandler(private val fragment: PrivacyVideoFragment) : (String) -> Unit {
    override fun invoke(newName: String) {
        Logger2.info("PrivacyLib", "rename")
        fragment.viewModel.rename(newName)
    }
}
