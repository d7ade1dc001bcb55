/*
 * Implements media3's TimeBar as a custom view. Callers push position, buffered position and
 * duration in; the bar turns them into pixel rectangles and reports drags back through
 * OnScrubListener callbacks. onLayout fixes seekBounds and progressBar from the size and padding,
 * and update then derives bufferedBar and scrubberBar from the times, so the rectangles mean
 * nothing before the first layout. During a drag, scrubPosition replaces position, so playback
 * ticks do not move the playhead. onDraw layers the unplayed, buffered and played segments and
 * then the playhead circle.
 */
package com.ju.wuba.video.browser.playlist.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.ui.TimeBar
import java.util.concurrent.CopyOnWriteArraySet

/**
 * 播放器控制栏的进度条（media3 TimeBar）：已播放部分以渐变色绘制，拖动时通知 OnScrubListener。
 * 作为 exo_progress 放在播放器控制栏布局里，PlayerControlView 会把它当作进度条使用。
 */
@OptIn(UnstableApi::class)
class PrivacyTimeBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), TimeBar {

    /**
     * Sizes are dp converted to pixels once at construction; at density 2.0 the bar is 8 px high,
     * the touch target 52 px and the dragged playhead radius 16 px.
     */
    private val density = context.resources.displayMetrics.density
    private val barHeight = (4 * density).toInt()
    private val touchTargetHeight = (26 * density).toInt()
    private val scrubberRadius = (6 * density).toInt()
    private val draggedScrubberRadius = (8 * density).toInt()

    private val seekBounds = Rect()
    private val progressBar = Rect()
    private val bufferedBar = Rect()
    private val scrubberBar = Rect()

