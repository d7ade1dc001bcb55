/*
 * Opens the converted output in the player: it resolves a playable path for the output file and
 * launches BaseVideoActivity with the album-video title and both paths.
 */
package conversion.ui

import com.ju.wuba.video.browser.baselib.base.BaseVideoActivity
import com.selneno.video.conversion.R
import com.selneno.video.conversion.VideoConversionProgressActivity
import id.VideoConvertHelper

class ConversionPreviewCoroutine(
    private val activity: VideoConversionProgressActivity,
    private val outputPath: String
) {
    suspend fun run() {
        val title = activity.getString(R.string.media_album_video)
        val playablePath = VideoConvertHelper.getPlayablePath(activity, outputPath)
        activity.startActivity(BaseVideoActivity.newIntent(activity, title, playablePath.toString(), outputPath))
        // Finishing removes the progress screen from the back stack, so Back from the player skips
        // it.
        activity.finish()
    }
}
