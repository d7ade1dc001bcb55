/*
 * Applies a brightness fraction from a gesture to the activity window's screen brightness.
 */
package privacy.activity.support

import com.ju.wuba.video.browser.privacy.activity.VideoPlayActivity

class BrightnessChangeListener(private val activity: VideoPlayActivity) : (Float) -> Unit {
    override fun invoke(percent: Float) {
        val window = activity.window
        val attributes = activity.window.attributes
        // The attributes must be assigned back to the window for the change to take effect.
        attributes.screenBrightness = percent
        window.attributes = attributes
    }
}
