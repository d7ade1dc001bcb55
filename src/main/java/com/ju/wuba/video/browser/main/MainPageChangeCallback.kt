/*
 * Keeps the main tab group in step with the ViewPager2: when a page is selected, the tab at the
 * same index is selected with that tab's selectedColor.
 */
package com.ju.wuba.video.browser.main

import androidx.viewpager2.widget.ViewPager2
import com.ju.wuba.video.browser.bean.TabItem

class MainPageChangeCallback(
    private val activity: MainActivity,
    private val tabs: List<TabItem>
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        // Select the matching tab when the tab group is not already on the selected page
        if (activity.binding?.mainTabGroup?.selectedIndex != position) {
            // getOrNull makes a position beyond the tab list a no-op, and a null binding does
            // nothing.
            tabs.getOrNull(position)?.let { activity.binding?.mainTabGroup?.selectTab(position, it.selectedColor) }
        }
    }
}
