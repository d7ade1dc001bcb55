package app.main.ui

import android.os.Build
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.datastore.Logger2
import app.download.safeInstallApk
import com.ju.wuba.video.browser.application.PrivacyPlayerApplication
import com.ju.wuba.video.browser.newmain.fragment.MainFragment

/**
 * Finishes an APK install that was put off for want of the unknown-sources permission, using the
 * fragment's photoFile as the pending file.
 */
class ResumeInstallChecker(private val fragment: MainFragment) {

    /**
     * 带生命周期感知的权限检查
     */
    suspend fun check() {
        // The block runs each time the fragment reaches RESUMED, for example after returning from
        // the settings screen, and this call suspends until the lifecycle is destroyed.
        fragment.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            // canRequestPackageInstalls exists only from API 26, so older devices skip the check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (fragment.photoFile != null) { // 检测是否有未安装
                    val context = PrivacyPlayerApplication.context!!
                    val packageManager = context.packageManager
                    val canInstall = packageManager.canRequestPackageInstalls()
                    if (canInstall) {
                        Logger2.info("MainFragment_tag", "[repeatOnLifecycle] Rechecking install permission...")
                        fragment.photoFile?.let { fragment.safeInstallApk(it) }
                        // Clearing the pending file stops the same APK from being installed again
                        // on every later resume.
                        fragment.photoFile = null
                    }
                }

            }
        }
    }
}
