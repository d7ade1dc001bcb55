/*
 * Express ad render and lifecycle callbacks, each with an empty default so implementers override
 * only what they need.
 */
package ads.pangle

import android.view.View

interface ExpressAdListener {
    fun onRenderSuccess(view: View, width: Float, height: Float) {}
    fun onRenderFail(code: Int, message: String?) {}
    fun onShow() {}
    fun onClick() {}
    fun onDismiss() {}
    fun onError(error: Throwable) {}
}
