/*
 * Turns a gesture percentage into an absolute stream volume by scaling the device's maximum volume
 * and applying the result.
 */
package playlist.actions

import com.ju.wuba.video.browser.playlist.PlayListPlayerActivity
import kotlin.math.roundToInt
import app.media.VolumeUtils.getMaxVolume
import app.media.setStreamVolume

class VolumeChangeHandler(private val activity: PlayListPlayerActivity) :
    Function2<Float, Float, Unit> {

    override fun invoke(percent: Float, delta: Float) {
        // Rounds to the nearest step. For example, a maximum of 15 with percent 0.5 gives 7.5,
        // which rounds to 8.
        val targetVolume = (getMaxVolume(activity) * percent).roundToInt()
        activity.setStreamVolume(targetVolume)
    }
}
