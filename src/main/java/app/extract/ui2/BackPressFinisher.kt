/*
 * Back-press handler that closes the video preview activity with finishAfterTransition, so its
 * scene transition plays in reverse.
 */
package app.extract.ui2

import androidx.activity.OnBackPressedCallback
import com.ju.wuba.video.browser.extract.view.VideoPreviewActivity

/** 返回键回调：以过渡动画结束 [VideoPreviewActivity]。 */
class BackPressFinisher(private val activity: VideoPreviewActivity) :
    (OnBackPressedCallback) -> Unit {
    /**
     * The callback argument is not used.
     */
    override fun invoke(callback: OnBackPressedCallback) {
        activity.finishAfterTransition()
    }
}
