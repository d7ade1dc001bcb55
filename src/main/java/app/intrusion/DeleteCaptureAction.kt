package app.intrusion

import androidx.lifecycle.lifecycleScope
import com.ju.wuba.video.browser.baselib.dialog.DeleteDialog
import com.ju.wuba.video.browser.capture.IntrusionCaptureFragment
import com.ju.wuba.video.browser.capture.data.IntrusionCapture
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class DeleteCaptureAction(
    private val dialog: DeleteDialog,
    private val fragment: IntrusionCaptureFragment,
    private val capture: IntrusionCapture
) : Function0<Unit> {
    override fun invoke() {
        delete()
    }

    private fun delete() {
        // Runs on the capture screen's lifecycle scope: the dialog is dismissed as soon as this
        // starts, and on its scope the work was cancelled after the DAO delete, leaving the file
        // and the adapter row behind.
        fragment.lifecycleScope.launch(Dispatchers.IO) {
            fragment.captureDao.delete(capture)
            File(capture.filePath).apply { delete() }
            withContext(Dispatchers.Main) {
                // Adapter changes must happen on the main thread, so only this step leaves IO.
                fragment.mAdapter.remove(capture)
            }
        }
    }
}
