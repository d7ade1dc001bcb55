/*
 * Shows one random entry from AppConfig.galroNexRewardList in the home fragment's
 * galroNexNativeFrame and wires its close, download and info callbacks. Download opens a bottom
 * sheet. When the APK finishes downloading, it is installed at once, or, on Android O and above
 * without install permission, kept in cacheFile while the unknown-sources settings screen is
 * launched through activityLauncher.
 */
package app.privacy.ui

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import com.ju.wuba.video.browser.application.PrivacyPlayerApplication
import com.ju.wuba.video.browser.main.MainFragment
import com.ju.wuba.video.browser.mockabs.GalroNexDownloadBottomSheetDialog
import com.ju.wuba.video.browser.mockabs.GalroNexInfoActivity
import com.ju.wuba.video.browser.u.isBuyU
import com.ju.wuba.video.browser.u.gone
import com.ju.wuba.video.browser.u.visible
import app.config.AppConfig
import app.config.isVip
import app.download.safeInstallApk
import java.io.File

/*
 * 在首页展示模拟原生广告，VIP 用户与买量用户不展示
 */
suspend fun MainFragment.showGalroNexNative() {
    if (isVip(requireContext())) return
    if (isBuyU()) return
    // Because an empty list returns here, randomOrNull below picks an element rather than null.
    if (AppConfig.galroNexRewardList.isEmpty()) return
    val galroNexBean = AppConfig.galroNexRewardList.randomOrNull()

    binding?.galroNexNativeFrame?.apply {
        visible()
        mockBean = galroNexBean
        onCloseClick = {
            removeView(this)
            gone()
        }
        // The "信息流" string is passed as the bottom sheet's second argument to newInstance.
        onDownloadClick = {
            val galroNexDownloadBottomSheet =
                GalroNexDownloadBottomSheetDialog.newInstance(galroNexBean, "信息流")
            galroNexDownloadBottomSheet.onApkDownloadComplete = complete@{
                // it is the downloaded APK's path as a string.
                val file = File(it)
                // Android 8.0 及以上需先获得安装未知应用的权限
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val b = PrivacyPlayerApplication.context?.packageManager!!.canRequestPackageInstalls()
                    if (!b) {
                        // MainFragmentCallbacks.onActivityResult reads cacheFile after the
                        // settings screen returns, so it must be set before launching.
                        this@showGalroNexNative.cacheFile = file
                        val packageURI =
                            "package:" + PrivacyPlayerApplication.context?.packageName
                        val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES)
                        intent.data = Uri.parse(packageURI)
                        this@showGalroNexNative.activityLauncher.launch(intent)
                        // Skips the direct install; installing resumes only from the activity
                        // result once permission is granted.
                        return@complete
                    }
                }
                galroNexDownloadBottomSheet.safeInstallApk(file)
            }
            galroNexDownloadBottomSheet.show(this@showGalroNexNative.childFragmentManager, "galroNexDownload")
        }
        // Opens GalroNexInfoActivity with the tapped position and bean.
        onInfoClick = { position, bean ->
            startActivity(GalroNexInfoActivity.newIntent(requireContext(), position, bean))
        }
    }

}
