package app.feedback.album

import android.content.Intent
import androidx.annotation.RequiresApi
import com.ju.wuba.video.browser.capture.data.IntrusionCapture
import com.ju.wuba.video.browser.privacy.bean.PrivacyMedia

/**
 * The typed extra lookups of Android 13 (API 33) for the media lists an import hands back, and
 * for the capture a preview opens.
 */
object IntentCompat {
    /** The imported media under "RESULT_DATES"; null when the intent carries none. */
    @RequiresApi(33)
    fun getResultDatesExtra(intent: Intent): ArrayList<PrivacyMedia>? =
        intent.getParcelableArrayListExtra("RESULT_DATES", PrivacyMedia::class.java)

    /** The capture under the "capture" extra; null when the intent carries none. */
    @RequiresApi(33)
    fun getCaptureExtra(intent: Intent): IntrusionCapture? =
        intent.getParcelableExtra("capture", IntrusionCapture::class.java)
}
