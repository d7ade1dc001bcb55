/*
 * Registers this object with the default EventBus, uploads one-time user info only when AppConfig
 * records no earlier upload, then uploads only the user properties that changed since the last
 * run. Exceptions from the upload steps are logged and swallowed, so they never leave init.
 */
package app.analytics

import app.datastore.Logger2
import app.config.AppConfig
import app.model.BuyEventMode
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

object StatisticInitializer {
    fun init() {
        EventBus.getDefault().register(this)

        try {
            if (!AppConfig.isThinkingLoad) {
                uploadOnceUserInfo()
                // The flag is set only after uploadOnceUserInfo returns, so a throw there leaves
                // it unset and the one-time upload is tried again on the next init.
                AppConfig.isThinkingLoad = true
            }
            val baseUserMap = getBasicUserInfo()
            // An empty map means nothing changed since the stored snapshot, so no property upload
            // is made.
            if (baseUserMap.isNotEmpty()) {
                Logger2.debug("CommonThinkingSdk", "baseUserMap = $baseUserMap")
                ThinkingTracker.uploadUserProperty(baseUserMap)
            } else {
                Logger2.debug("CommonThinkingSdk", "getBasicUserInfo is Empty no change")
            }
        } catch (e: Throwable) {
            Logger2.debug("CommonThinkingSdk", "getBasicUserInfo " + e.message)
            e.printStackTrace()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun uploadBuyUser(buyEventMode: BuyEventMode) {
    }
}
