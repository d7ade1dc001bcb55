/*
 * TabLayoutMediator calls onConfigureTab once for each page, and the title is the tabName at that
 * position. tabs must therefore hold at least as many entries as the pager has pages.
 */
package tabs

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import db.ImportTab

/**
 * Titles the tabs of a pager with the names of [tabs]; [kind] tells the screen it serves (1 the
 * import screen).
 */
class TabTitleStrategy(private val tabs: List<ImportTab>, private val kind: Int) :
    TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = tabs[position].tabName
    }
}
