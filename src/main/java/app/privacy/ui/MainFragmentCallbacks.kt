/*
 * Handles two MainFragment events: the result of the install-permission settings screen and taps
 * on hot-video list items. The permission result ties back to showGalroNexNative, which stores the
 * APK in fragment.cacheFile before launching that screen.
 */
package app.privacy.ui

import android.os.Build
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter4.BaseQuickAdapter
import com.ju.wuba.video.browser.application.PrivacyPlayerApplication
import com.ju.wuba.video.browser.hv.bean.HotVideoResult
import com.ju.wuba.video.browser.main.InstallApkCoroutine
import com.ju.wuba.video.browser.main.MainFragment
import app.datastore.Logger2
import kotlinx.coroutines.launch

class MainFragmentCallbacks(private val fragment: MainFragment) :
    ActivityResultCallback<ActivityResult>, BaseQuickAdapter.OnItemClickListener<HotVideoResult> {
    override fun onActivityResult(result: ActivityResult) {
        // Below Android O, or if permission is still denied, control falls through to the toast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val b = PrivacyPlayerApplication.context!!.packageManager.canRequestPackageInstalls()
            if (b) {
                Logger2.info(
                    "LOG_MOCK_AD", "the apk path is " + (fragment.cacheFile?.absolutePath)
                )
                // Starting InstallApkCoroutine in lifecycleScope ties the install work to the
                // fragment's lifecycle.
                fragment.lifecycleScope.launch(block = InstallApkCoroutine(fragment))
                return
            }
        }
        Toast.makeText(fragment.requireContext(), "请先授权安装权限", Toast.LENGTH_SHORT).show()
    }

    override fun onClick(
        adapter: BaseQuickAdapter<HotVideoResult, *>,
        view: View,
        position: Int
    ) {
        // The item is read from fragment.mHotAdapter by position, and a null item is skipped.
        val hotVideoResult = fragment.mHotAdapter.getItem(position)
        hotVideoResult?.let {
            fragment.showNewLockDialog(it.id, it.name, position)
        }
    }
}
