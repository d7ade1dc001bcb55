/*
 * Draws the view's bitmap clipped to a circle. onMeasure stores the measured size and a radius of
 * half the shorter side. onDraw then fills a circle centred in the view, using a shader that
 * scales the bitmap to cover the view. A drawable that is not a BitmapDrawable is drawn the normal
 * way.
 */
package com.galnera.widget.activity.feedback.view

import android.content.Context
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet

class CircleImageView @JvmOverloads constructor(
    context : Context,
    attr : AttributeSet? = null,
    defStyleAttr : Int = 0
) : androidx.appcompat.widget.AppCompatImageView(context,attr,defStyleAttr) {

    private var width = 0f
    private var height = 0f
    private var radius = 0f
    private val paint = Paint().apply {
        isAntiAlias = true
    }
    private val matrix = Matrix()
    override fun onDraw(canvas: Canvas) {
        val bitmap = (drawable as? BitmapDrawable)?.bitmap ?: run {
            super.onDraw(canvas)
            return
        }
        val shader = BitmapShader(bitmap,Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        // The larger factor makes the bitmap cover both sides. For example, a 100x200 bitmap in a
        // 300x300 view gives max(3, 1.5) = 3. The matrix only scales, so the excess runs past the
        // right and bottom and the circle clips it.
        val scale = (width / bitmap.width).coerceAtLeast(height / bitmap.height)
        matrix.setScale(scale,scale)
        shader.setLocalMatrix(matrix)
        paint.shader = shader
        canvas.drawCircle(width/2,height/2,radius,paint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        width = measuredWidth.toFloat()
        height = measuredHeight.toFloat()
        // Half the shorter side keeps the circle inside the view; for example, 300x200 gives a
        // radius of 100.
        radius = width.coerceAtMost(height)/2
    }
}
