/*
 * Shows three browser pages in a ViewPager2 that is switched by a tab bar rather than by swiping.
 * The items list both labels the tabs and, through each browserType, chooses the fragment for each
 * page, so tab index and page position match. The tab bar and the pager both start at index 1, and
 * a runnable posted after layout receives that index again.
 */
package com.ju.wuba.video.browser.browser

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.ju.wuba.video.browser.databinding.FragmentSearchBinding
import com.ju.wuba.video.browser.ui.base.BaseFragment
import app.media.extract.SearchPageSwitch
import app.browser.SearchItem

class SearchFragment : BaseFragment<FragmentSearchBinding>() {

    companion object {
        fun newInstance(): SearchFragment {
            return SearchFragment().apply {
                arguments = Bundle()
            }
        }
    }

    override fun FragmentSearchBinding.init(
        savedInstanceState: Bundle?,
    ) {
        // The order here fixes page positions 0, 1 and 2. Each item's second value is the
        // browserType that the when below maps to a fragment.
        val items = listOf(SearchItem("无痕", 0), SearchItem("主页", 1), SearchItem("历史", 2))
        this@SearchFragment.binding?.browserTab?.setTabs(items, 1)
        this@SearchFragment.binding?.browserTab?.setOnTabSelectedListener(SearchPageSwitch(this@SearchFragment))

        // 创建三个浏览器 Fragment
        val fragments = items.map { item ->
            when (item.browserType) {
                0 -> BrowserNoTraceFragment.newInstance()
                1 -> BrowserMainFragment.newInstance()
                2 -> BrowserHistoryFragment.newInstance()
                else -> BrowserMainFragment.newInstance()
            }
        }

        // 配置 ViewPager2
        this@SearchFragment.binding?.vpBrowser?.apply {
            isUserInputEnabled = false  // 禁止左右滑动，由标签栏控制切换
            // Keeps one page on each side of the current one. From the starting page 1, that
            // covers all three.
            offscreenPageLimit = 1
            adapter = object : FragmentStateAdapter(this@SearchFragment) {
                override fun getItemCount(): Int = fragments.size

                // Returns the instances built above, so a position always gets the same fragment
                // object.
                override fun createFragment(position: Int): Fragment = fragments[position]
            }

            // 默认选中"主页"（index=1）
            setCurrentItem(1, false)
        }

        this@SearchFragment.binding?.vpBrowser?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
            }
        })

        // 布局完成后定位到"主页"标签
        val defaultTabIndex = items.indexOfFirst { it.browserType == 1 }
        this@SearchFragment.binding?.vpBrowser?.post(TabSelectRunnable(this@SearchFragment, defaultTabIndex, 2))
    }
}
