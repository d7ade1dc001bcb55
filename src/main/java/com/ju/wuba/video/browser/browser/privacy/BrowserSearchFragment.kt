/*
 * Hosts three browser tabs over a ViewPager2 that cannot be swiped, so tab selection alone drives
 * paging, and a search view opens search input. init builds the tab labels with browserType codes
 * and maps each code to a fragment in the same order. It then selects the page whose type is 1
 * after layout.
 */
package com.ju.wuba.video.browser.browser.privacy

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.ju.wuba.video.browser.browser.SearchInputActivity
import com.ju.wuba.video.browser.browser.common.GeneralBrowserHistoryFragment
import com.ju.wuba.video.browser.browser.common.GeneralBrowserMainFragment
import com.ju.wuba.video.browser.browser.common.GeneralBrowserNoTraceFragment
import com.ju.wuba.video.browser.databinding.FragmentBrowserSearchBinding
import com.ju.wuba.video.browser.u.setOnSingleClickListener
import com.ju.wuba.video.browser.ui.base.BaseFragment
import app.browser.SearchItem
import search.ui.SearchInputLauncher

class BrowserSearchFragment : BaseFragment<FragmentBrowserSearchBinding>() {


    companion object {
        fun newInstance() = BrowserSearchFragment().apply {
            arguments = Bundle()
        }
    }
    override fun FragmentBrowserSearchBinding.init(savedInstanceState: Bundle?) {
        // Tab order is page order: index 0 holds type 1, index 1 holds type 0 and index 2 holds
        // type 2.
        val tabs = listOf(
            SearchItem("网页推荐", 1),
            SearchItem("无痕浏览", 0),
            SearchItem("历史记录", 2)
        )
        binding?.browserTab?.apply {
            // Marks the first tab as selected; the pager is brought to the matching page further
            // down.
            setTabs(tabs, 0)
            setOnTabSelectedListener { _, position ->
                this@BrowserSearchFragment.binding?.vpBrowser?.setCurrentItem(position, false)
            }
        }

        // 构建 Fragment 列表
        val fragmentList = mutableListOf<com.ju.wuba.video.browser.baselib.base.BaseFragment<out ViewBinding, AndroidViewModel>>().apply {
            tabs.forEach {
                // Any unknown type falls back to the main fragment, so every tab gets a page and
                // positions stay aligned with the tabs.
                val current: com.ju.wuba.video.browser.baselib.base.BaseFragment<out ViewBinding, AndroidViewModel> = when (it.browserType) {
                    1 -> GeneralBrowserMainFragment.newInstance()
                    0 -> GeneralBrowserNoTraceFragment.newInstance()
                    2 -> GeneralBrowserHistoryFragment.newInstance()
                    else -> GeneralBrowserMainFragment.newInstance()
                }
                add(current)
            }
        }
        // ViewPager2 + 适配器
        binding?.vpBrowser?.apply {
            // With swiping off, pages change only through the tab listener above.
            isUserInputEnabled = false
            offscreenPageLimit = 1
            adapter = object : FragmentStateAdapter(this@BrowserSearchFragment) {
                override fun getItemCount(): Int = fragmentList.size
                // Hands back the instance built above for that position.
                override fun createFragment(position: Int): com.ju.wuba.video.browser.baselib.base.BaseFragment<out ViewBinding, AndroidViewModel> = fragmentList[position]
            }
            setCurrentItem(0, false)
        }
        binding?.vpBrowser?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
            }
        })
        // 页签切换默认选中“网页推荐”
        run {
            var defaultIndex = -1
            for ((index, item) in tabs.withIndex()) {
                if (item.browserType == 1) {
                    defaultIndex = index
                    break
                }
            }
            // With the tabs above, type 1 sits at index 0, so page 0 is selected. Posting defers
            // the call until the pager has been laid out.
            binding?.vpBrowser?.post { binding?.vpBrowser?.setCurrentItem(defaultIndex, false) }
        }
        // Routes taps through the single-click wrapper, with SearchInputLauncher as the handler.
        binding?.searchView?.setOnSingleClickListener(onSingleClick = SearchInputLauncher(this@BrowserSearchFragment))

    }

}
