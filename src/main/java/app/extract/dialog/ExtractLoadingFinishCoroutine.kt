/*
 * Waits half a second, fires the completion callback, then dismisses the dialog 5.5 seconds later.
 */
package app.extract.dialog

import com.ju.wuba.video.browser.extract.dialog.ExtractLoadingDialog
import kotlinx.coroutines.delay

suspend fun finishLoadingAfterDelay(dialog: ExtractLoadingDialog) {
    delay(500)
    dialog.onCompleted?.invoke()
    delay(5500)
    dialog.dismissAllowingStateLoss()
}
