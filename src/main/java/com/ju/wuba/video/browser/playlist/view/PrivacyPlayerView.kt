/*
 * Extends the media3 PlayerView with touch gestures. A vertical drag on the left half changes
 * brightness and on the right half changes volume. Double taps and center long presses are
 * reported with a screen region, and confirmed single taps become clicks. onTouchEvent passes
 * every event to the gesture detector first, then tracks its own drag state in gestureMode, which
 * stays set from the first vertical move until up or cancel. Callers set the starting levels and
 * the listeners through the setters.
 */
package com.ju.wuba.video.browser.playlist.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.annotation.OptIn
import androidx.core.view.GestureDetectorCompat
import androidx.media3.common.util.UnstableApi
import androidx.media3.ui.PlayerView
import gesture.ClickChecker
import gesture.SeekCalculator
import kotlin.math.abs

@OptIn(UnstableApi::class)
class PrivacyPlayerView : PlayerView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Current levels, kept in 0..1. They are seeded by the setters, changed by drags and clamped
     * after each step.
     */
    private var volume = 0f
    private var brightness = 0f
    /**
     * MODE_NULL until a move qualifies as vertical. While a mode is set, double taps and long
     * presses are ignored and a drag changes only that one level.
     */
    private var gestureMode = MODE_NULL
    private var lastY = 0f
    private var downX = 0f
    private var downY = 0f
    /**
     * Set when a vertical gesture starts. A new drag within 2000 ms of it is accepted without the
     * distance and delay checks.
     */
    private var lastGestureTime = 0L             // 上次手势时间戳
    private var downTime = 0L                    // 按下时间（区分点击与滑动）
    private val gestureDetector by lazy { GestureDetectorCompat(context, GestureListener()) }
    private var brightnessChangeListener: ((Float)->Unit)? = null
    private var volumeChangeListener: ((Float, Float)->Unit)? = null
    private var playerGestureListener: ((String) -> Unit)? = null
    private var longPressListener: (() -> Unit)? = null  // 长按开始
    private var gestureEndListener: (() -> Unit)? = null // 手势结束
    private var longPressActive = false          // 是否处于长按状态
    private val regionResolver = SeekCalculator() // 区域判定
    private val clickPolicy = ClickChecker()       // 点击事件判定

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) return false
        // 双击、长按、单击交给 gestureDetector，竖直滑动在下面处理亮度/音量
        gestureDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> { // 按下
                lastY = event.y
                downX = event.x
                downY = event.y
                gestureMode = MODE_NULL
                downTime = System.currentTimeMillis()
            }
            MotionEvent.ACTION_MOVE -> {
                when (gestureMode) {
                    // 处理竖直滑动
                    VIDEO_VOLUME -> {
                        val curY = event.y
                        // A drag of half the view height equals a full 0..1 change. With height
                        // 1000, moving up 50 px gives 50 / 500 = 0.1. Upward motion raises the
                        // level because y grows downward.
                        val dValue = (lastY - curY) / (height / 2f)
                        val origin = volume
                        volume = (dValue + origin).coerceIn(0f, 1f)
                        // The listener receives the new level and the level before this step.
                        volumeChangeListener?.invoke(volume, origin)
                        lastY = curY
                        return true
                    }
                    VIDEO_BRIGHTNESS -> {
                        val curY = event.y
                        val dValue = (lastY - curY) / (height / 2f)
                        brightness = (brightness + dValue).coerceIn(0f, 1f)
                        brightnessChangeListener?.invoke(brightness)
                        lastY = curY
                        return true
                    }
                    else -> {
                        // Example: 10 px sideways and 40 px down, 150 ms after the press, gives x
                        // 10 < y 40, with y over 30 and more than 100 ms passed, so the drag
                        // becomes vertical.
                        val x = abs(downX - event.x)
                        val y = abs(downY - event.y)
                        // 竖直方向滑动足够远且按下超过 100ms，或距上次手势不足 2s，才视为竖直手势
                        val isVertical = x < y && (y > 30 && System.currentTimeMillis() - downTime > 100 ||
                                System.currentTimeMillis() - lastGestureTime < 2000)
                        if (!isVertical) return true
                        lastGestureTime = System.currentTimeMillis()
                        // The mode is chosen once, from where the drag became vertical, so
                        // crossing the middle afterwards does not switch between brightness and
                        // volume.
                        gestureMode = if (event.x < width / 2f) VIDEO_BRIGHTNESS else VIDEO_VOLUME
                        lastY = event.y
                    }
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // 长按结束时通知手势结束
                if (longPressActive) {
                    longPressActive = false
                    gestureEndListener?.invoke()
                }
                gestureMode = MODE_NULL
            }
        }
        return true
    }

    private inner class GestureListener: GestureDetector.SimpleOnGestureListener(){
        override fun onDoubleTap(e: MotionEvent): Boolean {
            // Double taps during a brightness or volume drag are ignored. Otherwise the listener
            // gets SeekCalculator's region string for the tap position.
            if (gestureMode == MODE_NULL){
                playerGestureListener?.invoke(regionResolver.resolveActionRegion(e.x, width))
            }
            return true
        }

        override fun onLongPress(e: MotionEvent) {
            if (gestureMode == MODE_NULL){
                val region = regionResolver.resolveActionRegion(e.x, width)
                if (region == "CENTER") {       // Center touch
                    longPressActive = true
                    longPressListener?.invoke()
                }
            }
        }

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            // 满足点击条件时调用 performClick()
            if (clickPolicy.shouldPerformClick(gestureMode)) {
                performClick()
            }
            return true
        }

        override fun onDown(e: MotionEvent): Boolean {
            return true
        }
    }

    override fun performClick(): Boolean = super.performClick()

    fun setPlayerGestureListener(listener: ((String) -> Unit)? = null,
                                 onLongPress: (() -> Unit)? = null,
                                 onGestureEnd: (() -> Unit)? = null){
        playerGestureListener  = listener
        longPressListener = onLongPress
        gestureEndListener = onGestureEnd
    }

    /**
     * The given value becomes the starting level that later drags add to.
     */
    fun setBrightnessChangeListener(brightness: Float, listener: ((Float) -> Unit)? = null){
        this@PrivacyPlayerView.brightness = brightness
        brightnessChangeListener = listener
    }

    fun setVolumeChangeListener(volume: Float, listener: ((Float, Float)->Unit)? = null){
        this.volume = volume
        volumeChangeListener = listener
    }

    private companion object {
        const val MODE_NULL = "null"
        const val VIDEO_VOLUME = "video_volume"
        const val VIDEO_BRIGHTNESS = "video_brightness"
    }
}
