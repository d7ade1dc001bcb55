/*
 * Decides how a wallpaper download proceeds: VIP users download at once, while other users are
 * sent by the current resource's vip and ad flags to a subscription flow, a rewarded ad or a plain
 * download.
 */
package app.wallpaper.ui

import app.config.isVip
import com.ju.wuba.video.browser.u.isBuyU
import com.ju.wuba.video.browser.wallpaper.WallpaperDetailActivity

/**
 * 下载权益校验
 */
suspend fun WallpaperDetailActivity.downloadGate(){
    if (isVip(this)) {
        downloadWallpaper()
    } else {
        // Nothing happens for non-VIP users when no resource is current.
        currentResource?.run {
            if (wallpaperRes.vip == "1") {
                startSub{downloadWallpaper()}
            } else if (wallpaperRes.ad == "1") {
                // The loading indicator is shown in both ad-flag branches, including the direct
                // download for users who are not buy users.
                mLoading.show()
                //是否为买量用户
                if (isBuyU()){
                    mWaitingRewardAdHandler.startLoad()
                }else{
                    downloadWallpaper()
                }
            } else {
                downloadWallpaper()
            }
        }
    }
}
