/*
 * Keeps the main screen's VIP apply entry in step with the VIP state flow while the calling
 * coroutine runs, and removes all app shortcuts whenever the user is VIP.
 */
package app.main.ui

import app.config.isVipFlow
import app.datastore.AppShortcutManager
import app.datastore.Logger2
import app.datastore.PayChannelConfig
import com.ju.wuba.video.browser.newmain.fragment.MainFragment
import com.ju.wuba.video.browser.u.gone
import com.ju.wuba.video.browser.u.visible
import kotlinx.coroutines.flow.collectLatest

class InitUiVipCollector(private val fragment: MainFragment) {

    suspend fun collect() {
        val context = fragment.requireContext()
        // collectLatest cancels an unfinished block when a newer value arrives, so only the latest
        // VIP state is applied.
        context.isVipFlow().collectLatest { isCurrenVip ->
            Logger2.debug("MainFragment_tag", "flowVip $isCurrenVip")
            if (isCurrenVip) {
                val context = fragment.requireContext()
                AppShortcutManager.removeAllShortCut(context)
                // The binding is nullable, so if the fragment's view is gone these visibility
                // calls are skipped.
                fragment.binding?.flMainVipApply?.gone()
            } else {
                // A non-VIP user sees the entry only when PayChannelConfig.isNoneShowSub() is
                // false.
                if (PayChannelConfig.isNoneShowSub()) {
                    fragment.binding?.flMainVipApply?.gone()
                } else {
                    fragment.binding?.flMainVipApply?.visible()
                }
            }
        }
    }
}
