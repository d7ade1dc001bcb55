/*
 * Runnable that reports a feed render timeout: when run, it asks the shared guard first and, only
 * if allowed, passes an IllegalStateException naming the ad index to the listener.
 */
package ads.pangle

import android.view.ViewGroup
import app.ads.TerminalEventGuard

internal class FeedRenderTimeoutTask(
    private val renderGate: TerminalEventGuard,
    private val adIndex: Int,
    tag: String,
    private val codeId: String,
    private val container: ViewGroup,
    private val listener: FeedEventCallback?
) : Runnable {
    override fun run() {
        if (!renderGate.shouldReportTimeout()) return
        val error = IllegalStateException("Feed render timeout for adIndex=$adIndex")
        listener?.onError(error)
    }
}
