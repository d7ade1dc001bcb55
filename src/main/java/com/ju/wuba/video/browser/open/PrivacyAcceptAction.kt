/*
 * Runs when the user accepts the privacy terms. It records consent and starts the deferred app
 * initialization. It then uploads an "initialize" analytics event with device and environment
 * flags, and finally lets the activity continue with the stored lifecycle event.
 */
package com.ju.wuba.video.browser.open

import androidx.lifecycle.Lifecycle
import app.ads.AdRequestInfo
import app.analytics.ThinkingTracker
import app.config.AppConfig
import app.datastore.DeviceStateUtil
import app.datastore.XposedDetector
import app.initializer.MainProcessInitializer
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.NetworkUtils

class PrivacyAcceptAction(private val activity: OpenActivity, private val event: Lifecycle.Event) : () -> Unit {
    override fun invoke() {
        //收集sdk设备信息
        AdRequestInfo.collect()

        // Set before the deferred init and the analytics upload, so both of them run with consent
        // already recorded.
        AppConfig.privacyConfirm = true

        val application = activity.application
        MainProcessInitializer.runDeferredStartupInitIfNeeded(application)

        // Each flag is sent as "1" when its check is true and "0" otherwise. For example, Wi-Fi
        // connected but not charging gives connect_wifi=1 and recharge=0.
        ThinkingTracker.uploadEvent("initialize", mapOf("privacy_click" to (if (AppConfig.clickUserPolicy) "1" else "0"),
            "connect_wifi" to (if (NetworkUtils.isWifiConnected()) "1" else "0"), "sim" to (if (activity.isSim) "1" else "0"),
            "recharge" to (if (DeviceStateUtil.isBatteryCharging(activity)) "1" else "0"),
            "developer" to (if (DeviceStateUtil.isEnableDev(activity)) "1" else "0"),
            "adb" to (if (DeviceStateUtil.isEnableAdb(activity)) "1" else "0"),
            "root" to (if (DeviceUtils.isDeviceRooted()) "1" else "0"),
            "Xposed" to (if (XposedDetector.isXposedPresent()) "1" else "0"),
            "VirtualXposed" to (if (XposedDetector.isVirtualXposedPresent()) "1" else "0"),
            "EdXposed" to (if (XposedDetector.isEdXposedPresent()) "1" else "0"),
            "Lsposed" to (if (XposedDetector.isLsposedPresent()) "1" else "0"),
            "Taichi" to (if (XposedDetector.isTaichiPresent()) "1" else "0"),)
        )


        // Last step, so the activity only moves on after consent is saved and the event has been
        // queued.
        activity.continueAfterBuyUserConfig(event)
    }
}
