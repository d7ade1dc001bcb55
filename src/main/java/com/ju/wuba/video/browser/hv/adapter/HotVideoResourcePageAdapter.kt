/*
 * Gives ViewPager2 one VideoDetailFragment per entry of a fixed list and hands each fragment its
 * HotVideoResource. FragmentStateAdapter keeps and restores those fragments through the given
 * FragmentManager and Lifecycle.
 */
package com.ju.wuba.video.browser.hv.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ju.wuba.video.browser.hv.VideoDetailFragment
import com.ju.wuba.video.browser.hv.bean.HotVideoResource

class HotVideoResourcePageAdapter(
    fragmentManager: androidx.fragment.app.FragmentManager,
    lifecycle: Lifecycle,
    val hotResourceList: List<HotVideoResource>
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun getItemCount(): Int = hotResourceList.size

    override fun createFragment(position: Int): Fragment {
        return VideoDetailFragment.newInstance(hotResourceList[position])
    }
}
