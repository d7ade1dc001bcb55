/*
 * A media3 PlayerView that turns vertical drags into brightness or volume changes and treats other
 * dragged touches as clicks. ACTION_DOWN records the start point and time and clears the mode.
 * Each ACTION_MOVE either continues the active mode or decides one, with the left half of the
 * width mapped to brightness and the right half to volume. On ACTION_UP, a touch left in click
 * mode fires the touch listener and performClick. Callers seed the starting levels through the two
 * setters, because drags add to those stored values.
 */
package com.ju.wuba.video.browser.baselib.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.ui.PlayerView

import kotlin.math.abs

@OptIn(UnstableApi::class)
class BasePlayerView : PlayerView {

    /**
     * Mode tags are compared by string equality, and the literal "null" in gestureMode means no
     * mode has been chosen yet.
     */
    companion object {
        private const val GESTURE_BRIGHTNESS = "video_brightness"
        private const val GESTURE_VOLUME = "video_volume"
        private const val GESTURE_CLICK = "video_click"
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )


    private var lastTouchY = 0f
    private var currentTouchY = 0f
    private var downTouchX = 0f
    private var downTouchY = 0f
    private var volume = 0f
    private var brightness = 0f
    private var gestureMode = "null"
    /**
     * Time of the last switch into brightness or volume mode. Within 2000 ms of it, a move that is
     * mostly vertical re-enters a mode without passing the 30 px and 100 ms threshold.
     */
    private var lastGestureTime: Long = 0
    private var touchDownTime: Long = 0

    private var onTouchListener: (() -> Unit)? = null
    private var brightnessChangeListener: ((brightness: Float) -> Unit)? = null
    private var volumeChangeListener: ((newVolume: Float, oldVolume: Float) -> Unit)? = null

    /**
     * The given value is the 0..1 starting level that later drags add to, and the listener
     * receives the clamped result.
     */
    fun setBrightnessChangeListener(
        brightness: Float,
        listener: ((brightness: Float) -> Unit)? = null
    ) {
        this.brightness = brightness
        this.brightnessChangeListener = listener
    }

    fun setOnTouchListener(listener: (() -> Unit)? = null) {
        this.onTouchListener = listener
    }

    /**
     * Seeds the 0..1 starting volume. The listener receives the clamped new value and the value it
     * had before this move.
     */
    fun setVolumeChangeListener(volume: Float, listener: ((volume: Float, oldVolume: Float) -> Unit)? = null) {
        this.volume = volume
        this.volumeChangeListener = listener
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchY = event.y
                downTouchX = event.x
                downTouchY = event.y
                gestureMode = "null"
                touchDownTime = System.currentTimeMillis()
            }
            MotionEvent.ACTION_MOVE -> {
                currentTouchY = event.y
                if (gestureMode == GESTURE_VOLUME) {
                    // Dragging up gives a positive change, and a drag of half the view height
                    // equals 1.0. Example: with height 800, moving 40 px up gives 40 / 400 = 0.1.
                    val change = (lastTouchY - event.y) / (height / 2f)
                    lastTouchY = event.y
                    val old = volume
                    volume += change
                    // The level is clamped to [0, 1], and the listener is still invoked when
                    // clamping leaves it unchanged.
                    if (volume > 1) {
                        volume = 1.0f
                    } else if (volume < 0) {
                        volume = 0.0f
                    }
                    volumeChangeListener?.invoke(volume, old)
                    return true
                }
                if (gestureMode == GESTURE_BRIGHTNESS) {
                    val change = (lastTouchY - event.y) / (height / 2f)
                    lastTouchY = event.y
                    brightness += change
                    if (brightness > 1) {
                        brightness = 1.0f
                    } else if (brightness < 0) {
                        brightness = 0.0f
                    }
                    brightnessChangeListener?.invoke(brightness)
                    return true
                }

                val diffX = abs((downTouchX - event.x))
                val diffY = abs((downTouchY - event.y))
                // 未识别为亮度/音量手势时按点击处理
                gestureMode = GESTURE_CLICK
                // && binds tighter than ||, so a move switches modes when it is mostly vertical
                // and either travels over 30 px more than 100 ms after the down, or comes within 2
                // s of the last switch. Example: diffX 10, diffY 50, 150 ms after the down, so a
                // mode is chosen.
                if (diffX < diffY &&
                    (diffY > 30.0f && System.currentTimeMillis() - touchDownTime > 100 ||
                            System.currentTimeMillis() - lastGestureTime < 2000)
                ) {
                    lastGestureTime = System.currentTimeMillis()
                    // width / 2 is integer division. A touch at x = 300 on a 700-wide view is
                    // compared with 350 and picks brightness.
                    gestureMode = if (event.x < width / 2) {
                        GESTURE_BRIGHTNESS
                    } else {
                        GESTURE_VOLUME
                    }
                }
                // lastTouchY also advances here, so the first move after entering a mode applies
                // the distance since the previous event.
                lastTouchY = currentTouchY
            }

            MotionEvent.ACTION_UP -> {
                // Only click mode fires the listener. A touch with no ACTION_MOVE keeps "null" and
                // reaches super without invoking it.
                if (gestureMode == GESTURE_CLICK) {
                    onTouchListener?.invoke()
                    performClick()
                    return super.onTouchEvent(event)
                }
            }
            else -> {

            }
        }

        return super.onTouchEvent(event)
    }

    override fun performClick(): Boolean {
        return super.performClick()
    }
}
