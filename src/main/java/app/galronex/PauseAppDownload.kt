/*
 * Pauses the shared DownloadController, then marks the dialog NOT_COMPLETED and redraws its
 * button; it must run in a coroutine.
 */
package app.galronex

import com.ju.wuba.video.browser.mockabs.GalroNexDownloadBottomSheetDialog
import app.download.DownloadController
import app.state.DownloadState

/**
 * 暂停下载并刷新界面
 */
 suspend fun GalroNexDownloadBottomSheetDialog.pauseAppDownload() {
    DownloadController.pause()
    downloadState = DownloadState.NOT_COMPLETED
    updateDownloadButtonText()
}
