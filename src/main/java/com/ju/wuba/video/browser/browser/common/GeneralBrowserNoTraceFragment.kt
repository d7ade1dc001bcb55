/*
 * A fragment with the no-trace layout and no behaviour of its own. Its argument bundle is empty,
 * and onBundle, createObserver and init do nothing, so the screen shows only what its binding
 * layout defines.
 */
package com.ju.wuba.video.browser.browser.common

import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import com.ju.wuba.video.browser.baselib.base.BaseFragment
import com.ju.wuba.video.browser.databinding.FragmentGeneralBrowserNoTrraceBinding

class GeneralBrowserNoTraceFragment :
    BaseFragment<FragmentGeneralBrowserNoTrraceBinding, AndroidViewModel>() {

    companion object {

        fun newInstance(): GeneralBrowserNoTraceFragment {
            val args = Bundle()
            val fragment = GeneralBrowserNoTraceFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onBundle(bundle: Bundle) {

    }

    override fun createObserver() {
    }

    override fun init(bundle: Bundle?) {
    }

}
