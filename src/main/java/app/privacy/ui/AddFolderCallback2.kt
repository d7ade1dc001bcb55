/*
 * Receives a folder name and optional id, then creates the folder on a coroutine tied to the
 * dialog's lifecycle and, only when that returns a non-null result, records it in the view model.
 */
package app.privacy.ui

import androidx.lifecycle.lifecycleScope
import com.ju.wuba.video.browser.main.PrivacyPicFragment
import com.ju.wuba.video.browser.ui.dialog.InputNameDialog
import kotlinx.coroutines.launch
import app.datastore.Logger2
import privacy.file.addFolder

internal class AddFolderCallback2(
    private val dialog: InputNameDialog,
    private val fragment: PrivacyPicFragment
) : (String, Int?) -> Unit {
    
    override fun invoke(name: String, id: Int?) {
        Logger2.debug("PrivacyLib", "addFolder $name,$id")
        dialog.lifecycleScope.launch {
            addFolder(name, fragment.viewModel.mimeType)?.let {
                // An id of 1 gives true; null or any other id gives false.
                fragment.viewModel.addFolder(name, it, id == 1)
            }
        }
    }
}
