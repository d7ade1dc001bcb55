/*
 * Turns a fixed integer action code, set when the listener is built, into a click behaviour:
 * closing open interstitial and reward ads, posting UI-state messages on the event bus, logging an
 * analytics event, or flipping the push setting. The code is read only on click, so one instance
 * always takes the same branch.
 */
package app.ads

import android.view.View
import app.analytics.ThinkingTracker
import app.config.AppConfig
import app.datastore.EventBus
import app.datastore.MainPageSelect
import app.datastore.UiState
import app.datastore.WallPreviewState
import app.initializer.AdActivityManager as AdPopupCloser
import app.launch.VipEntryLauncher
import com.ju.wuba.video.browser.ui.mine.AboutActivity

class ActionClickListener(private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // Both kinds are closed because AdCloseHelper attaches code 0 to its close button,
                // which can sit over either an interstitial or a reward/fullscreen activity.
                AdPopupCloser.closeAllInter()
                AdPopupCloser.closeAllReward()
            }
            1 -> {
                EventBus.post(UiState.Message(WallPreviewState(true)))
            }
            2 -> {
                // The tab-show event is logged with the home-page entrance before the page switch
                // is posted.
                ThinkingTracker.uploadEvent(
                    "wallpaper_tab_show", mapOf("entrance" to "首页壁纸入口")
                )
                EventBus.post(UiState.MainPage(MainPageSelect("wallpaper")))
            }
            3 -> {
                VipEntryLauncher.shouldExposeFreeVipEntry()
            }
            4 -> {
            }
            5 -> {
                with(AboutActivity.Companion) {
                    // Inverts the stored flag on each click, so two clicks restore the starting
                    // value.
                    AppConfig.isPushOpen = AppConfig.isPushOpen.not()
                }
            }
            6-> {
                EventBus.post(UiState.Message(WallPreviewState(true)))
            }
            else -> {
                // Any unlisted code, negatives included, posts the same wallpaper-preview message
                // as codes 1 and 6.
                EventBus.post(UiState.Message(WallPreviewState(true)))
            }
        }
    }
}
