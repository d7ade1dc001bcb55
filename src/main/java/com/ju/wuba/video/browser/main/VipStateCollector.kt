/*
 * Updates the main screen for each VIP flag it receives. True removes all app shortcuts, hides the
 * VIP apply frame and clears ad views. False only shows the apply frame again, without restoring
 * the shortcuts or the ads.
 */
package com.ju.wuba.video.browser.main

import app.datastore.AppShortcutManager
import app.datastore.Logger2
import com.ju.wuba.video.browser.databinding.FragmentMainNewBinding
import com.ju.wuba.video.browser.u.gone
import com.ju.wuba.video.browser.u.isBuyU
import com.ju.wuba.video.browser.u.visible

class VipStateCollector(
    private val fragment: MainFragment,
    private val binding: FragmentMainNewBinding
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(isVip: Boolean) {
        Logger2.debug("MainFragment_tag", "flowVip $isVip")
        if (isVip) {
            AppShortcutManager.removeAllShortCut(fragment.requireContext())
            binding.flMainVipApply.gone()
            // The native ad frame stays visible for buyers even when they are VIP.
            if (!isBuyU()) binding.galroNexNativeFrame.gone()
            // This goes through the fragment's nullable binding, so a null binding skips the
            // clearing.
            fragment.binding?.adFrame?.removeAllViews()
        } else {
            binding.flMainVipApply.visible()
        }
    }
}
