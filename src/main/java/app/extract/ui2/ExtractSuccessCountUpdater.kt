/*
 * Turns a selected-item count into the multi-save button's state, then logs the count whether or
 * not the button exists.
 */
package app.extract.ui2

import app.datastore.Logger2
import com.ju.wuba.video.browser.extract.view.ExtractSuccessActivity
import com.ju.wuba.video.browser.u.gone
import com.ju.wuba.video.browser.u.visible

/**
 * 根据已选中资源数量更新"一键保存到相册"按钮的显示、文案与可用状态。
 * binding 为 null 或 view 为 null 时只记录日志。
 */
class ExtractSuccessCountUpdater(private val activity: ExtractSuccessActivity) :
    (Int) -> Unit {
    override fun invoke(count: Int) {
        // A count of one or more shows and enables the button, makes it fully opaque and puts the
        // count in its label, so 3 ends the label with "(3)". Zero or a negative count hides and
        // disables it.
        if (count >= 1) {
            activity.binding?.btnMultiSave?.apply {
                visible()
                isEnabled = true
                alpha = 1.0f
                text = "一键保存到相册($count)"
            }
        } else {
            activity.binding?.btnMultiSave?.apply {
                gone()
                isEnabled = false
                alpha = 0.5f
                text = "一键保存到相册"
            }
        }
        Logger2.info("LOG_EXTRACT", "the selected resource count is $count")
    }
}
