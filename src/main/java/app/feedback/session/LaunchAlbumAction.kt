/*
 * Opens the album screen for a result and hands the outcome to the form activity. The callback
 * always clears selectedMedia, adds one LocalMedia only on RESULT_OK with data, then calls
 * analyticalSelectResults, so cancelling passes an empty list.
 */
package app.feedback.session

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.ju.wuba.video.browser.feedback.data.LocalMedia
import com.ju.wuba.video.browser.feedback.ui.FeedbackFormActivity
import com.ju.wuba.video.browser.feedback.ui.album.AlbumActivity

class LaunchAlbumAction(
    private val activity: FeedbackFormActivity,
) : () -> Unit {
    override fun invoke() {
        val intent = Intent(activity, AlbumActivity::class.java)
        activity.startForResult(intent) { code, result ->
            activity.selectedMedia.clear()
            if (code == Activity.RESULT_OK && result != null) {
                // Null when the extra is missing; it is still stored.
                val path = result.getParcelableExtra<Uri>("EXTRA_PATH")
                val isVideo = result.getBooleanExtra("IS_VIDEO", false)
                activity.selectedMedia.add(LocalMedia(path, isVideo))
            }
            activity.analyticalSelectResults(activity.selectedMedia)
        }
    }
}
