/*
 * A progress bar that moves its value through timed stages, one ValueAnimator at a time, and
 * passes each integer value to a callback. The suspending flows call runAnim, which wraps
 * animateProgress in a cancellable coroutine. That coroutine resumes when the animation ends or is
 * cancelled. animateProgress cancels any running animator before starting a new one, so a newer
 * call always replaces the current animation. completeImmediately sets the completed flag, which
 * the staged flows check between steps so they stop early.
 */
package com.ju.wuba.video.browser.ui.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class SplashProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ProgressBar(context, attrs, defStyleAttr) {

    companion object {
        const val INITIAL_PROGRESS = 0
    }

    /**
     * Holds the single running animation. It is cleared on detach, on coroutine cancellation, or
     * by its own listener.
     */
    private var animator: ValueAnimator? = null
    /**
     * Set only by completeImmediately and reset when a flow starts. Each flow reads it after a
     * step resumes, so it ends instead of starting the next step.
     */
    private var completed = false

    suspend fun startProgressFirstFlow(onProgress: (Int) -> Unit) {
        completed = false
        // Step 1: 0 -> 50% (3 s)
        runAnim(0f, 50f, 3000, onProgress)

    }


    suspend fun startProgressFirstFlowAsync(
        isEcpmLogic: Boolean,
        onProgress: (Int) -> Unit,
        ) {
        // Returns at once if completeImmediately ran after the first step. Otherwise the flag is
        // reset on the next line and the flow continues.
        if (completed) return
        completed = false
        // Step 2: 51 -> 80% (4 s)
        runAnim(51f, 80f, 4000, onProgress)
        if (completed) return

        // Step 3: 81 -> 100%, slower when isEcpmLogic is set
        val duration = if (isEcpmLogic) 2300L + 2000L else 2300L
        runAnim(81f, 100f, duration, onProgress)
    }


    suspend fun startProgressNormalFlow(onProgress: (Int) -> Unit) {
        completed = false
        // Step 1: 0 -> 50% (2 s)
        runAnim(0f, 50f, 2000, onProgress)

    }

    suspend fun startProgressNormalFlowAsync(
        onProgress: (Int) -> Unit
    ) {
        if (completed) return
        completed = false
        // Step 2: 51 -> 80% (2 s)
        runAnim(51f, 80f, 2000, onProgress)
        if (completed) return

        // Step 3: 81 -> 100% (2.3 s)
        runAnim(81f, 100f, 2300L, onProgress)
    }


    suspend fun startProgressFlowAsync(
        isEcpmLogic: Boolean,
        isFirstFlow: Boolean = false,
        onProgress: (Int) -> Unit
    ) {
        completed = false
        // When isFirstFlow is true, the first two steps take 3000 and 4000 ms, matching the
        // separate first-flow methods. Otherwise each takes 2000 ms.
        val duration1 = if (isFirstFlow) { 3000L } else {2000L}
        runAnim(0f, 50f, duration1, onProgress)
        if (completed) return
        val duration2 = if (isFirstFlow) { 4000L } else {2000L}
        runAnim(51f, 80f, duration2, onProgress)
        if (completed) return
        val duration3 = if (isEcpmLogic) 2300L + 2000L else 2300L
        runAnim(81f, 100f, duration3, onProgress)

    }

    // Suspends until the animation ends or is cancelled.
    private suspend fun runAnim(start: Float, end: Float, durationMs: Long, onProgress: (Int) -> Unit) {
        // A cancel also resumes the caller. So when another animation replaces this one, the
        // caller returns and then checks completed.
        suspendCancellableCoroutine<Unit> { cont ->
            val interpolator = this.interpolator ?: android.view.animation.LinearInterpolator()

            animateProgress(
                start, end, durationMs,
                interpolator,
                onProgress,
                onEnd = {
                    if (cont.isActive) cont.resume(Unit)
                },
                onCancel = {
                    if (cont.isActive) cont.resume(Unit)
                }
            )

            // Cancelling the coroutine cancels the animator. Its onCancel then finds the
            // continuation inactive, so it does not resume twice.
            cont.invokeOnCancellation {
                animator?.cancel()
                animator = null
            }
        }
    }

    private fun animateProgress(
        from: Float,
        to: Float,
        durationMs: Long,
        interpolator: TimeInterpolator,
        onProgress: (Int) -> Unit = {},
        onEnd: (() -> Unit)? = null,
        onCancel: (() -> Unit)? = null,
    ) {
        animator?.cancel()
        animator = null
        // With zero duration or equal endpoints, the value is set directly and onEnd runs
        // synchronously, so runAnim resumes without creating an animator.
        if (durationMs <= 0L || from == to) {
            progress = to.toInt()
            onProgress.invoke(progress)
            postInvalidate()
            onEnd?.invoke()
            return
        }
        animator = ValueAnimator.ofFloat(from, to).apply {
            duration = durationMs
            this.interpolator = interpolator
            addUpdateListener { va ->
                progress = (va.animatedValue as Float).toInt()
                onProgress.invoke(progress)
                postInvalidate()
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // The identity check keeps a late callback from an older animator from
                    // clearing a newer one.
                    if (this@SplashProgressBar.animator === animation) this@SplashProgressBar.animator = null
                    onEnd?.invoke()
                }
                override fun onAnimationCancel(animation: Animator) {
                    if (this@SplashProgressBar.animator === animation) this@SplashProgressBar.animator = null
                    onCancel?.invoke()
                }
            })
            start()
        }
    }

    /**
     * Finishes to 100 over 500 ms. Replacing the flow's animator resumes that flow, which then
     * returns because completed is true. Repeated calls are ignored.
     */
    fun completeImmediately(){
        if (completed) return
        completed = true
        runBlockingAnim(1f * progress, 100f, 500L)
    }

    /**
     * Runs the same finish but leaves completed unchanged. A running flow resumes after the cancel
     * and goes on to its next step.
     */
    fun completeNoImpress(){
        runBlockingAnim(1f * progress, 100f, 500L)
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        animator = null
        super.onDetachedFromWindow()
    }


    /**
     * Starts a linear animation with no callbacks and returns immediately.
     */
    fun runBlockingAnim(
        from: Float,
        to: Float,
        durationMs: Long
    ) {
        animateProgress(
            from = from,
            to = to,
            durationMs = durationMs,
            interpolator = android.view.animation.LinearInterpolator()
        )
    }

    /**
     * Animates linearly from the current progress (clamped to the target) to [targetPercent]
     * (clamped to 0..100) over [durationMs].
     */
    fun startProgressByTimeout(
        durationMs: Long,
        targetPercent: Int = 95,
        onProgress: (Int) -> Unit = {}
    ) {
        completed = false
        // For example, targetPercent 120 gives a target of 100. Current progress 98 with a target
        // of 95 starts at 95, so the value never moves backwards past the target.
        val target = targetPercent.coerceIn(INITIAL_PROGRESS, 100)
        val safeDuration = durationMs.coerceAtLeast(0L)
        val start = progress.coerceIn(INITIAL_PROGRESS, target)
        animateProgress(
            from = start.toFloat(),
            to = target.toFloat(),
            durationMs = safeDuration,
            interpolator = android.view.animation.LinearInterpolator(),
            onProgress = onProgress
        )
    }
}
