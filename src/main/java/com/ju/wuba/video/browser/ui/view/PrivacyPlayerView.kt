/*
 * Turns touches on a media3 PlayerView into player gestures. Every event first goes to a
 * GestureDetector, which handles confirmed single taps, double taps and long presses. Then a small
 * state machine in onTouchEvent turns mostly vertical drags into brightness (left half) or volume
 * (right half) changes in the range 0..1. gestureMode holds the active drag and is reset on down,
 * up and cancel. Callers seed the starting levels and listeners through the setter methods.
 */
package com.ju.wuba.video.browser.ui.view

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
    private var brightnessChangeListener: ((Float) -> Unit)? = null
    /**
     * Current volume fraction, seeded by setVolumeChangeListener and clamped to 0..1 after each
     * drag step.
     */
    private var volumeLevel: Float = 0f
    private var volumeChangeListener: ((Float, Float) -> Unit)? = null
    private var doubleTapListener: ((String) -> Unit)? = null
    private var longPressListener: (() -> Unit)? = null
    private var longPressReleaseListener: (() -> Unit)? = null
    private val regionResolver = SeekCalculator()
    private val clickChecker = ClickChecker()
    private var downX = 0f
    private var downY = 0f

    // 手势模式
    private var gestureMode = "null"

    // 记录起始时间
    private var gestureStartTime = 0L
    private var downTime = 0L
    private var longPressActive = false

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    private val gestureDetectorHolder by lazy {
        GestureDetectorCompat(context, object : GestureDetector.SimpleOnGestureListener() {
            // Returning true from onDown lets the detector keep tracking the sequence, so it can
            // report taps and long presses.
            override fun onDown(e: MotionEvent): Boolean {
                return true
            }

            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                // A confirmed single tap arrives only after the double-tap timeout has passed, so
                // a double tap never also clicks.
                if (clickChecker.shouldPerformClick(gestureMode)) {
                    performClick()
                }
                return true
            }

            override fun onDoubleTap(e: MotionEvent): Boolean {
                if (gestureMode == "null") {
                    doubleTapListener?.invoke(regionResolver.resolveActionRegion(e.x, width))
                }
                return true
            }

            override fun onLongPress(e: MotionEvent) {
                // Long press only starts when no drag is active and the press lands in the region
                // the resolver calls "CENTER". Release is reported on up or cancel.
                if (gestureMode == "null" && (regionResolver.resolveActionRegion(
                        e.x, width
                    ) == "CENTER")
                ) {
                    longPressActive = true
                    longPressListener?.invoke()
                }
            }
        })
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) return false
        // 这个必须先执行
        gestureDetectorHolder.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastY = event.y
                downX = event.x
                downY = event.y
                gestureMode = "null"
                downTime = System.currentTimeMillis()
            }

            MotionEvent.ACTION_MOVE -> {
                // 这里是已经是执行的手势了 比如亮度
                if (gestureMode == "video_volume") {
                    val currentY = event.y
                    val deltaY: Float = lastY - currentY
                    // Movement is scaled against half the view height, and moving up gives a
                    // positive value. Example: in a 1000 px view, moving up 50 px gives 0.1, which
                    // raises volume from 0.5 to 0.6.
                    val percentage = deltaY / (this.height / 2f)
                    val previousVolume = volumeLevel
                    volumeLevel += percentage
                    // 限制音量范围
                    volumeLevel = volumeLevel.coerceIn(0f, 1f)
                    // The listener gets the new level first and the level before this step second.
                    volumeChangeListener?.invoke(volumeLevel, previousVolume)
                    lastY = event.y
                    return true
                } else if (gestureMode == "video_brightness") {
                    val currentY = event.y
                    val deltaY: Float = lastY - currentY
                    val percentage = deltaY / (this.height / 2f)
                    brightnessLevel += percentage
                    // 限制亮度范围
                    brightnessLevel = brightnessLevel.coerceIn(0f, 1f)
                    brightnessChangeListener?.invoke(brightnessLevel)
                    lastY = event.y
                    return true
                } else {
                    // 还没执行手势 判断滑动的方向
                    val deltaY: Float = abs(downX - event.x)
                    val dealY: Float = abs(downY - event.y)
                    if (deltaY < dealY) {
                        // && binds tighter than ||, so a mode starts either when vertical travel
                        // exceeds 30 px more than 100 ms after down, or at any time within 2000 ms
                        // of the previous mode start.
                        if (dealY > 30f && (System.currentTimeMillis() - downTime > 100) || System.currentTimeMillis() - gestureStartTime < 2_000
                        ) {
                            // 开始滑动时，约束一个2秒的滑动手势  解放上下滑动手势
                            gestureStartTime = System.currentTimeMillis()
                            // 上下滑动 确定开始在左边还是右边
                            gestureMode =
                                if (event.x < width / 2f) "video_brightness" else "video_volume"
                            lastY = event.y
                            return true
                        } else {
                            return true
                        }
                    } else {
                        return true
                    }
                }
            }

            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                // The release callback fires only if the long-press callback fired in this
                // sequence.
                if (longPressActive) {
                    longPressActive = false
                    longPressReleaseListener?.invoke()
                }
                gestureMode = "null"
            }
        }
        // super.onTouchEvent is never called, so PlayerView's own touch handling does not run.
        // Clicks reach it only through performClick.
        return true
    }

    fun setPlayerGestureListener(
        onDoubleTap: ((String) -> Unit)? = null,
        onLongPress: (() -> Unit)? = null,
        onLongPressRelease: (() -> Unit)? = null
    ) {
        doubleTapListener = onDoubleTap
        longPressListener = onLongPress
        longPressReleaseListener = onLongPressRelease
    }

    fun setVolumeChangeListener(
        volumeLevel: Float, listener: ((Float, Float) -> Unit)? = null
    ) {
        // Sets the level that later drags adjust from. A new value here replaces any level left by
        // earlier drags.
        this.volumeLevel = volumeLevel
        volumeChangeListener = listener

    }

    private var lastY: Float = 0f
    private var brightnessLevel: Float = 0f

    override fun performClick(): Boolean {
        return super.performClick() // 调用父类默认行为
    }

    fun setBrightnessChangeListener(
        brightness: Float,
        listener: ((Float) -> Unit)? = null
    ) {
        this.brightnessLevel = brightness
        this.brightnessChangeListener = listener
    }

}
