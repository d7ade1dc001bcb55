/*
 * Shows a Lottie transition and, when its animation ends, sets RESULT_OK and finishes itself. A
 * caller receives that result only if it started the activity for a result.
 */
package com.ju.wuba.video.browser.hv

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Context
import android.content.Intent
import com.ju.wuba.video.browser.databinding.ActivityHotVideoAdProxyBinding
import com.ju.wuba.video.browser.ui.base.BaseBindActivity

class VideoProxyActivity : BaseBindActivity<ActivityHotVideoAdProxyBinding>() {

    companion object {
        fun newIntent(context: Context): Intent = Intent(context, VideoProxyActivity::class.java)
    }

    override fun ActivityHotVideoAdProxyBinding.init() {
        this@VideoProxyActivity.binding?.lottieTransition?.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // The result is set before finish so that it is delivered with the closing
                // activity.
                setResult(Activity.RESULT_OK)
                finish()
            }
        })
    }

}
