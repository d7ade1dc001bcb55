/*
 * Switches the pager to the selected tab without animation, then sends the tab event, starts the
 * tab ad request and loads the tab's native ad.
 */
package app.privacy.ui

import androidx.lifecycle.lifecycleScope
import com.ju.wuba.video.browser.bean.TabItem
import com.ju.wuba.video.browser.main.MainActivity
import kotlinx.coroutines.launch

class TabSelectHandler(private val me: MainActivity) : Function2<Int, TabItem, Unit> {
    override fun invoke(position: Int, tabItem: TabItem) {
        me.binding?.vpMain?.setCurrentItem(position, false)
        me.uploadThinkEvent(tabItem)
        // The ad request runs in a coroutine, so initNativeAd is called without waiting for it.
        me.lifecycleScope.launch {
            me.switchTabAdRequest()
        }
        me.initNativeAd(tabItem)
    }
}
