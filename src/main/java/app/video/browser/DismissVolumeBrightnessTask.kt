/*
 * Hides the volume/brightness overlay two seconds after the call starts, if the activity binding
 * exists.
 */
package app.video.browser

import android.view.View

import kotlinx.coroutines.delay

import com.ju.wuba.video.browser.baselib.base.BaseVideoActivity

class DismissVolumeBrightnessTask (private val activity : BaseVideoActivity){

    suspend fun dismissVolumeOrBrightness() {
        delay(2000)
        activity.binding?.groupVolumeOrBrightness?.visibility = View.GONE
    }
}
