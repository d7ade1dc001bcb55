/*
 * A page fragment whose init does nothing, so the layout shows as inflated. newInstance attaches
 * an empty Bundle, so arguments is never null.
 */
package com.ju.wuba.video.browser.tube.view

import android.os.Bundle
import com.ju.wuba.video.browser.databinding.FragmentTubeLayoutBinding
import com.ju.wuba.video.browser.ui.base.BaseFragment

/**
 * 短剧 tab: a page whose content goes into contentAllianceAdContainer. The build carries no
 * short-drama content SDK, so the container stays empty.
 */
class KSTubeFragment : BaseFragment<FragmentTubeLayoutBinding>() {

    companion object {
        fun newInstance(): KSTubeFragment = KSTubeFragment().apply {
            arguments = Bundle()
        }
    }

    override fun FragmentTubeLayoutBinding.init(savedInstanceState: Bundle?) {
    }
}
