/*
 * Builds the bottom navigation from a delivered tab list, then puts both the tab group and the
 * pager on the first tab.
 */
package app.privacy.ui

import com.ju.wuba.video.browser.bean.TabItem
import com.ju.wuba.video.browser.main.MainActivity

internal class TabListObserver(private val activity: MainActivity) : (List<TabItem>) -> Unit {
    override fun invoke(tabs: List<TabItem>) {
        // An empty list leaves the navigation exactly as it was.
        if (tabs.isNotEmpty()) {
            val firstTab = tabs[0]
            // Index 0 is passed as the initial selection to match the following two steps.
            activity.setupBottomNav(tabs, 0)
            // 初始化时确保第一个tab被选中
            activity.binding?.mainTabGroup?.selectTab(0, firstTab.selectedColor)
            // 确保ViewPager也显示第一个tab
            activity.binding?.vpMain?.setCurrentItem(0, false)
        }
    }
}
