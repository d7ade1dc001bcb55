/*
 * Draws a rounded background under a host view's content and a rounded stroke over it, each in a
 * solid color or a LinearGradient parsed from comma-separated strings. initView reads the
 * attributes and parses the gradients. onSizeChanged builds the shaders, the stroke rectangle and
 * the background path for the new size. onDraw paints them. onSizeChanged must run before any
 * stroke is drawn.
 */
package app.ui.gradient

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.ui.view.GradientBgTextView
import com.ju.wuba.video.browser.ui.view.GradientImageView

/**
 * Draws a rounded background and stroke for the host view, each either
 * a solid color or a linear gradient read from the view's attributes.
 */
class GradientBackground(val view: View) {

    companion object

    /**
     * A nonzero value rounds all four corners alike and overrides the per-corner radii, in both
     * the background path and the stroke.
     */
    private var cornerRadius = 0f

    // Four-corner radius config (valid only when cornerRadius == 0f)
    private var topLeftRadius = 0f
    private var topRightRadius = 0f
    private var bottomLeftRadius = 0f
    private var bottomRightRadius = 0f

    /**
     * Sets how far the stroke rectangle is inset, and also whether any stroke is drawn at all;
     * zero disables the stroke.
     */
    private var strokeWidth = 0f
    private var bgColor = 0
    /**
     * White doubles as the unset value. A solid stroke is drawn only for non-white colors, and a
     * gradient stroke is read only while the color stays white.
     */
    private var strokeColor = Color.WHITE

    private val bgPaint = Paint().apply { isAntiAlias = true }
    private val strokePaint = Paint().apply {
        // width is assigned in initView
        style = Paint.Style.STROKE
        isAntiAlias = true
    }

    // Gradient background
    private var hasGradientBg = false
    /**
     * These are the color and stop arrays for LinearGradient, which rejects arrays of different
     * lengths; they are assigned only when initView enables the gradient background.
     */
    private lateinit var colorArray: IntArray
    private lateinit var positionArray: FloatArray
    private var bgOrientation = GradientOrientation.HORIZONTAL

    // Gradient stroke
    private var hasGradientStroke = false
    private lateinit var strokeColorArray: IntArray
    private lateinit var strokePositionArray: FloatArray
    private var strokeOrientation = GradientOrientation.HORIZONTAL

    /**
     * Assigned in onSizeChanged and read by onDraw whenever a stroke is drawn, so a stroke cannot
     * be drawn before the first size change.
     */
    private lateinit var destRect: RectF
    private lateinit var bgRect: RectF

    private val path = lazy { Path() }

    // Orientation values as stored in the attributes
    private object GradientOrientation {
        const val VERTICAL = 1
        const val HORIZONTAL = 2
        const val DIAGONAL = 3
    }

    fun initView(context: Context, attrs: AttributeSet?) {
        // Without attributes all fields keep their defaults, which leaves no background or stroke
        // unless setBgColor is called later.
        if (attrs == null) return
        // Each supported view type reads its own styleable; any other view type yields null, and
        // the block below is skipped.
        val atr: TypedArray? = when (view) {
            is GradientImageView -> context.obtainStyledAttributes(attrs, R.styleable.d)
            is GradientBgTextView -> context.obtainStyledAttributes(attrs, R.styleable.c)
            else -> null
        }
        atr?.let {
            // Values are read by their position within the chosen styleable, so these indices must
            // match its attribute order.
            bgOrientation = it.getInt(4, GradientOrientation.HORIZONTAL)
            strokeOrientation = it.getInt(9, GradientOrientation.HORIZONTAL)
            cornerRadius = it.getDimension(6, 0f)
            topLeftRadius = it.getDimension(12, 0f)
            topRightRadius = it.getDimension(13, 0f)
            bottomLeftRadius = it.getDimension(1, 0f)
            bottomRightRadius = it.getDimension(2, 0f)

            bgColor = it.getColor(0, 0)
            strokeColor = it.getColor(7, Color.WHITE)

            val gradientColors = it.getString(3)
            val gradientPositions = it.getString(5)
            it.getString(5)
            val strokeGradientColors = it.getString(8)
            it.getString(8)
            val strokeGradientPositions = it.getString(10)
            it.getString(10)

            strokeWidth = it.getDimension(11, 0f)
            it.getString(11)
            strokePaint.strokeWidth = strokeWidth

            // Errors thrown by Color.parseColor or toFloat are caught here instead of propagating
            // out of initView.
            runCatching {
                // A gradient background is used only when there is no solid color and both strings
                // are present; for example, "#FF0000, #0000FF" with "0, 1" gives two colors with
                // stops at 0.0 and 1.0.
                if (bgColor == 0 && !gradientColors.isNullOrBlank() && !gradientPositions.isNullOrBlank()) {
                    hasGradientBg = true
                    colorArray = gradientColors.split(",")
                        .map { s -> Color.parseColor(s.trim()) }
                        .toIntArray()
                    positionArray = gradientPositions.split(",")
                        .map { s -> s.trim().toFloat() }
                        .toFloatArray()
                }
                if (strokeWidth != 0f && strokeColor == Color.WHITE &&
                    !strokeGradientColors.isNullOrBlank() && !strokeGradientPositions.isNullOrBlank()
                ) {
                    hasGradientStroke = true
                    strokeColorArray = strokeGradientColors.split(",")
                        .map { s -> Color.parseColor(s.trim()) }
                        .toIntArray()
                    strokePositionArray = strokeGradientPositions.split(",")
                        .map { s -> s.trim().toFloat() }
                        .toFloatArray()
                }
            }
            it.recycle()
        }
    }

