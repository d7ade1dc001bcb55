/*
 * Checks the clipboard for a link once the screen reaches RESUMED. It updates the UI state and
 * shows the clipboard dialog, and the activity's clipboardChecked flag limits this to one check.
 */
package app.extract.ui2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.clientutil.ClipboardUrlReader
import app.datastore.Logger2
import com.ju.wuba.video.browser.extract.view.ExtractLinkActivity
import kotlinx.coroutines.delay

/**
 * 界面恢复时检查一次剪贴板链接
 */
class ExtractUiStateCollector(private val activity: ExtractLinkActivity) {
    suspend fun collect() {
        activity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            if (activity.clipboardChecked) {
                return@repeatOnLifecycle
            }

            //延迟一下
            delay(300)


            val clientUrl = ClipboardUrlReader.getClipboardUrl().also {
                it?.let {
                    Logger2.info("ClientUrl", "Detected new URL: $it")
                }
            }

            activity.updateUiState(false, clientUrl)
            activity.showClipboardDialog(clientUrl)
            // The flag is set only after the dialog call. A pause that cancels the block during
            // the 300 ms delay therefore leads to a fresh check on the next resume.
            activity.clipboardChecked = true
        }
    }
}
