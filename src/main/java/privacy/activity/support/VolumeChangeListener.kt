/*
 * Maps a gesture volume fraction onto the stream's integer volume range; the indicator fraction is
 * not used.
 */
package privacy.activity.support

import app.datastore.maxVolume
import app.datastore.setStreamVolume
import com.ju.wuba.video.browser.privacy.activity.VideoPlayActivity
import kotlin.math.roundToInt

class VolumeChangeListener(private val activity: VideoPlayActivity) : (Float, Float) -> Unit {
    override fun invoke(valuePercent: Float, indicatorPercent: Float) {
        // With maxVolume 15 and valuePercent 0.5, 7.5 rounds to 8.
        activity.setStreamVolume(
            (activity.maxVolume * valuePercent).roundToInt()
        )
    }
}
