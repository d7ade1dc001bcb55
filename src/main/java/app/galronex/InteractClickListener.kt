/*
 * Click handler for the mock interstitial screen. Action 0 closes it with RESULT_OK. Any other
 * value logs a simulated click and opens the download bottom sheet. The sheet's completion
 * callback installs the APK, first asking for the unknown-sources permission on Android 8 and up
 * when that permission is missing.
 */
package app.galronex

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import app.analytics.ThinkingTracker
import app.download.DownloadAppHelper
import com.ju.wuba.video.browser.mockabs.GalroNexDownloadBottomSheetDialog
import com.ju.wuba.video.browser.mockabs.MockInteractActivity
import java.io.File

class InteractClickListener(
    private val activity: MockInteractActivity,
    private val action: Int // 0: 关闭, 其他: 下载
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }

            else -> {

                ThinkingTracker.uploadEvent(
                    "simulate_ad_click", mapOf(
                        "ad_type" to "插屏", "ad_name" to activity.mockBean?.appName.toString()
                    )
                )
                val dialog =
                    GalroNexDownloadBottomSheetDialog.newInstance(activity.mockBean, "插屏")
                // This is set before show, so the callback is in place when the download finishes.
                dialog.onApkDownloadComplete = { apkPath ->
                    val apkFile = File(apkPath)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        if (!activity.packageManager.canRequestPackageInstalls()) {
                            // The file is kept on the activity so it can be installed once the
                            // permission screen returns.
                            activity.pendingApkFile = apkFile
                            val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES).apply {
                                data = Uri.parse("package:${activity.packageName}")
                            }
                            activity.installPermissionLauncher?.launch(intent)
                        } else {
                            DownloadAppHelper.installApk(activity, apkFile)
                        }
                    } else {
                        // Below Android 8 there is no per-app install permission to check, so the
                        // APK installs directly.
                        DownloadAppHelper.installApk(activity, apkFile)
                    }
                }
                dialog.show(
                    activity.supportFragmentManager,
                    "galroNexDownload"
                )
            }
        }
    }
}
