/*
 * Runs one of several deferred UI actions, chosen by the integer kind given at construction. run()
 * casts the untyped target to the type that the kind expects and then acts on it. Each cast is
 * unchecked, so the caller must pair every kind with a target of the matching type, or run()
 * throws a ClassCastException. The else branch takes every kind outside 0 to 8, so any unknown
 * kind is handled as a CategoryFragment target.
 */
package app.feedback.input

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Lifecycle
import com.ju.wuba.video.browser.feedback.helper.KeyboardStatusWatcher
import com.ju.wuba.video.browser.main.MainFragment
import com.ju.wuba.video.browser.mockabs.MockInteractActivity
import com.ju.wuba.video.browser.mockabs.MockRewardVideoActivity
import com.ju.wuba.video.browser.playlist.view.PrivacyTimeBar
import com.ju.wuba.video.browser.subscribe.RetainSubscribeDialog
import com.ju.wuba.video.browser.ui.view.passwordEdit.PasswordEditView
import com.ju.wuba.video.browser.wallpaper.CategoryFragment

// 按 kind 在 target 上执行对应的延迟操作
internal class ActionRunnable(private val target: Any?, private val kind: Int) :
    Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // Kind 0 shows the watcher at offset (0, 0) of the view returned by
                // parentView.value, with no gravity applied.
                val w = target as KeyboardStatusWatcher
                w.showAtLocation(
                    w.parentView.value,
                    Gravity.NO_GRAVITY,
                    0,
                    0
                )
            }

            1 -> {
                val s = target as MainFragment
                // Kind 1 shows the fragment's loading dialog in its child fragment manager under
                // the tag "loading", which the manager can use to find it again.
                s.loadingDialog.show(
                    s.childFragmentManager,
                    "loading"
                )
            }

            2 -> {
                val s = target as MockInteractActivity
                // Kind 2 attaches the activity's player to the ad player view and then starts
                // playback. Each step is null-safe, so a missing binding or player skips that step
                // without failing.
                s.binding?.playerAd?.player = s.player
                s.player?.playWhenReady = true
                s.player?.play()
            }

            3 -> {
                val s = target as MockRewardVideoActivity
                // Kind 3 does the same as kind 2, but for the reward video activity.
                s.binding?.playerAd?.player = s.player
                s.player?.playWhenReady = true
                s.player?.play()
            }

            4 -> {
                // Kind 4 runs any lambda, so a plain deferred block can also use this runnable.
                val f = target as () -> Unit
                f.invoke()
            }

            5 -> {
                // Kinds 5 and 7 make the same call on the time bar.
                val t = target as PrivacyTimeBar
                t.stopScrubbing(false)
            }

            6 -> {
                val w = target as RetainSubscribeDialog
                // The sweep distance is the background width plus twice the light width. A 300px
                // background and a 40px light give translationX 380. Views that are null or not
                // yet measured count as 0.
                val width: Float =
                    w.binding?.ivBg?.getWidth()
                        ?.toFloat() ?: 0f
                val offset = width + (w.binding?.ivLight?.getWidth()?.toFloat() ?: 0f) * 2
                val lightAnim: ObjectAnimator? =
                    ObjectAnimator.ofFloat(
                        w.binding?.ivLight,
                        "translationX",
                        offset
                    )
                // Each pass takes 750 ms and repeats forever until it is cancelled.
                lightAnim?.duration = 750
                lightAnim?.repeatCount = ValueAnimator.INFINITE
                lightAnim?.start()
                // This listener cancels the endless animation once the light view leaves its
                // window. It then removes itself, so it runs only once. Without it the animator
                // would keep running after the dialog has gone.
                w.binding?.ivLight?.addOnAttachStateChangeListener(
                    object : View.OnAttachStateChangeListener {
                        override fun onViewAttachedToWindow(v: View) {}

                        override fun onViewDetachedFromWindow(v: View) {
                            lightAnim?.cancel()
                            v.removeOnAttachStateChangeListener(this)
                        }
                    }
                )
            }

            7 -> {
                val t = target as PrivacyTimeBar
                t.stopScrubbing(false)
            }

            8 -> {
                // Kind 8 asks the input method service to show the soft keyboard for the password
                // view's inner edit text.
                val view = target as PasswordEditView
                (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .showSoftInput(view.editText, 2)
            }

            else -> {
                // The adapter is told about a new ad only while the list is not scrolling and the
                // fragment is at least RESUMED. This keeps the refresh out of a scroll and off a
                // screen in the background.
                val w2 = target as CategoryFragment
                if (!w2.isScrolling && w2.lifecycle.currentState.isAtLeast(
                        Lifecycle.State.RESUMED
                    )
                ) {
                    w2.feedAdAdapter?.onNewAdLoaded()
                }
            }
        }
    }


}
