/*
 * Shows one cached dynamic ad from AdManager through a proxy activity, or closes the activity at
 * once. On init it registers itself for EventBus, asks AdManager for the best ad to show, and
 * branches on the ad type. Only interstitials are shown, through InterstitialAdLoader with an
 * AdDisplayedHandler bound to this activity. A splash ad is marked as displayed and the activity
 * ends, while feed and other types simply end it. A subscription success event closes the activity
 * on the main thread.
 */
package com.ju.wuba.video.browser.a.c

import android.content.Context
import android.content.Intent
import app.ad.AdDisplayedHandler
import app.ad.AdManager
import app.ad.AdType
import ads.pangle.InterstitialAdLoader
import app.ads.AdConstants
import com.ju.wuba.video.browser.databinding.ActivityGlobalAdProxyBinding
import com.ju.wuba.video.browser.ui.base.BaseBindActivity
import app.datastore.Logger2
import app.util3.autoRegisterEventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import subscribe.SubscribeSuccessEvent

/**
 * 动态广告的代理 activity
 */
class GlobalAdProxyActivity :
    BaseBindActivity<ActivityGlobalAdProxyBinding>() {

    companion object {
        /**
         * The intent carries no extras, because init picks the ad itself from AdManager.
         */
        fun newIntent(context: Context): Intent {
            return Intent(context, GlobalAdProxyActivity::class.java)
        }
    }

    override fun ActivityGlobalAdProxyBinding.init() {
        this@GlobalAdProxyActivity.autoRegisterEventBus(this@GlobalAdProxyActivity)

        val adManager = AdManager
        val adInfo = adManager.getBestAdToShow()

        Logger2.debug("LOG_DYNAMIC_AD", "current dynamic ad info=$adInfo")

        if (adInfo == null) {
            Logger2.debug("LOG_DYNAMIC_AD", "no cached dynamic ad to show")
            finish()
        } else {
            when (adInfo.adType) {
                AdType.SPLASH -> {
                    Logger2.debug("LOG_DYNAMIC_AD", "dynamic splash is not restored in this round")

                    // The splash is not shown here, but AdManager is still told it was displayed
                    // before the activity closes.
                    adManager.onAdDisplayed(AdType.SPLASH)
                    finish()
                }

                AdType.INTERSTITIAL -> {
                    Logger2.debug("LOG_DYNAMIC_AD", "show dynamic interstitial")

                    // This is the only branch that does not call finish here. The activity stays
                    // open while the loaded interstitial shows, and AdDisplayedHandler receives
                    // the result.
                    InterstitialAdLoader.showLoaded(
                        this@GlobalAdProxyActivity,
                        AdConstants.GLOBAL_INTERACT,
                        onResult = AdDisplayedHandler(this@GlobalAdProxyActivity,)
                    )
                }

                AdType.FEEDS -> {
                    finish()
                }

                AdType.OTHER -> {
                    finish()
                }
            }
        }
    }

    /** The registration above needs a subscriber: a VIP bought meanwhile ends the ad proxy (VIP shows no ads). */
    @Suppress("UNUSED_PARAMETER")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSubscribeSuccess(event: SubscribeSuccessEvent) {
        finish()
    }
}
