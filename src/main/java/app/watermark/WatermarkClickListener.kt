/*
 * Handles clicks in the watermark fragment, choosing one of three behaviors by action. Action 0
 * has the fragment check storage permission before adding a video, and action 1 does the same
 * before adding an image. Any other value starts the watermarking coroutine with the chosen image
 * and video.
 */
package app.watermark

import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.ju.wuba.video.browser.R
import com.renbera.videowatermark.ui.OnAddImageClick
import com.renbera.videowatermark.ui.OnAddVideoClick
import com.renbera.videowatermark.ui.VideoAddWaterMarkFragment
import kotlinx.coroutines.launch

class WatermarkClickListener(
    val fragment: VideoAddWaterMarkFragment,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                fragment.checkStoragePermission(OnAddVideoClick(fragment))
            }
            1 -> {
                fragment.checkStoragePermission(OnAddImageClick(fragment))
            }
            else -> {
                // Both a video and an image must be chosen before the watermark is applied
                val video = fragment.selectedVideo?.uri()
                        ?: return Toast.makeText(fragment.context,
                            R.string.watermark_select_video_tip, Toast.LENGTH_SHORT).show()
                // The video is checked first, so if neither is chosen only the video tip appears.
                // Each toast returns from onClick, so nothing is launched.
                val image = fragment.selectedImage?.uri()
                    ?: return Toast.makeText(fragment.context,
                        R.string.watermark_select_image_tip, Toast.LENGTH_SHORT).show()
                // Because it runs on the fragment's lifecycleScope, the work is cancelled when
                // that lifecycle is destroyed.
                fragment.lifecycleScope.launch(block = AddMarkOnVideoCoroutine(fragment, image, video))
            }
        }
    }
}
