/*
 * Animates the loading dialog's percent label, then finishes loading if it is still open.
 */
package app.extract.dialog

import com.ju.wuba.video.browser.extract.dialog.ExtractLoadingDialog
import kotlinx.coroutines.delay

suspend fun animateLoading(total: Int, dialog: ExtractLoadingDialog, delay: Long) {
    for (i in 0..total) {
        if (dialog.dismissed) break
        // With total 4, step 1 shows 25% and step 4 shows 100%; integer division drops remainders.
        val progress = (i * 100) / total
        dialog.binding?.tvPercent?.text = "$progress%"
        delay(delay)
    }
    if (!dialog.dismissed) {
        dialog.finishLoading()
    }
}