    fun onDraw(canvas: Canvas, superDraw: (() -> Unit)?) {
        // The background is drawn first, then the host's own drawing through superDraw, then the
        // stroke, so the border sits on top of the content.
        if (bgColor != 0 || hasGradientBg) canvas.drawPath(path.value, bgPaint)
        superDraw?.invoke()
        if (strokeWidth != 0f && (strokeColor != Color.WHITE || hasGradientStroke)) {
            // A uniform radius uses drawRoundRect; otherwise the per-corner radii go in as x,y
            // pairs clockwise from top-left, in the same order updateBgColorConfig uses.
            if (cornerRadius != 0f) {
                canvas.drawRoundRect(destRect, cornerRadius, cornerRadius, strokePaint)
            } else {
                val strokePath = Path()
                strokePath.addRoundRect(
                    destRect,
                    floatArrayOf(topLeftRadius, topLeftRadius, topRightRadius, topRightRadius, bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius),
                    Path.Direction.CW
                )
                canvas.drawPath(strokePath, strokePaint)
            }
        }
    }

    fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int, superSize: (() -> Unit)?) {
        superSize?.invoke()
        // Half the stroke width insets the rectangle so the centered stroke stays fully visible:
        // strokeWidth 4 on a 100x40 view gives destRect 2,2 to 98,38.
        val offset: Float = if (strokeWidth == 0f) 0f else strokeWidth / 2
        destRect = RectF(offset, offset, w - offset, h - offset)
        if (hasGradientBg) {
            runCatching {
                // Horizontal spans 0 to w along x, vertical spans 0 to h along y, and diagonal
                // runs from top-left to bottom-right; any other stored value sets no shader.
                when (bgOrientation) {
                    GradientOrientation.HORIZONTAL ->
                        bgPaint.shader = LinearGradient(0f, 0f, w.toFloat(), 0f, colorArray, positionArray, Shader.TileMode.CLAMP)
                    GradientOrientation.VERTICAL ->
                        bgPaint.shader = LinearGradient(0f, 0f, 0f, h.toFloat(), colorArray, positionArray, Shader.TileMode.CLAMP)
                    GradientOrientation.DIAGONAL ->
                        bgPaint.shader = LinearGradient(0f, 0f, w.toFloat(), h.toFloat(), colorArray, positionArray, Shader.TileMode.CLAMP)
                }
                // updateBgColorConfig sizes the path from measuredWidth and measuredHeight, not
                // from w and h.
                updateBgColorConfig()
            }
        } else if (bgColor != 0) {
            bgPaint.color = bgColor
            updateBgColorConfig()
        }
        if (hasGradientStroke) {
            runCatching {
                when (strokeOrientation) {
                    GradientOrientation.HORIZONTAL ->
                        strokePaint.shader = LinearGradient(0f, 0f, w.toFloat(), 0f, strokeColorArray, strokePositionArray, Shader.TileMode.CLAMP)
                    GradientOrientation.VERTICAL ->
                        strokePaint.shader = LinearGradient(0f, 0f, 0f, h.toFloat(), strokeColorArray, strokePositionArray, Shader.TileMode.CLAMP)
                    GradientOrientation.DIAGONAL ->
                        strokePaint.shader = LinearGradient(0f, 0f, w.toFloat(), h.toFloat(), strokeColorArray, strokePositionArray, Shader.TileMode.CLAMP)
                }
            }
        } else if (strokeColor != Color.WHITE) {
            strokePaint.color = strokeColor
        }
    }

    /**
     * Sets a solid background at runtime, rebuilds the path from the current measured size and
     * requests a redraw; a nonzero color is also what lets onDraw paint the background.
     */
    fun setBgColor(bg: Int) {
        bgColor = bg
        bgPaint.color = bg
        updateBgColorConfig()
        view.invalidate()
    }

    /**
     * This only replaces the stored colors; the shader uses them at the next onSizeChanged, and
     * only if hasGradientBg is already set.
     */
    fun setColorArray(colorArray: IntArray) { this.colorArray = colorArray }

    fun setPosition(position: Int = GradientOrientation.HORIZONTAL) { this.bgOrientation = position }

    /** Rebuilds the rounded background path from the view's measured size. */
    fun updateBgColorConfig() {
        // Eight values, an x and a y radius for each corner clockwise from top-left; a
        // cornerRadius of 8 fills all eight with 8.
        val radii = if (cornerRadius != 0f) {
            floatArrayOf(cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius)
        } else {
            floatArrayOf(topLeftRadius, topLeftRadius, topRightRadius, topRightRadius, bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius)
        }
        bgRect = RectF(0f, 0f, view.measuredWidth.toFloat(), view.measuredHeight.toFloat())
        path.value.reset()
        path.value.addRoundRect(bgRect, radii, Path.Direction.CW)
    }
}
