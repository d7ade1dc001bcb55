package app.privacy.ui

import app.ads.ActionClickListener
import app.util3.setOnSingleClickListener
import com.ju.wuba.video.browser.databinding.FragmentMainNewBinding
import com.ju.wuba.video.browser.main.MainFragment
import com.ju.wuba.video.browser.subscribe.startUserClickSubscription

class MainBindingInitializer(private val fragment: MainFragment) :
    (FragmentMainNewBinding) -> Unit {
    override fun invoke(binding: FragmentMainNewBinding) {
        // Single-click guard, and the isAdded check keeps a detached fragment from starting the
        // subscription flow.
        binding.flMainVipApply.setOnSingleClickListener {
            if (fragment.isAdded) {
                fragment.startUserClickSubscription("首页获取所有特权")
            }
        }
        binding.clMainWallpaper.setOnClickListener(ActionClickListener(2))
        fragment.mHotAdapter.setOnItemClickListener(MainFragmentCallbacks(fragment))
        // The regular adapter's item click opens the wallpaper tab like the wallpaper entry (kind 5
        // of the decompiled shared listener androidx.camera.core.internal.AdSwitches, which can't
        // be built), unlike the hot list's own callbacks.
        fragment.mAdapter.setOnItemClickListener { _, view, _ -> ActionClickListener(2).onClick(view) }
    }
}
