/*
 * Watches the VIP state flow for the fragment's context and clears the feed adapter's ads on each
 * true emission. False emissions change nothing.
 */
package app.wallpaper.ui

import app.config.isVipFlow
import com.ju.wuba.video.browser.wallpaper.CategoryFragment
import kotlinx.coroutines.flow.collectLatest

class VipStateCollector(private val fragment: CategoryFragment) {

    suspend fun collectVipState() {
        with(fragment) {
            requireContext().isVipFlow().collectLatest { isVip ->
                if (isVip) {
                    feedAdAdapter?.clearAds()
                }
            }
        }
    }
}
