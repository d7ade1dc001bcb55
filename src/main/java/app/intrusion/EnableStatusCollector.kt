/*
 * On each resume, reads the stored enable flag once and shows the enable panel only while capture
 * is off.
 */
package app.intrusion

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ju.wuba.video.browser.capture.IntrusionCaptureFragment
import app.media.IntrusionSettings

class EnableStatusCollector(
    private val fragment: IntrusionCaptureFragment
) {
    suspend fun collect() {
        // This uses the fragment's lifecycle, not its view's, so a null binding simply skips the
        // update.
        fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            val enable = IntrusionSettings.getIntrusionEnable()
            fragment.binding?.clCaptureEnable?.root?.apply {
                visibility = if (!enable) View.VISIBLE else View.GONE
            }
        }
    }

}
