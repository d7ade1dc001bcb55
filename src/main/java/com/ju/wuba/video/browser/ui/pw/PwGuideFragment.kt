/*
 * Fragment form of the password guide. Its only behaviour is sending setup-button taps to a
 * ViewClickHandler of kind 13, with this fragment as the target.
 */
package com.ju.wuba.video.browser.ui.pw

import android.os.Bundle
import app.subscribe.ViewClickHandler
import com.ju.wuba.video.browser.databinding.FragmentPasswordGuideBinding
import com.ju.wuba.video.browser.ui.base.BaseFragment

class PwGuideFragment : BaseFragment<FragmentPasswordGuideBinding>() {

    companion object IntentFactory {

        fun newInstance(): PwGuideFragment {
            return PwGuideFragment()
        }

    }

    override fun FragmentPasswordGuideBinding.init(bundle: Bundle?) {
        tvSettingPassword.setOnClickListener(ViewClickHandler(this@PwGuideFragment, 13))
    }

}
