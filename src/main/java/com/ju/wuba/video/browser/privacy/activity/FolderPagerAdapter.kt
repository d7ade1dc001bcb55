/*
 * Backs a ViewPager2 with one ImportMediaFragment per ImportTab, passing only the tab's name;
 * FragmentStateAdapter creates each page when it is first needed.
 */
package com.ju.wuba.video.browser.privacy.activity

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ju.wuba.video.browser.privacy.fragment.ImportMediaFragment
import db.ImportTab

/**
 * One page per import tab, each the grid of that tab's media.
 */
class FolderPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val tabs: List<ImportTab>
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = tabs.size

    /**
     * position ranges over 0 until tabs.size, so the lookup stays in bounds while the list is
     * unchanged.
     */
    override fun createFragment(position: Int): Fragment =
        ImportMediaFragment.newInstance(tabs[position].tabName)
}
