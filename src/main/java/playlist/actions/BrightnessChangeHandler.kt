/*
 * Applies a brightness value to the player activity's window only. It copies the window
 * attributes, sets screenBrightness, then assigns the attributes back so the change takes effect.
 */
package playlist.actions

import com.ju.wuba.video.browser.playlist.PlayListPlayerActivity

class BrightnessChangeHandler(private val activity: PlayListPlayerActivity) :
    Function1<Float, Unit> {

    override fun invoke(value: Float) {
        activity.window.let { window ->
            val params = window.attributes
            params.screenBrightness = (value)
            window.attributes = params
        }
    }
}
