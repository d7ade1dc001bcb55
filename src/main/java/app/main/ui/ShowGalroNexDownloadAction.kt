/*
 * Shows the download bottom sheet for the constructor's bean and installs the APK once it is
 * downloaded.
 */
package app.main.ui

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import app.download.safeInstallApk
import com.ju.wuba.video.browser.application.PrivacyPlayerApplication
import com.ju.wuba.video.browser.mockabs.GalroNexDownloadBottomSheetDialog
import com.ju.wuba.video.browser.mockabs.data.GalroNexBean
import com.ju.wuba.video.browser.newmain.fragment.MainFragment
import java.io.File

class ShowGalroNexDownloadAction(private val bean : GalroNexBean,private val fragment: MainFragment) : (GalroNexBean?) -> Unit {
    override fun invoke(it: GalroNexBean?) {
        // 展示下载弹窗
        val dialog = GalroNexDownloadBottomSheetDialog.newInstance(bean, "信息流")
        // On API 26 and above without install permission, the file is parked in the fragment's
        // photoFile and the settings screen is opened. ResumeInstallChecker installs it on return.
        dialog.onApkDownloadComplete = { apkPath ->
            val apkFile = File(apkPath)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // 为8.0以上
                val packageManager = PrivacyPlayerApplication.context?.packageManager!!
                val canInstall = packageManager.canRequestPackageInstalls()
                // Without permission the APK is not installed here; the stored photoFile is the
                // only link to the later install.
                if (!canInstall) {
                    fragment.photoFile = apkFile
                    val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES)
                    intent.data = Uri.parse("package:${PrivacyPlayerApplication.context?.packageName ?: null}")
                    fragment.resultLauncher.launch(intent)
                } else {
                    dialog.safeInstallApk(apkFile)
                }
            } else {
                // Below API 26 no per-app install permission is checked, so installation starts at
                // once.
                dialog.safeInstallApk(apkFile)
            }
        }
        // Shown through the child fragment manager, so the dialog is tied to this fragment.
        dialog.show(fragment.childFragmentManager, "galroNexDownload")
    }
}
