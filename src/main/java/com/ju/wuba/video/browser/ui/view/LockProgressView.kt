/*
 * Draws a lock-shaped progress bar from two bitmaps. A background is stretched over the whole
 * view, and a progress image is stretched over an inset rectangle whose width grows with progress
 * from 0 to 100. onSizeChanged records the size and background rectangle that onDraw relies on.
 * setProgress and animateProgress change progress and ask for a redraw. Swapping the background
 * also recomputes the insets from that bitmap's pixel size.
 */
package com.ju.wuba.video.browser.ui.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import com.ju.wuba.video.browser.R
import app.mediastore.getDp

class LockProgressView(
    context: Context, attrs: AttributeSet?
) : View(context, attrs) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private var backgroundImage: Bitmap =
        BitmapFactory.decodeResource(resources, R.drawable.ic_bg_lock_full) // 背景图
    private var progressImage: Bitmap? =
        BitmapFactory.decodeResource(resources, R.drawable.ic_bg_lock_progress) // 进度图
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var progress: Int = DEFAULT_VALUE // 当前进度（0到100）
    private var viewWidth: Int = 0
    private var viewHeight: Int = 0
    private val progressRect: Rect = Rect()
    private val backgroundRect: Rect = Rect()

    /**
     * Insets for the progress image only. These private fields shadow the View padding, so layout
     * padding plays no part in drawing.
     */
    private var paddingLeft = getDp(4f).toInt()
    private var paddingTop = getDp(4f).toInt()
    private var paddingRight = getDp(4f).toInt()
    private var paddingBottom = getDp(4f).toInt()

    /**
     * 设置进度并触发重绘
     */
    fun setProgress(newProgress: Int) {
        progress = newProgress.coerceIn(0, 100) // 限制进度在0到100之间
        invalidate() // 重绘带入进度
    }

    /**
     * 启动进度动画
     */
    fun animateProgress(
        targetProgress: Int, duration: Long
    ) {
        // Starts from the current progress, so a new animation continues from wherever the bar is
        // now. Each frame writes the animated int into progress and redraws.
        val animator = ValueAnimator.ofInt(progress, targetProgress).apply {
            this.duration = duration
            addUpdateListener { animation ->
                progress = animation.animatedValue as Int
                invalidate() // 触发重绘
            }
        }
        animator.start()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 绘制背景图
        canvas.drawBitmap(backgroundImage, null, backgroundRect, paint)

        // 绘制进度图
        progressImage?.let { progressBitmap ->
            // 计算进度条的宽度
            val progressWidth = (viewWidth - paddingLeft - paddingRight)
            // Example: a 200 px wide view with 10 px side insets has 180 px available. At progress
            // 50 the image spans 90 px, so its right edge lands at x = 100.
            val scaledWidth = (progress / 100f * progressWidth).toInt()
            // The bottom edge is measured up from the view bottom by paddingBottom, while the top
            // starts at paddingTop.
            val scaledHeight = viewHeight - paddingBottom
            progressRect.set(
                paddingLeft, paddingTop, scaledWidth + paddingLeft, scaledHeight
            ) // 左上右下
            canvas.drawBitmap(progressBitmap, null, progressRect, paint)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w
        viewHeight = h
        // 设置背景图的目标矩形
        backgroundRect.set(0, 0, w, h)
    }

    /**
     * 设置背景图
     */
    fun setBackgroundImage(bitmapImage: Int) {
        backgroundImage = BitmapFactory.decodeResource(resources, bitmapImage)
        invalidate() // 触发重绘

        // Insets are taken from bitmap pixels, not the view size. For example, a 400 x 120 image
        // gives 20 px left and right and 12 px top and bottom.
        paddingRight = backgroundImage.width / 20
        paddingLeft = backgroundImage.width / 20

        paddingBottom = backgroundImage.height / 10
        paddingTop = backgroundImage.height / 10
    }

    /**
     * 设置进度图
     */
    fun setProgressImage(progressBitmap: Int) {
        progressImage = BitmapFactory.decodeResource(resources, progressBitmap)
        invalidate()
    }
}
