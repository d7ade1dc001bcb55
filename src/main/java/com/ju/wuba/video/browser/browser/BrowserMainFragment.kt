/*
 * Browser home page. Tapping the search bar opens SearchInputActivity. Recommended sites are shown
 * in a three-column grid, and tapping one opens its webUrl in SearchWebActivity with an empty
 * title.
 */
package com.ju.wuba.video.browser.browser

import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.recyclerview.widget.GridLayoutManager
import app.browser.RecommendBrowser as RecommendItem
import com.ju.wuba.video.browser.baselib.base.BaseFragment
import com.ju.wuba.video.browser.browser.adapter.BrowserRecommendAdapter
import com.ju.wuba.video.browser.databinding.FragmentBrowserMainBinding
import com.ju.wuba.video.browser.u.setOnSingleClickListener

/**
 * 浏览器片段
 */
class BrowserMainFragment : BaseFragment<FragmentBrowserMainBinding, AndroidViewModel>() {

    /**
     * Created on first access, which is in init.
     */
    private val recommendAdapter : BrowserRecommendAdapter by lazy { BrowserRecommendAdapter() }

    override fun onBundle(bundle: Bundle) {

    }

    override fun init(savedInstanceState: Bundle?) {
        binding?.searchView?.setOnSingleClickListener {
            SearchInputActivity.start(requireActivity())
        }

        binding?.rvRecommendList?.let {
            it.layoutManager = GridLayoutManager(requireContext(), 3)
            it.adapter = recommendAdapter
            // Item animations are turned off, so grid rows change without animating.
            it.itemAnimator = null
        }

        // The cast throws if the adapter holds an item that is not a RecommendItem.
        recommendAdapter.setOnItemClickListener { adapter, view, position ->
            val recommendItem = adapter.items[position] as RecommendItem
            // Passes false as the fourth argument, a value the history page leaves out.
            startActivity(SearchWebActivity.newInstance(requireContext(), "", recommendItem.webUrl, false))
        }
    }

    override fun createObserver() {

    }

    companion object{
        fun newInstance() : BrowserMainFragment {
            return BrowserMainFragment().apply { arguments = Bundle() }
        }
    }


}
