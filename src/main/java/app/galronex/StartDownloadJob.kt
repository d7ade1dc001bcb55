/*
 * A suspend function object taking a CoroutineScope, so it fits wherever a suspend scope block is
 * taken. Invoking it calls only the sheet's resumeAppDownload and ignores the scope.
 */
package app.galronex

import com.ju.wuba.video.browser.mockabs.GalroNexDownloadBottomSheetDialog
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Download button tapped on a paused download: resumes the APK download (run in the sheet's scope).
 */
class StartDownloadJob(
    private val dialog: GalroNexDownloadBottomSheetDialog,
    private val completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        dialog.resumeAppDownload()
    }
}
