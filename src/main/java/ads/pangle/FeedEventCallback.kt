/*
 * Feed render, show and dismiss events with no-op defaults, so callers override only what they
 * need.
 */
package ads.pangle

import android.view.View

abstract class FeedEventCallback {
    open fun onRenderSuccess(view: View, width: Float, height: Float) {}
    open fun onRenderFail(code: Int, message: String?) {}
    open fun onShow(view: View) {}
    open fun onClick() {}
    open fun onDismiss() {}
    open fun onError(error: Throwable) {}
}
