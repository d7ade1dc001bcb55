/*
 * Runs when the user agrees on the calculator entry. It records consent, runs the deferred startup
 * init and uploads an initialize event describing the device state. It then hands the lifecycle
 * event back to the activity so the flow can go on.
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

/**
 * The calculator entry's agree action: the same steps as PrivacyAcceptAction of the splash.
 */
class InitializeEventAction(private val activity: CalculatorEntryActivity, private val event: Lifecycle.Event) : () -> Unit {
    override fun invoke() {
        //收集sdk设备信息
        AdRequestInfo.collect()

        // Consent is stored before the deferred init and the upload below run.
        AppConfig.privacyConfirm = true

        MainProcessInitializer.runDeferredStartupInitIfNeeded(activity.application)

        // Every value is the string "1" or "0". privacy_click comes from
        // AppConfig.clickUserPolicy; wifi, SIM, charging, developer options, adb, root and the
        // hook-framework checks are each read at this moment.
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

        // Continues the entry flow with the same event that led here, after every call above has
        // returned.
        activity.continueAfterBuyUserConfig(event)
    }
}
