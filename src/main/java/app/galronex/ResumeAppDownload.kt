/*
 * Resumes the DownloadController, marks the dialog DOWNLOADING and redraws its button; being
 * suspend, it needs a coroutine.
 */
package app.galronex

import com.ju.wuba.video.browser.mockabs.GalroNexDownloadBottomSheetDialog
import app.download.DownloadController
import app.state.DownloadState

/**
 * 继续下载并刷新界面
 */
 suspend fun GalroNexDownloadBottomSheetDialog.resumeAppDownload() {
    DownloadController.resume()
    downloadState = DownloadState.DOWNLOADING
    updateDownloadButtonText()
}
