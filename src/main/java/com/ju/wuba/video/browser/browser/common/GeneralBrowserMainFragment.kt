/*
 * Shows a grid of recommended entries and handles taps on them. The column count comes from the
 * span_count argument that newInstance stores; it is read lazily when init sets up the
 * RecyclerView. A tapped item either starts the privacy video check or opens its webUrl in
 * SearchWebActivity.
 */
package com.ju.wuba.video.browser.browser.common

import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.privacy.video.PrivacyVideoCheckCoroutine
import com.ju.wuba.video.browser.baselib.base.BaseFragment
import com.ju.wuba.video.browser.browser.SearchWebActivity
import com.ju.wuba.video.browser.browser.adapter.BrowserRecommendAdapter
import com.ju.wuba.video.browser.databinding.FragmentGeneralBrowserMainBinding
import kotlinx.coroutines.launch

class GeneralBrowserMainFragment :
    BaseFragment<FragmentGeneralBrowserMainBinding, AndroidViewModel>() {

    private val spanCount: Int by lazy {
        // Falls back to 3 when there are no arguments or the key is missing.
        arguments?.getInt("span_count", 3) ?: 3
    }

    private val recommendAdapter: BrowserRecommendAdapter by lazy {
        BrowserRecommendAdapter()
    }

    companion object {
        /**
         * spanCount becomes the grid's column count; for example, newInstance(4) gives four
         * columns.
         */
        fun newInstance(spanCount: Int = 3): GeneralBrowserMainFragment {
            val fragment = GeneralBrowserMainFragment()
            val bundle = Bundle()
            bundle.putInt("span_count", spanCount)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onBundle(bundle: Bundle) {

    }

    override fun createObserver() {
    }

    override fun init(bundle: Bundle?) {
        binding?.rvRecommendList?.let { rv ->
            rv.layoutManager = GridLayoutManager(requireContext(), spanCount)
            rv.adapter = recommendAdapter
            rv.itemAnimator = null
        }

        // getOrNull skips positions outside the current items, so a click on a stale position does
        // nothing.
        recommendAdapter.setOnItemClickListener { _, _, position ->
            recommendAdapter.items.getOrNull(position)?.let {
                // The private library entry (funcType 0, no web address) opens the library behind
                // the VIP check.
                if (it.funcType == 0) {
                    // Launched in the view lifecycle scope, so the check is cancelled if the view
                    // is destroyed while it runs.
                    viewLifecycleOwner.lifecycleScope.launch { PrivacyVideoCheckCoroutine(this@GeneralBrowserMainFragment).run() }
                    return@setOnItemClickListener
                }
                // Any other entry without a webUrl is ignored.
                if (it.webUrl.isEmpty()) return@setOnItemClickListener
                // The page opens with an empty title; only the URL is passed.
                requireContext().let { ctx ->
                    startActivity(SearchWebActivity.newInstance(ctx, "", it.webUrl))
                }
            }
        }

    }
}
