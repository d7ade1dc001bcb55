/*
 * Sets up the preview activity's player view. Showing or hiding the controller toggles the system
 * status bar, and volume and brightness gestures change the stream volume or window brightness
 * while updating a shared indicator. Closing finishes the activity, and playback follows the
 * activity lifecycle. The activity's isShowStatusAndNav and volumeOrBrightnessPic fields hold the
 * current state, so the bars and icon change only on transitions. If binding or playerView is
 * null, nothing is set up.
 */
package app.extract.ui2

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.eventFlow
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.Player
import app.media.VolumeUtils
import app.media.hideSystemStatusBar
import app.media.showSystemStatusBar
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.extract.view.VideoPreviewActivity
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

class InitPlayerAction(private val activity:VideoPreviewActivity) {
    fun initPlayer(){
        activity.binding?.playerView?.apply {
            defaultFullScreen = false
            this.eventListener = { player: Player, events: Player.Events ->

            }
            // The first lambda runs when the controller shows and the second when it hides; the
            // flag check skips redundant status bar calls.
            setControllerVisibilityListener({
                if (!activity.isShowStatusAndNav) {
                    activity.isShowStatusAndNav = true
                    activity.showSystemStatusBar()
                }
            }, {
                if (activity.isShowStatusAndNav) {
                    activity.isShowStatusAndNav = false
                    activity.hideSystemStatusBar()
                }

            })
            // The start value comes from VolumeUtils.getProgress, and volume is used as a
            // fraction. With max 15 and volume 0.5, the stream is set to round(7.5) = 8 and the
            // progress bar to 50.
            setVolumeChangeListener(VolumeUtils.getProgress(activity), { volume, action ->
                val ff = (VolumeUtils.getMaxVolume(activity) * volume).roundToInt()

                VolumeUtils.setStreamVolume(activity,ff)
                if (activity.binding?.groupVolumeOrBrightness?.visibility != View.VISIBLE) {
                    activity.binding?.groupVolumeOrBrightness?.visibility = View.VISIBLE
                }
                // Only swap the indicator icon when switching from brightness to volume
                if (activity.volumeOrBrightnessPic!="PIC_VOLUME"){
                    activity.volumeOrBrightnessPic="PIC_VOLUME"
                    activity.binding?.ivVolumeOrBrightness?.setImageResource(R.drawable.ic_volume_gray_24dp)
                }
                activity.binding?.pbVolumeOrBrightness?.progress = (volume * 100).roundToInt()

                activity.dismissVolumeOrBrightnessControllerRun()
            })
            // Brightness starts at 0.5 and is also used as a fraction, so 0.3 gives progress 30.
            setBrightnessChangeListener(0.5f, { brightness ->
                activity.window.apply {
                    // The attributes are reassigned after editing, because the window applies new
                    // layout params only when they are set back.
                    val windowManager = attributes;
                    windowManager.screenBrightness = brightness;
                    attributes = windowManager;
                }
                if (activity.binding?.groupVolumeOrBrightness?.visibility != View.VISIBLE) {
                    activity.binding?.groupVolumeOrBrightness?.visibility = View.VISIBLE
                }
                if (activity.volumeOrBrightnessPic!="PIC_BRIGHTNESS"){
                    activity.volumeOrBrightnessPic="PIC_BRIGHTNESS"
                    activity.binding?.ivVolumeOrBrightness?.setImageResource(R.drawable.ic_brightness_gray_24dp)

                }
                activity.binding?.pbVolumeOrBrightness?.progress = (brightness * 100).roundToInt()

                activity.dismissVolumeOrBrightnessControllerRun()

            })
            setOnCloseListener {
                activity.finish()
            }
            setOnFullScreenChangeListener { Boolean ->
            }
            // Loads mResourceUrl starting at position 0.
            activity.binding?.playerView?.prepare(activity.mResourceUrl, 0)
            activity.lifecycleScope.launch {
                activity.lifecycle.eventFlow.collect {
                    // An exception from play, pause or release is printed, and collection goes on
                    // for later lifecycle events.
                    runCatching {

                        when (it) {
                            Lifecycle.Event.ON_RESUME -> this@apply.play()
                            Lifecycle.Event.ON_PAUSE -> this@apply.pause()
                            Lifecycle.Event.ON_DESTROY -> this@apply.release()
                            else -> {}
                        }
                    }.onFailure {
                        it.printStackTrace()
                    }
                }
            }
        }
    }
}
