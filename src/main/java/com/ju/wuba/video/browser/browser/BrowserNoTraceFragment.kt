/*
 * Page whose only behaviour is a search bar that opens SearchInputActivity with true as the second
 * argument, which the main browser page leaves out.
 */
package com.ju.wuba.video.browser.browser

import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import com.ju.wuba.video.browser.baselib.base.BaseFragment
import com.ju.wuba.video.browser.databinding.FragmentBrowserNoTrraceBinding
import com.ju.wuba.video.browser.u.setOnSingleClickListener

/**
 * 浏览器内容页面
 */
class BrowserNoTraceFragment : BaseFragment<FragmentBrowserNoTrraceBinding, AndroidViewModel>() {

    override fun onBundle(bundle: Bundle) {

    }

    override fun init(savedInstanceState: Bundle?) {
        binding?.searchView?.setOnSingleClickListener {
            // requireActivity throws if the fragment is detached when the click arrives.
            SearchInputActivity.start(requireActivity(), true)
        }
    }

    override fun createObserver() {

    }

    companion object{
        /**
         * The empty bundle keeps arguments non-null.
         */
        fun newInstance() : BrowserNoTraceFragment {
            return BrowserNoTraceFragment().apply { arguments = Bundle() }
        }
    }
}
