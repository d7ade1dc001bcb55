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
        // The regular adapter uses a shared listener built with argument 5, unlike the hot list's
        // own callbacks.
        fragment.mAdapter.setOnItemClickListener(androidx.camera.core.internal.AdSwitches(5))
    }
}
