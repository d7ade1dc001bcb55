/*
 * Callback for a failed dialog download: it resets the state to NOT_STARTED so the download can
 * begin again, then refreshes the button.
 */
package app.galronex

import android.widget.Toast
import com.ju.wuba.video.browser.mockabs.GalroNexDownloadBottomSheetDialog
import app.state.DownloadState

class DownloadErrorListener(
    private val dialog: GalroNexDownloadBottomSheetDialog
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        dialog.downloadState = DownloadState.NOT_STARTED
        // requireContext throws when the dialog is not attached, so the toast shows only while it
        // is added.
        if (dialog.isAdded) {
            Toast.makeText(
                dialog.requireContext(),
                "下载失败:" + it.message,
                Toast.LENGTH_SHORT
            ).show()
        }
        dialog.updateDownloadButtonText()
    }
}
