/*
 * Top-level ad helpers that forward to whatever AdRuntimeDelegate is registered in AdRuntime, plus
 * a View extension that fits a view to a target width. Each forwarding call does nothing while no
 * delegate is registered, because AdRuntime.get() then returns null.
 */
package app.ad2

import android.graphics.Point
import android.util.SparseArray
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.media.ScreenMetricsHolder
import app.util3.getDp
import kotlinx.coroutines.launch

fun load(slotId: Int, index: Int) {
    SparseArray<Point>().put(2, Point(index, 0))
    AdRuntime.get()?.load(slotId, index)
}

typealias AdShowCallback = () -> Unit
typealias AdCloseCallback = () -> Unit

fun View.scaleTo(width: Float): View {
    // An unmeasured view, or one already at the target width, is only measured, with the width as
    // an upper bound and the screen height as an unconstrained hint, and is not scaled.
    if (measuredWidth <= 0 || measuredWidth == width.toInt()) {
        measure(
            View.MeasureSpec.makeMeasureSpec(width.toInt(), View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(
                ScreenMetricsHolder.instance.getScreenHeight(),
                View.MeasureSpec.UNSPECIFIED
            )
        )
        return this
    }

    // The view is only ever enlarged: with measuredWidth 300 and width 600 the scale is 2 and a
    // measured height of 100 becomes 200, while a width of 200 leaves the scale at 1.
    val scale = 1f.coerceAtLeast(width / measuredWidth)

    pivotX = 0f
    pivotY = 0f
    scaleX = scale
    scaleY = scale

    val newWidth = width.toInt()
    val newHeight = (measuredHeight * scale).toInt()
    measure(
        View.MeasureSpec.makeMeasureSpec(newWidth, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(newHeight, View.MeasureSpec.EXACTLY)
    )

    return this
}

fun AppCompatActivity.showInfoAd(
    slotId: Int,
    frame: FrameLayout,
    width: Float = ScreenMetricsHolder.instance.getScreenWidth() - getDp(20) * 2,
    onShow: AdShowCallback? = null,
    onClose: AdCloseCallback? = null
) {
    // The call runs in the activity's lifecycleScope, so the launched work is cancelled when the
    // activity is destroyed.
    lifecycleScope.launch {
        AdRuntime.get()?.showLoaded(
            activity = this@showInfoAd,
            slotId = slotId,
            group = frame,
            requestId = null,
            onShow = onShow,
            onClose = onClose
        )
    }
}

fun AppCompatActivity.showInterAd(slotId: Int, onShow: AdShowCallback? = null) {
    this.lifecycleScope.launch {
    }
}
