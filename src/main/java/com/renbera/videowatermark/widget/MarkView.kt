/*
 * Previews a watermark bitmap over a video area inside the view. The video area, contentRect, is
 * videoWidth by videoHeight fitted centered-inside the view bounds, and it is recomputed in
 * onSizeChanged and in setVideoSize. onDraw sizes the mark as a fraction of that area's width
 * while keeping the bitmap's aspect ratio. It then places the mark at one of five positions, inset
 * by a margin that is also a fraction of the width. setBitmap and setVideoSize each invalidate the
 * view to trigger a redraw.
 */
package com.renbera.videowatermark.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import app.video.convert.MarkPosition.MarkPositionItem
import app.media.BitmapUtils

class MarkView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) :
    View(context, attrs, defStyle) {

    private var bitmap: Bitmap? = null
    var scale = 0f
    var margin = 0f
    /**
     * The default of 1 keeps the video size nonzero until setVideoSize supplies the real one.
     */
    var videoWidth = 1
    var videoHeight = 1

    /**
     * 中心输出后的显示大小
     */
    val contentRect = RectF()
    var position: MarkPositionItem = MarkPositionItem.TOP_LEFT

    private val paintImage by lazy {
        Paint().apply {
            isAntiAlias = true
        }
    }
    private val rectF by lazy {
        RectF()
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val bitmap = bitmap
        if (bitmap == null || bitmap.isRecycled) return

        val mark = bitmap

        val contentRectRect = contentRect
        // Margin and mark size both scale with the area's width only. For example, a 1000 px wide
        // area with margin 0.05 and scale 0.2 gives a 50 px inset and a 200 px wide mark, and a
        // 400x200 bitmap then draws 100 px tall.
        val margin = contentRectRect.width() * margin
        val markWidth = scale * contentRectRect.width()
        val markHeight = markWidth * mark.height / mark.width

        rectF.set(0f, 0f, markWidth, markHeight)

        canvas.save()
        // Offsets are measured from the video area's top-left corner. save and restore keep these
        // translations from leaking into later drawing.
        canvas.translate(contentRectRect.left, contentRectRect.top)
        val width = contentRectRect.width()
        val height = contentRectRect.height()
        when (position) {
            MarkPositionItem.TOP_LEFT -> {
                canvas.translate(margin, margin)
            }

            MarkPositionItem.TOP_RIGHT -> {
                canvas.translate(width - margin - markWidth, margin)
            }

            MarkPositionItem.BOTTOM_LEFT -> {
                canvas.translate(margin, height - margin - markHeight)
            }

            MarkPositionItem.BOTTOM_RIGHT -> {
                canvas.translate(width - margin - markWidth, height - margin - markHeight)
            }

            MarkPositionItem.CENTER -> {
                // The center position ignores the margin: it moves to the area's middle, then back
                // by half the mark's size.
                canvas.translate(width / 2f, height / 2f)
                canvas.translate(-markWidth / 2f, -markHeight / 2f)
            }
        }

        // A null source rect draws the whole bitmap scaled into rectF, whose origin the
        // translations above have moved.
        canvas.drawBitmap(mark, null, rectF, paintImage)

        canvas.restore()

    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val rect =
            Rect(0, 0, w, h)
        BitmapUtils.calculateCenterInsideRect(rect, videoWidth, videoHeight)
            .also {
                contentRect.set(it)
            }
    }

    fun setBitmap(bitmap: Bitmap) {
        this.bitmap = bitmap
        invalidate()
    }

    fun setVideoSize(
        videoWidth: Int,
        videoHeight: Int,
        markScalePercentage: Float,
        opacity: Float,
        marginPercentage: Float,
        position: MarkPositionItem,
    ) {

        this.videoWidth = videoWidth
        this.videoHeight = videoHeight
        margin = marginPercentage
        scale = markScalePercentage
        this.position = position

        // An opacity of 0.5 becomes alpha 127, because toInt truncates 127.5.
        paintImage.alpha = (opacity * 255).toInt()

        // The current width and height are 0 before layout, and onSizeChanged recomputes the area
        // once the view is sized.
        val rect = Rect(0, 0, width, height)
        BitmapUtils.calculateCenterInsideRect(rect, videoWidth, videoHeight)
            .also {
                contentRect.set(it)
            }

        invalidate()
    }
}
