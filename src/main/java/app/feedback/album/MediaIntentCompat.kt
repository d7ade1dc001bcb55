package app.feedback.album

import android.content.Intent
import androidx.annotation.RequiresApi
import com.ju.wuba.video.browser.feedback.data.LocalMedia

/**
 * The typed extra lookup of Android 13 (API 33) for the media list a preview is opened with.
 */
object MediaIntentCompat {
    /** The media under "previewDataList"; null when the intent carries none. */
    @RequiresApi(33)
    fun parcelableArrayListExtra(intent: Intent): ArrayList<LocalMedia>? =
        intent.getParcelableArrayListExtra("previewDataList", LocalMedia::class.java)
}
