/*
 * Callback that stores each progress value on the dialog and redraws its download button text.
 */
package app.galronex

import com.ju.wuba.video.browser.mockabs.GalroNexDownloadBottomSheetDialog

class DownloadProgressListener(private val dialog: GalroNexDownloadBottomSheetDialog) :
    (Int) -> Unit {
    override fun invoke(progress: Int) {
        // 更新进度条
        dialog.downloadProgress = progress
        dialog.updateDownloadButtonText()
    }
}
