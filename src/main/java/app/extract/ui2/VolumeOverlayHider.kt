/*
 * Hides the volume and brightness overlay two seconds after the call, unless the coroutine is
 * cancelled first.
 */
package app.extract.ui2

import android.view.View
import com.ju.wuba.video.browser.extract.view.VideoPreviewActivity
import kotlinx.coroutines.delay

/** 2 秒后自动隐藏 VideoPreviewActivity 的音量 / 亮度控制悬浮窗。 */
suspend fun VideoPreviewActivity.hideVolumeOrBrightnessController() {
    delay(2000)
    binding?.groupVolumeOrBrightness?.visibility = View.GONE
}
