/*
 * Handles a tap on the mock reward-video ad: it first uploads a tracking event, then opens the
 * download bottom sheet for the activity's adBean. When the sheet reports a finished APK, the
 * nested callback installs it at once, or on Android 8.0+ without install permission stores the
 * file in activity.file and opens the unknown-sources settings screen through the activity's
 * resultLauncher.
 */
package com.ju.wuba.video.browser.mockabs

import app.analytics.ThinkingTracker
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import app.download.DownloadAppHelper
import java.io.File

/** 仿真广告点击处理器：上报埋点 → 弹出下载面板。 */
internal class AdClickHandler(private val activity: MockRewardVideoActivity) : (View) -> Unit {

    override fun invoke(it: View) {
        ThinkingTracker.uploadEvent(
            "simulate_ad_click",
            mapOf(
                "ad_type" to "\u6fc0\u52b1\u89c6\u9891",
                "ad_name" to activity.adBean?.appName.toString(),
            )
        )

        val bottomSheetDialog = GalroNexDownloadBottomSheetDialog.newInstance(activity.adBean, "\u6fc0\u52b1\u89c6\u9891")
        bottomSheetDialog.onApkDownloadComplete = ApkInstallCallback(activity)
        bottomSheetDialog.show(activity.supportFragmentManager, "galroNexDownload")
    }

    /** APK 下载完成后的回调：Android 8.0+ 没有安装权限时先申请权限，否则直接安装。 */
    private class ApkInstallCallback(private val activity: MockRewardVideoActivity) : (String) -> Unit {
        override fun invoke(apkPath: String) {
            val apkFile = File(apkPath)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val canInstall = activity.packageManager.canRequestPackageInstalls()
                if (!canInstall) {
                    activity.file = apkFile
                    val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES)
                    // The package: URI opens the settings page for this app's own entry instead of
                    // the general list.
                    intent.data = Uri.parse("package:${activity.packageName}")
                    activity.resultLauncher.launch(intent)
                    return
                }
            }

            DownloadAppHelper.installApk(activity, apkFile)
        }
    }
}
