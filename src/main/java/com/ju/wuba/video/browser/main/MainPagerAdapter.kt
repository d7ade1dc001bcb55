/*
 * Serves a fixed list of prebuilt fragments as ViewPager2 pages, so page i is fragments[i].
 * FragmentStateAdapter ties the pages to the lifecycle of the activity given here.
 */
package com.ju.wuba.video.browser.main

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class MainPagerAdapter(
    activity: MainActivity,
    private val fragments: List<Fragment>
) : FragmentStateAdapter(activity) {

    /**
     * Returns the stored fragment instance itself. The position must be below the size of the
     * list.
     */
    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    /**
     * The page count follows the size of the list passed in.
     */
    override fun getItemCount(): Int {
        return fragments.size
    }
}
