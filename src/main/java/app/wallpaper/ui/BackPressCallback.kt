/*
 * Handles a back press on the wallpaper detail screen by loading and showing an interstitial ad
 * first.
 */
package app.wallpaper.ui

import androidx.activity.OnBackPressedCallback
import app.ads.AdConstants
import ads.pangle.InterstitialAdLoader
import com.ju.wuba.video.browser.wallpaper.WallpaperDetailActivity

class BackPressCallback(private val activity: WallpaperDetailActivity) :
    Function1<OnBackPressedCallback, Unit> {

    override fun invoke(callback: OnBackPressedCallback) {
        InterstitialAdLoader.loadAndShow(
            activity,
            AdConstants.WALLPAPER_DETAIL_BACK_INTERACT,
            2000L,
        ) {
            // The activity finishes only from the loader's completion lambda, so leaving the
            // screen waits for the loader to call it back.
            activity.finishAfterTransition()
        }
    }

}
