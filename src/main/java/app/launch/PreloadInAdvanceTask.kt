/*
 * Runs the activity's flag preload and stores the result on the activity.
 */
package app.launch

import com.ju.wuba.video.browser.open.CalculatorEntryActivity

class PreloadInAdvanceTask(private val activity: CalculatorEntryActivity) {
    suspend operator fun invoke() {
        val result = activity.preloadFlags()
        activity.preloadResult = result
    }
}
