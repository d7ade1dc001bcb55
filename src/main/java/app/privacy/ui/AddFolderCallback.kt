/*
 * Runs addFolder in the dialog's lifecycle scope with the fragment's mime type and, when it
 * returns non-null, hands the new folder to the fragment's view model.
 */
package app.privacy.ui

import androidx.lifecycle.lifecycleScope
import app.datastore.Logger2
import com.ju.wuba.video.browser.main.PrivacyVideoFragment
import com.ju.wuba.video.browser.ui.dialog.InputNameDialog
import kotlinx.coroutines.launch
import privacy.file.addFolder

class AddFolderCallback(private val dialog: InputNameDialog, private val fragment: PrivacyVideoFragment) : (String, Int?) -> Unit {
    override fun invoke(name: String, newFolderId: Int?) {
        Logger2.debug("PrivacyLib", "addFolder $name,$newFolderId")
        dialog.lifecycleScope.launch {
            val newFolder = addFolder(name, fragment.viewModel.mimeType)
            if (newFolder != null) {
                // Only newFolderId == 1 passes true; null or any other id passes false.
                fragment.viewModel.addFolder(name, newFolder, newFolderId == 1)
            }
        }
    }
}
