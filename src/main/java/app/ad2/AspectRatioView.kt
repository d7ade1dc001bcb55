/*
 * Sizes an ad view's height from its container's usable width and an AspectRatio.
 * attachRenderedView moves the view into the container, then applies the height at once and again
 * after the next layout pass through applyAspectHeight. Both paths use measureHeightPx to choose a
 * width and heightPx to turn it into a height.
 */
package app.ad2

import android.view.View
import android.view.ViewGroup
import kotlin.math.roundToInt

/**
 * 根据宽高比调整 view 的高度（原地修改）。
 */
internal fun applyAspectHeight(group: ViewGroup, view: View, aspectRatio: AspectRatio) {
    val heightPx = measureHeightPx(group, aspectRatio)
    // Zero means there is no usable width yet, so the existing params are kept and the posted
    // retry gets another chance.
    if (heightPx <= 0) return
    val lp = view.layoutParams ?: ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        heightPx
    )
    if (lp.width == ViewGroup.LayoutParams.MATCH_PARENT && lp.height == heightPx) {
        view.requestLayout()
        return
    }
    lp.width = ViewGroup.LayoutParams.MATCH_PARENT
    lp.height = heightPx
    view.layoutParams = lp
}

/**
 * 将已渲染 view 放入容器，并按宽高比设置高度。
 */
fun attachRenderedView(container: ViewGroup, view: View, aspectRatio: AspectRatio) {
    (view.parent as? ViewGroup)?.removeView(view)
    container.removeAllViews()
    val heightPx = measureHeightPx(container, aspectRatio)
    container.addView(
        view,
        ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            if (heightPx > 0) heightPx else ViewGroup.LayoutParams.WRAP_CONTENT
        )
    )
    applyAspectHeight(container, view, aspectRatio)
    // Posted so it runs after the container has been laid out and its real width is known.
    container.post {
        applyAspectHeight(container, view, aspectRatio)
    }
}

/**
 * 根据容器可用宽度和广告比例计算高度（px）。
 */
private fun measureHeightPx(group: ViewGroup, aspectRatio: AspectRatio): Int {
    val containerWidth = when {
        group.width > 0 -> group.width
        group.measuredWidth > 0 -> group.measuredWidth
        // Positive only for a fixed size, because MATCH_PARENT and WRAP_CONTENT are negative
        // constants.
        group.layoutParams?.width?.let { it > 0 } == true -> group.layoutParams.width
        else -> group.resources.displayMetrics.widthPixels
    }
    val imageWidthPx = (containerWidth - group.paddingLeft - group.paddingRight).coerceAtLeast(0)
    return heightPx(imageWidthPx, aspectRatio)
}

fun heightPx(imageWidthPx: Int, aspectRatio: AspectRatio): Int {
    if (imageWidthPx <= 0) return 0
    // Example: a width of 1000 px at 16:9 gives 562.5, which rounds to 563.
    return (imageWidthPx * aspectRatio.heightUnit / aspectRatio.widthUnit).roundToInt()
}

fun heightDp(imageWidthDp: Int,aspectRatio: AspectRatio):Int{
    if (imageWidthDp <= 0) return 0
    return (imageWidthDp * aspectRatio.heightUnit / aspectRatio.widthUnit).roundToInt()
}
