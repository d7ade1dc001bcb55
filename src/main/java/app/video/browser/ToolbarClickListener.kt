/*
 * Toolbar click listener: action 0 sends a back press, and any other value confirms and then saves
 * the video to the album.
 */
package app.video.browser

import android.view.View

import com.ju.wuba.video.browser.baselib.base.BaseVideoActivity
import com.ju.wuba.video.browser.baselib.dialog.VideoConversionTipsConfirmDialog

// action：0 -> 返回，其他 -> 保存
class ToolbarClickListener(
    private val activity: BaseVideoActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> { // 返回
                // Goes through the dispatcher so registered callbacks, such as the unsaved check,
                // still run.
                activity.onBackPressedDispatcher.onBackPressed()
            }
            else -> { // 保存（默认）
                val dialog = VideoConversionTipsConfirmDialog.newInstance()
                // Marks the activity saved first, so a later back press finishes without the tips
                // dialog.
                dialog.onConfirm = {
                    activity.isSaved = true
                    if (activity.mConvertPath != null) {
                        activity.saveToAlbum(activity.mConvertPath.toString())
                    } else {
                        activity.saveToAlbum(activity.mVideoPath.toString())
                    }
                }
                dialog.show(activity.supportFragmentManager, "videoConfirm")
            }
        }
    }
}
