/*
 * Picks the ad card and frame pair from entranceMainFlag, sizes the frame, shows the card and asks
 * FeedAds to fill the frame.
 */
package app.intrusion

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import ads.pangle.FeedAds
import com.ju.wuba.video.browser.capture.IntrusionCaptureFragment
import app.util3.dp

/**
 * Shows one feed ad of the given slot in the enable prompt's ad frame (the main-entrance frame
 * when opened from the main page), the frame widthDp wide.
 */
fun IntrusionCaptureFragment.load(adIndex: Int, widthDp: Int) {
    // Returns without showing anything when the host is not an AppCompatActivity or the view
    // binding is gone.
    val activity = activity as? AppCompatActivity ?: return
    val enableStatus = binding?.clCaptureEnable ?: return
    val (card, frame) = if (entranceMainFlag) {
        enableStatus.adFrameContainerMain to enableStatus.adFrameMain
    } else {
        enableStatus.adFrameContainer to enableStatus.adFrame
    }
    // The width is set before loading, so the ad is laid out at the same widthDp it is requested
    // with.
    frame.layoutParams = frame.layoutParams.apply { width = widthDp.dp.toInt() }
    card.visibility = View.VISIBLE
    FeedAds.loadAndShow(
        activity = activity,
        slotId = adIndex,
        container = frame,
        widthDp = widthDp,
        // A failed ad leaves no empty card behind.
        onError = { card.visibility = View.GONE },
    )
}
