/*
 * Routes a request to set the current wallpaper: VIP users and free resources get setWallpaper at
 * once, vip-flagged resources go to startSub or to a loading indicator with a reward-ad load, and
 * ad-flagged ones take one path or the other depending on isBuyU.
 */
package app.wallpaper.ui

import app.config.isVip
import app.datastore.PayChannelConfig
import com.ju.wuba.video.browser.u.isBuyU
import com.ju.wuba.video.browser.wallpaper.WallpaperDetailActivity

suspend fun WallpaperDetailActivity.lockAdOrSubCheck() {
    if (isVip(this)) {
        setWallpaper()
        return
    }
    // Nothing happens without a current resource, and vip is tested before ad, so a resource
    // flagged both takes the vip branch.
    currentResource?.let {
        when {
            it.wallpaperRes.vip == "1" -> {
                if (PayChannelConfig.isNoneShowSub()) {
                    mLoading.show()
                    mWaitingRewardAdHandler.startLoad()
                } else {
                    startSub({ setWallpaper() })
                }
            }
            it.wallpaperRes.ad == "1" -> { // 当前资源是广告
                if (!isBuyU()) {
                    setWallpaper()
                } else {
                    mLoading.show()
                    mWaitingRewardAdHandler.startLoad()
                }
            }
            else -> { // 当前资源是免费资源
                setWallpaper()
            }
        }
    }
}