    /**
     * 0x33FFFFFF fits in an Int, while the opaque literals below exceed Int.MAX_VALUE as Longs and
     * need toInt() to wrap to the same ARGB bits.
     */
    private val unplayedPaint = Paint().apply { color = 0x33FFFFFF }
    private val bufferedPaint = Paint().apply { color = 0xCCFFFFFF.toInt() }
    private val playedPaint = Paint().apply { color = 0xFFFFFFFF.toInt() }
    private val scrubberPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFFFFFFF.toInt() }

    private var gradientStart = 0
    private var gradientEnd = 0
    private var gradientSet = false

    /**
     * Copy-on-write, so a callback may add or remove listeners while a notification loop iterates,
     * without ConcurrentModificationException.
     */
    private val listeners = CopyOnWriteArraySet<TimeBar.OnScrubListener>()

    /**
     * The setters below keep only one of these two active: setting a time step clears the count
     * and vice versa.
     */
    private var keyTimeIncrement = TIME_UNSET
    private var keyCountIncrement = DEFAULT_INCREMENT_COUNT

    private var scrubbing = false
    private var scrubPosition = 0L
    private var duration = TIME_UNSET
    private var position = 0L
    private var bufferedPosition = 0L

    /**
     * 已播放部分从 startColor 渐变到 endColor（滑块取 endColor）。
     */
    fun setPlayedGradient(startColor: Int, endColor: Int) {
        // The flag lets updatePlayedShader build a gradient; before layout progressBar is empty,
        // so the shader stays null until onLayout rebuilds it.
        gradientStart = startColor
        gradientEnd = endColor
        gradientSet = true
        scrubberPaint.color = endColor
        updatePlayedShader()
        invalidate()
    }

    override fun addListener(listener: TimeBar.OnScrubListener) {
        listeners.add(listener)
    }

    override fun removeListener(listener: TimeBar.OnScrubListener) {
        listeners.remove(listener)
    }

    override fun setKeyTimeIncrement(time: Long) {
        keyCountIncrement = INCREMENT_UNSET
        keyTimeIncrement = time
    }

    override fun setKeyCountIncrement(count: Int) {
        keyCountIncrement = count
        keyTimeIncrement = TIME_UNSET
    }

    override fun setPosition(position: Long) {
        // Equal values return early, so repeated ticks at the same position recompute nothing and
        // cause no redraw.
        if (this.position == position) return
        this.position = position
        update()
    }

    override fun setBufferedPosition(bufferedPosition: Long) {
        if (this.bufferedPosition == bufferedPosition) return
        this.bufferedPosition = bufferedPosition
        update()
    }

    override fun setDuration(duration: Long) {
        if (this.duration == duration) return
        this.duration = duration
        // 时长变为未知时，正在进行的拖动被取消
        if (scrubbing && duration == TIME_UNSET) {
            stopScrubbing(true)
        }
        update()
    }

    override fun getPreferredUpdateDelay(): Long {
        // Width in dp, so the delay is the time one dp of bar represents; a 60000 ms duration over
        // a 300 dp bar asks for an update every 200 ms, and zero or unknown inputs return
        // Long.MAX_VALUE.
        val barWidth = progressBar.width() / density
        return if (barWidth == 0f || duration == 0L || duration == TIME_UNSET) {
            Long.MAX_VALUE
        } else {
            (duration / barWidth).toLong()
        }
    }

    // 本进度条不绘制广告点
    override fun setAdGroupTimesMs(adGroupTimesMs: LongArray?, playedAdGroups: BooleanArray?, adGroupCount: Int) {
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Disabling mid-drag ends the drag as canceled, so listeners still get onScrubStop.
        if (scrubbing && !enabled) {
            stopScrubbing(true)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        // With no height limit the 26 dp touch target is used, AT_MOST caps it at the offered
        // size, and EXACTLY takes the size as given; the width always takes the spec size.
        val height = when (heightMode) {
            MeasureSpec.UNSPECIFIED -> touchTargetHeight
            MeasureSpec.EXACTLY -> heightSize
            else -> minOf(touchTargetHeight, heightSize)
        }
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val width = right - left
        val height = bottom - top
        // The horizontal inset equals the dragged playhead radius, so the enlarged circle at
        // either end is not clipped; for a 52 px high view with an 8 px bar, barTop is (52 - 8) /
        // 2 = 22.
        val padding = draggedScrubberRadius
        seekBounds.set(paddingLeft, paddingTop, width - paddingRight, height - paddingBottom)
        val barTop = seekBounds.top + (seekBounds.height() - barHeight) / 2
        progressBar.set(seekBounds.left + padding, barTop, seekBounds.right - padding, barTop + barHeight)
        // The gradient spans progressBar's ends, so it is rebuilt whenever layout moves them.
        updatePlayedShader()
        update()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.save()
        drawTimeBar(canvas)
        drawPlayhead(canvas)
        canvas.restore()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // TIME_UNSET is a large negative number, so this check also rejects drags before a
        // duration is known.
        if (!isEnabled || duration <= 0) return false
        val x = event.x.toInt()
        val y = event.y.toInt()
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // A drag may start anywhere in the padded-in area, not only on the thin bar, so
                // the whole touch-target height counts.
                if (seekBounds.contains(x, y)) {
                    positionScrubber(x.toFloat())
                    startScrubbing(getScrubberPosition())
                    update()
                    invalidate()
                    return true
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (scrubbing) {
                    positionScrubber(x.toFloat())
                    updateScrubbing(getScrubberPosition())
                    update()
                    invalidate()
                    return true
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (scrubbing) {
                    // UP ends the scrub as committed; CANCEL reports canceled = true.
                    stopScrubbing(event.action == MotionEvent.ACTION_CANCEL)
                    return true
                }
            }
        }
        return false
    }

    private fun startScrubbing(scrubPosition: Long) {
        this.scrubPosition = scrubPosition
        scrubbing = true
        isPressed = true
        // Stops scrolling parents from taking over the gesture mid-drag; stopScrubbing releases it
        // again.
        parent?.requestDisallowInterceptTouchEvent(true)
        for (listener in listeners) {
            listener.onScrubStart(this, scrubPosition)
        }
    }

    private fun updateScrubbing(scrubPosition: Long) {
        // Moves that map to the same millisecond value are not reported.
        if (this.scrubPosition == scrubPosition) return
        this.scrubPosition = scrubPosition
        for (listener in listeners) {
            listener.onScrubMove(this, scrubPosition)
        }
    }

    /**
     * 结束拖动并通知监听者；canceled 为 true 时表示拖动被取消。
     */
    fun stopScrubbing(canceled: Boolean) {
        scrubbing = false
        isPressed = false
        parent?.requestDisallowInterceptTouchEvent(false)
        invalidate()
        for (listener in listeners) {
            listener.onScrubStop(this, scrubPosition, canceled)
        }
    }

    private fun update() {
        bufferedBar.set(progressBar)
        scrubberBar.set(progressBar)
        // The playhead shows scrubPosition during a drag and the playback position otherwise.
        val newScrubberTime = if (scrubbing) scrubPosition else position
        if (duration > 0) {
            // Multiplies before dividing in Long to keep precision: with 600 px width and 30000 of
            // 60000 ms buffered, the result is 300 px; right edges are capped at progressBar.right
            // when a time exceeds the duration.
            val bufferedPixelWidth = (progressBar.width() * bufferedPosition / duration).toInt()
            bufferedBar.right = minOf(progressBar.left + bufferedPixelWidth, progressBar.right)
            val scrubberPixelPosition = (progressBar.width() * newScrubberTime / duration).toInt()
            scrubberBar.right = minOf(progressBar.left + scrubberPixelPosition, progressBar.right)
        } else {
            bufferedBar.right = progressBar.left
            scrubberBar.right = progressBar.left
        }
        invalidate(seekBounds)
    }

    private fun positionScrubber(xPosition: Float) {
        // Clamped, so touches beyond either end map to zero or the full duration.
        scrubberBar.right = xPosition.toInt().coerceIn(progressBar.left, progressBar.right)
    }

    private fun getScrubberPosition(): Long {
        return if (progressBar.width() <= 0 || duration == TIME_UNSET) {
            0L
        } else {
            // Inverse of update's mapping: a 150 px played width on a 600 px bar with a 60000 ms
            // duration gives 15000 ms.
            scrubberBar.width() * duration / progressBar.width()
        }
    }

    private fun updatePlayedShader() {
        playedPaint.shader = if (gradientSet && progressBar.width() > 0) {
            LinearGradient(
                progressBar.left.toFloat(), 0f, progressBar.right.toFloat(), 0f,
                gradientStart, gradientEnd, Shader.TileMode.CLAMP
            )
        } else {
            null
        }
    }

    private fun drawTimeBar(canvas: Canvas) {
        val progressBarHeight = progressBar.height()
        val barTop = progressBar.centerY() - progressBarHeight / 2
        val barBottom = barTop + progressBarHeight
        if (duration <= 0) {
            canvas.drawRect(progressBar.left.toFloat(), barTop.toFloat(), progressBar.right.toFloat(), barBottom.toFloat(), unplayedPaint)
            return
        }
        val bufferedLeft = bufferedBar.left
        val bufferedRight = bufferedBar.right
        // Unplayed color is drawn only to the right of both the buffered and the played ends, so
        // the three segments never overlap.
        val progressLeft = maxOf(maxOf(progressBar.left, bufferedRight), scrubberBar.right)
        if (progressLeft < progressBar.right) {
            canvas.drawRect(progressLeft.toFloat(), barTop.toFloat(), progressBar.right.toFloat(), barBottom.toFloat(), unplayedPaint)
        }
        // The buffered segment starts where the played one ends, so played color is never painted
        // over.
        val bufferedStart = maxOf(bufferedLeft, scrubberBar.right)
        if (bufferedRight > bufferedStart) {
            canvas.drawRect(bufferedStart.toFloat(), barTop.toFloat(), bufferedRight.toFloat(), barBottom.toFloat(), bufferedPaint)
        }
        if (scrubberBar.width() > 0) {
            canvas.drawRect(scrubberBar.left.toFloat(), barTop.toFloat(), scrubberBar.right.toFloat(), barBottom.toFloat(), playedPaint)
        }
    }

    private fun drawPlayhead(canvas: Canvas) {
        if (duration <= 0) return
        // The circle grows while dragging or focused; its x is clamped to the bar, so it stays on
        // the track.
        val playheadRadius = if (scrubbing || isFocused) draggedScrubberRadius else scrubberRadius
        val playheadX = scrubberBar.right.coerceIn(scrubberBar.left, progressBar.right)
        canvas.drawCircle(playheadX.toFloat(), scrubberBar.centerY().toFloat(), playheadRadius.toFloat(), scrubberPaint)
    }

    companion object {
        /**
         * Same value as media3's C.TIME_UNSET, so a duration the player reports as unknown
         * compares equal here.
         */
        private const val TIME_UNSET = Long.MIN_VALUE + 1
        private const val INCREMENT_UNSET = -1
        private const val DEFAULT_INCREMENT_COUNT = 20
    }
}
