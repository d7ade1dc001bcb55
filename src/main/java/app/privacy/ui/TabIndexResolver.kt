/*
 * Maps an entrance name to a tab index: "browser" yields the first tab with funcType 22, any other
 * name -1.
 */
package app.privacy.ui

import com.ju.wuba.video.browser.bean.TabItem

internal object TabIndexResolver {
    
    /**
     * -1 also results when no tab matches.
     */
    fun resolveTargetTabIndex(entrance: String, tabs: List<TabItem>): Int {
        return when (entrance) {
            "browser" -> tabs.indexOfFirst { it.funcType == 22 }
            else -> -1
        }
    }
}
