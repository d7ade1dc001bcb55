package com.ju.wuba.video.browser.main

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class MainActivitySetupBottomNavClosure(
    activity: MainActivity,
    fragments: List<Fragment>
) : FragmentStateAdapter(activity) {

    private val fragments: List<Fragment> = fragments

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
