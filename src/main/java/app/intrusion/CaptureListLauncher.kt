/*
 * Keeps the capture screen in step with the stored captures: while the fragment's view is resumed,
 * each list the DAO emits is either handed to the adapter or used to choose between the empty
 * panel and the enable panel. Collection stops when the view drops below RESUMED and restarts when
 * it returns.
 */
package app.intrusion

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ju.wuba.video.browser.capture.IntrusionCaptureFragment
import app.media.IntrusionSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

class CaptureListLauncher(
    private val fragment: IntrusionCaptureFragment
) {
    /**
     * Suspends until the view lifecycle is destroyed, so it has to be launched in a coroutine.
     */
    suspend fun collectCaptures() {
        fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            fragment.captureDao.getAll().flowOn(Dispatchers.IO).collect {
                // A non-empty list hides only the empty panel and leaves the enable panel as it
                // is.
                if (it.isNotEmpty()) {
                    fragment.binding?.clCaptureEmpty?.root?.visibility = View.GONE
                    fragment.mAdapter.submitList(it)
                } else if (IntrusionSettings.getIntrusionEnable()) {
                    fragment.binding?.clCaptureEnable?.root?.visibility = View.GONE
                    fragment.binding?.clCaptureEmpty?.root?.visibility = View.VISIBLE
                } else {
                    fragment.binding?.clCaptureEnable?.root?.visibility = View.VISIBLE
                    fragment.binding?.clCaptureEmpty?.root?.visibility = View.GONE
                }
            }
        }
    }
}
