/*
 * Packs one sniffSnickedCoroutine call for an activity and its dialog into a suspending function
 * object, so it can be passed as a coroutine block.
 */
package extract

import app.media.extract.sniffSnickedCoroutine
import com.ju.wuba.video.browser.browser.SearchWebActivity
import com.ju.wuba.video.browser.extract.dialog.ExtractLoadingDialog
import kotlinx.coroutines.CoroutineScope

/**
 * Launched by SearchWebActivity once the loading dialog completes: collects the page's sniffed
 * images and videos and opens the result screen (see sniffSnickedCoroutine).
 */
class SniffCompletionTask(
    private val activity: SearchWebActivity,
    private val dialog: ExtractLoadingDialog
) : suspend (CoroutineScope) -> Unit {

    /**
     * Each invocation runs a fresh sniff pass.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        sniffSnickedCoroutine(activity, dialog)
    }
}
