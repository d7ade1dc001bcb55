package app.galronex

import android.os.Build
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.datastore.Logger2
import app.download.DownloadAppHelper
import com.ju.wuba.video.browser.mockabs.MockInteractActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class InteractResumeInstallObserver(private val activity: MockInteractActivity) {
    suspend fun invoke() {
        // The block restarts on every return to RESUMED, so the check repeats after the user comes
        // back from the install-permission settings.
        activity.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            // 检查安装权限
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                activity?.pendingApkFile != null && activity?.packageManager?.canRequestPackageInstalls() == true
            ) {
                Logger2.info("MockAds", "[repeatOnLifecycle] Rechecking install permission...")
                Logger2.info("MockAds", "the apk path is ${activity.pendingApkFile?.absolutePath}")
                // g is read and then cleared before launching, so each file is installed at most
                // once even if the activity resumes again.
                val apk = activity?.pendingApkFile ?: return@repeatOnLifecycle
                activity?.pendingApkFile = null
                // 稍微延迟一下再安装
                activity?.lifecycleScope?.launch {
                    // Waits 1500 ms before installing; the launched job is cancelled if
                    // lifecycleScope ends during the wait.
                    delay(1500)

                    DownloadAppHelper.installApk(activity, apk)
                }
            }
        }
    }
}
