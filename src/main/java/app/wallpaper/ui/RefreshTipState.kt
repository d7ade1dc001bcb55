/*
 * Updates the detail screen's tip image from the user's VIP state and the current resource's
 * flags. It is a suspend block that takes a coroutine scope but never uses it.
 */
package app.wallpaper.ui

import app.config.isVip
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.u.gone
import com.ju.wuba.video.browser.u.visible
import com.ju.wuba.video.browser.wallpaper.WallpaperDetailActivity
import kotlinx.coroutines.CoroutineScope

class RefreshTipState(private val activity: WallpaperDetailActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (activity.isVip()) {
            activity.binding?.ivTip?.gone()
        } else {
            // If there is no current resource, the function returns early and the tip image keeps
            // its previous icon and visibility.
            with(activity.currentResource ?: return) {
                when {
                    // The vip flag is checked before the ad flag, so a resource with both set to
                    // "1" shows the VIP icon.
                    wallpaperRes.vip == "1" -> {
                        activity.binding?.ivTip?.setImageResource(R.drawable.ic_baseline_title_v)
                        activity.binding?.ivTip?.visible()
                    }

                    wallpaperRes.ad == "1" -> {
                        activity.binding?.ivTip?.setImageResource(R.drawable.ic_baseline_title_ad)
                        activity.binding?.ivTip?.visible()
                    }

                    else -> {
                        activity.binding?.ivTip?.gone()
                    }
                }
            }
        }
    }
}
