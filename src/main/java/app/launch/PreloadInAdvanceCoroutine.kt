/*
 * Stores the activity's preloadFlags result into its preloadResult when run.
 */
package app.launch

import com.ju.wuba.video.browser.open.OpenActivity

class PreloadInAdvanceCoroutine(
    private val activity: OpenActivity
) {
    suspend fun run() {
        activity.preloadResult = activity.preloadFlags()
    }
}
