/*
 * Shows recommended entries in a grid and sends a tap either to a privacy-video check or to a web
 * page. The column count comes from the fragment arguments set by newInstance, and is 3 when they
 * are absent. init wires the grid layout, the adapter and the click handling once the binding
 * exists.
 */
package com.ju.wuba.video.browser.browser.common

import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.privacy.video.MiquPrivacyVideoCheckCoroutine
import com.ju.wuba.video.browser.baselib.base.BaseFragment
import com.ju.wuba.video.browser.browser.SearchWebActivity
import com.ju.wuba.video.browser.browser.adapter.MiquBrowserRecommendAdapter
import com.ju.wuba.video.browser.databinding.FragmentGeneralBrowserMainBinding
import kotlinx.coroutines.launch

class MiquGeneralBrowserMainFragment : BaseFragment<FragmentGeneralBrowserMainBinding, AndroidViewModel>() {

    /**
     * Read lazily on first use in init, so arguments must already be set by then; a missing bundle
     * or key both yield 3.
     */
    private val spanCount by lazy { arguments?.getInt("span_count", 3) ?: 3 }
    
    private val adapter by lazy { MiquBrowserRecommendAdapter() }

    companion object {
        fun newInstance(spanCount: Int = 3): MiquGeneralBrowserMainFragment = MiquGeneralBrowserMainFragment().apply {
            arguments = Bundle().apply {
                putInt("span_count", spanCount)
            }
        }
    }

    override fun init(savedInstanceState: Bundle?) {

        binding?.rvRecommendList?.apply {
            // spanCount sets the columns, so newInstance(2) lays out two items per row.
            layoutManager = GridLayoutManager(requireContext(), spanCount)
            adapter = this@MiquGeneralBrowserMainFragment.adapter
            // 禁用默认动画
            itemAnimator = null
        }
        
        // 设置item点击事件
        adapter.setOnItemClickListener { _, _, position ->
            // funcType 0 is the private video library; the others are web links
            val recommend = adapter.items[position]
            // The check runs in the view lifecycle scope, so it is cancelled when the fragment's
            // view is destroyed.
            if (recommend.funcType == 0) viewLifecycleOwner.lifecycleScope.launch { MiquPrivacyVideoCheckCoroutine(this@MiquGeneralBrowserMainFragment).run() }
            else launchUrl(recommend.webUrl)
        }
    }

    /** 在搜索网页中打开 url */
    private fun launchUrl(url: String) {
        // Passes an empty string as the second argument and the entry's url as the third.
        startActivity(SearchWebActivity.newInstance(requireContext(), "", url))
    }

    override fun onBundle(bundle: Bundle) {
    }

    override fun createObserver() {
    }
}
