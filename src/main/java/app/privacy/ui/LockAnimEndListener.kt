/*
 * When an animation ends, this shows the fragment's lock result dialog using the values captured
 * at construction, then hides the lock animation layout.
 */
package app.privacy.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.ju.wuba.video.browser.main.MainFragment
import com.ju.wuba.video.browser.u.gone

class LockAnimEndListener(
    val fragment: MainFragment,
    val startTime: Long,
    val resultText: String,
    val resultCount: Int,
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        fragment.apply {
            showLockVideoResultDialog(startTime, resultText, resultCount)
            // If the binding or layout is null nothing is hidden, but the dialog is still shown.
            binding?.llLockAnim?.gone()
        }
    }
}
