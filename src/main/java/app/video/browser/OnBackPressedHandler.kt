/*
 * Back-press handler for the video activity: it finishes at once when the video is saved,
 * otherwise it shows a tips dialog first.
 */
package app.video.browser

import androidx.activity.OnBackPressedCallback

import com.ju.wuba.video.browser.baselib.base.BaseVideoActivity
import com.ju.wuba.video.browser.baselib.dialog.VideoConversionTipsDialog

// 已保存时直接关闭，否则先弹出提示
class OnBackPressedHandler(
    private val activity: BaseVideoActivity
) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        if (activity.isSaved) {
            activity.finish()
        } else {
            val dialog = VideoConversionTipsDialog.newInstance()
            // The activity closes only when this confirm callback runs.
            dialog.onConfirm = {
                activity.finish()
            }
            dialog.show(activity.supportFragmentManager, "tips")
        }
    }
}
