/*
 * Hosts one KSTubeFragment in flKsTubeContainer; callers start it with the Intent from newIntent.
 */
package com.ju.wuba.video.browser.tube.view

import android.content.Context
import android.content.Intent
import com.ju.wuba.video.browser.databinding.ActivityKstubePageBinding
import com.ju.wuba.video.browser.ui.base.BaseBindActivity

/**
 * Opens the short-drama page (KSTubeFragment) full screen.
 */
class KsTubePageActivity : BaseBindActivity<ActivityKstubePageBinding>() {

    companion object {
        fun newIntent(context: Context): Intent = Intent(context, KsTubePageActivity::class.java)
    }

    override fun ActivityKstubePageBinding.init() {
        // After recreation the fragment manager restores the earlier fragment itself, so a new one
        // is added only when the container is empty; otherwise two would be stacked.
        if (supportFragmentManager.findFragmentById(flKsTubeContainer.id) == null) {
            supportFragmentManager.beginTransaction()
                .replace(flKsTubeContainer.id, KSTubeFragment.newInstance())
                .commit()
        }
    }
}
