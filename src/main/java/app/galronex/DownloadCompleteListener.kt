/*
 * Callback that runs with the saved APK path when a dialog download finishes: it closes the
 * dialog, marks it completed, stores the path, and notifies onApkDownloadComplete before
 * refreshing the button.
 */
package app.galronex

import com.ju.wuba.video.browser.mockabs.GalroNexDownloadBottomSheetDialog
import app.state.DownloadState

class DownloadCompleteListener(
    private val dialog: GalroNexDownloadBottomSheetDialog
) : (String) -> Unit {
    override fun invoke(path: String) {
        dialog.dismissAllowingStateLoss()
        // 下载完成
        dialog.downloadState = DownloadState.DOWNLOAD_COMPLETED
        // 保存apk路径
        dialog.apkPath = path
        dialog.onApkDownloadComplete?.invoke(path)
        dialog.updateDownloadButtonText()
    }
}
