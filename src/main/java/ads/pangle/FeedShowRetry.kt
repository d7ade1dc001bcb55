/*
 * Runnable that FeedAds.showLoaded posts to retry a show on a later main-loop pass, carrying every
 * show argument along.
 */
package ads.pangle

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity

class FeedShowRetry(
    private val activity: AppCompatActivity,
    private val adIndex: Int,
    private val container: ViewGroup,
    private val codeId: String?,
    private val onShow: (() -> Unit)?,
    private val onDismiss: (() -> Unit)?,
    private val onError: ((Throwable) -> Unit)?,
    private val placement: String?,
    private val retriesLeft: Int
) : Runnable {

    /**
     * Each run calls showLoaded with waitForContainer forced on and one fewer retry, so the chain
     * stops when showLoaded sees zero left.
     */
    override fun run() {
        FeedAds.showLoaded(
            activity = activity,
            adIndex = adIndex,
            container = container,
            codeId = codeId,
            waitForContainer = true,
            onShow = onShow,
            onDismiss = onDismiss,
            onError = onError,
            placement = placement,
            retriesLeft = retriesLeft - 1
        )
    }

}
