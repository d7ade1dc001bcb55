package app.galronex

import android.os.Build
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.datastore.Logger2
import app.download.DownloadAppHelper
import com.ju.wuba.video.browser.mockabs.MockRewardVideoActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RewardResumeInstallObserver(private val activity: MockRewardVideoActivity) {
    suspend fun invoke() {
        // Runs again on each RESUMED, so a permission granted in system settings is picked up once
        // the user returns.
        activity.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            // 检查安装权限
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                activity?.file != null && activity?.packageManager?.canRequestPackageInstalls() == true
            ) {
                Logger2.info("MockAds", "[repeatOnLifecycle] Rechecking install permission...")
                val apk = activity?.file ?: return@repeatOnLifecycle
                // Clearing g first means a later resume finds null and skips the install.
                activity?.file = null
                // 稍微延迟一下再安装
                activity?.lifecycleScope?.launch {
                    delay(1500)

                    DownloadAppHelper.installApk(activity, apk)
                }
            }
        }
    }
}
