/*
 * Sets up the activity's player view when a video path is present. It wires callbacks that keep
 * the system bars, stream volume, window brightness and the back and import buttons in step with
 * the player, then prepares playback from position 0. It also ties pause, resume and release to
 * the activity's lifecycle events. The callbacks share activity state: isShowStatusAndNav keeps
 * repeated show or hide calls from toggling the bars again, and controlMode records which icon the
 * shared volume and brightness overlay shows. VR videos start in full screen, stay paused on
 * resume and finish the activity on close.
 */
package app.video.browser

import com.ju.wuba.video.browser.R
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.eventFlow
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.Player
import app.media.VolumeUtils
import app.media.hideSystemStatusBar
import app.media.showSystemStatusBar
import com.ju.wuba.video.browser.baselib.base.BaseVideoActivity
import com.ju.wuba.video.browser.baselib.widget.BaseConversionPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

class InitPlayerJob(
    private val activity: BaseVideoActivity
) {
    suspend fun run() {
        // For VR the buttons are hidden at once, but a later exit from full screen through
        // FullScreenChangeCallback shows them again.
        if(activity.mIsVrVideo){
            activity.binding?.ivBack?.visibility=View.GONE
            activity.binding?.tvImport?.visibility=View.GONE
        }

        // With a null path nothing is set up: no listeners, no prepare call and no lifecycle
        // collector.
        if (activity.mVideoPath != null) {
            activity.binding?.playerView?.run {
                if(activity.mIsVrVideo){
                    setDefaultFullScreen(true)
                }else{
                    setDefaultFullScreen(false)
                }
                setEventListener(PlayerEventsNoOp)
                setControllerVisibilityListener(ShowControlsCallback(activity),HideControlsCallback(activity))
                // The volume slider starts from the current level read through VolumeUtils, while
                // brightness always starts at a fixed 0.5.
                setVolumeChangeListener(VolumeUtils.getProgress(activity),VolumeChangeCallback(activity))
                setBrightnessChangeListener(0.5f,BrightnessChangeCallback(activity))
                setOnCloseListener(CloseCallback(activity))
                setOnFullScreenChangeListener(FullScreenChangeCallback(activity))
                activity.binding?.playerView?.prepare(activity.mVideoPath.toString(), 0L)
                // Inside launch, this is the new coroutine's scope and this@run is the player
                // view. Collection ends when lifecycleScope is cancelled on destroy.
                activity.lifecycleScope.launch { activity.lifecycle.eventFlow.collect(LifecycleEventCollector(this,this@run,activity)) }
            }
        }
    }

    /**
     * Every player event is accepted and ignored.
     */
    object PlayerEventsNoOp : (Player, androidx.media3.common.Player.Events) -> Unit {
        override fun invoke(p1: Player, p2: androidx.media3.common.Player.Events) {
        }
    }
    class ShowControlsCallback(
        private val activity: BaseVideoActivity
    ) : () -> Unit {
        override fun invoke() {
            // The flag check makes repeated show callbacks do nothing until a hide callback clears
            // the flag.
            if (!activity.isShowStatusAndNav) {
                activity.isShowStatusAndNav = true
                activity.showSystemStatusBar()
            }
        }
    }
    class HideControlsCallback(
        private val activity: BaseVideoActivity
    ) : () -> Unit {
        override fun invoke() {
            if (activity.isShowStatusAndNav) {
                activity.isShowStatusAndNav = false
                activity.hideSystemStatusBar()
            }
        }
    }
    class VolumeChangeCallback(
        private val activity: BaseVideoActivity
    ) : (Float, Float) -> Unit {
        override fun invoke(p1: Float, p2: Float) {
            // p1 is used as a fraction of the maximum stream volume, so a maximum of 15 with p1 =
            // 0.4 gives 6.
            val targetVolume=(VolumeUtils.getMaxVolume(activity)*p1).roundToInt()
            VolumeUtils.setStreamVolume(activity,targetVolume)

            if(activity.binding?.groupVolumeOrBrightness?.visibility!=View.VISIBLE){
                activity.binding?.groupVolumeOrBrightness?.visibility=View.VISIBLE
            }
            // The icon is reset only when the overlay switches from brightness to volume, not on
            // every drag step.
            if(activity.controlMode!="PIC_VOLUME"){
                activity.controlMode="PIC_VOLUME"
                activity.binding?.ivVolumeOrBrightness?.setImageResource(R.drawable.ic_volume_gray_24dp)
            }

            // The same fraction drives the percentage bar, so 0.4 becomes 40.
            activity.binding?.pbVolumeOrBrightness?.progress=(p1*100).roundToInt()

            // Called after every change, including the first one that made the overlay visible.
            activity.dismissVolumeOrBrightnessControllerRun()
        }
    }
    class BrightnessChangeCallback(
        private val activity: BaseVideoActivity
    ) : (Float) -> Unit {
        override fun invoke(p1: Float) {
            // The attributes are changed and then assigned back, because the window applies the
            // new brightness only when its attributes are set again.
            val attributes = activity.window.attributes
            attributes.screenBrightness=p1
            activity.window.attributes=attributes

            if(activity.binding?.groupVolumeOrBrightness?.visibility!=View.VISIBLE){
                activity.binding?.groupVolumeOrBrightness?.visibility=View.VISIBLE
            }
            if(activity.controlMode!="PIC_BRIGHTNESS"){
                activity.controlMode="PIC_BRIGHTNESS"
                activity.binding?.ivVolumeOrBrightness?.setImageResource(R.drawable.ic_brightness_gray_24dp)
            }

            // Brightness 0.5 shows as 50 on the shared bar.
            activity.binding?.pbVolumeOrBrightness?.progress=(p1*100).roundToInt()


            activity.dismissVolumeOrBrightnessControllerRun()
        }
    }
    class CloseCallback(
        private val activity: BaseVideoActivity
    ) : () -> Unit {
        override fun invoke() {
            // For non-VR videos, close does nothing here.
            if(activity.mIsVrVideo){
                activity.finish()
            }
        }
    }
    class FullScreenChangeCallback(
        private val activity: BaseVideoActivity
    ) : (Boolean) -> Unit   {
        override fun invoke(p1: Boolean) {
            // Entering full screen hides both buttons and leaving shows them, VR videos included.
            activity.binding?.ivBack?.visibility = if(p1) View.GONE else View.VISIBLE
            activity.binding?.tvImport?.visibility = if(p1) View.GONE else View.VISIBLE
        }
    }
    // Pauses, resumes or releases the player following the activity lifecycle.
    class LifecycleEventCollector(
        private val scope: CoroutineScope,
        private val player: BaseConversionPlayer,
        private val activity: BaseVideoActivity
    ) : FlowCollector<Lifecycle.Event> {

        override suspend fun emit(value: Lifecycle.Event) {
            try {
                // Events other than pause, resume and destroy are ignored.
                when (value) {
                    Lifecycle.Event.ON_PAUSE -> {
                        player.pause()
                    }

                    Lifecycle.Event.ON_RESUME -> {
                        // VR videos are paused on resume rather than played.
                        if(activity.mIsVrVideo){
                            player.pause()
                        }
                        else{
                            player.play()
                        }
                    }

                    Lifecycle.Event.ON_DESTROY -> {
                        player.release()
                    }

                    else -> {}
                }
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
        }
    }
}
