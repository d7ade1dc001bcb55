/*
 * No-argument callback that closes the permission dialog, shows the activity's loading indicator,
 * then sets a wallpaper from the resource inside the activity's lifecycle scope. When isLive is
 * true, the source is saved to the album and the saved path goes to the live video wallpaper
 * setter, whose action string chooses between launching a returned intent and showing a success
 * toast. Otherwise a static image is saved, scaled to screen size on the IO dispatcher and applied
 * as an image wallpaper. Each branch shown ends by calling dismissDialog on the activity.
 */
package app.hotvideo

import androidx.lifecycle.lifecycleScope
import app.media.ToastHelper
import app.datastore.toast
import app.wallpaper.ui.WallpaperSetter
import com.ju.wuba.video.browser.feedback.ui.PermissionDesDialog
import com.ju.wuba.video.browser.hv.VideoDetailActivity
import com.ju.wuba.video.browser.hv.bean.HotVideoResource
import com.ju.wuba.video.browser.u.getScreenHeight
import com.ju.wuba.video.browser.u.getScreenWidth
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SetWallpaperOnGrant(
    private val dialog: PermissionDesDialog,
    private val activity: VideoDetailActivity,
    private val isLive: Boolean,
    private val resource: HotVideoResource
) : () -> Unit {

    override fun invoke() {
        dialog.dismissAllowingStateLoss()
        activity.mLoading.show()
        if (isLive) {
            // The coroutine is tied to the activity's lifecycle, so it is cancelled if the
            // activity is destroyed before saving finishes.
            activity.lifecycleScope.launch {
                activity.viewModel.saveSourceToAlbum(activity, resource.resource) { r, path ->
                    if (r && path.isNotBlank()) {
                        activity.setLiveVideoWallpaper(path) { action, _, intent ->
                            activity.dismissDialog()
                            // dismissDialog runs for every action. "set_paper_first" launches the
                            // intent only when one is supplied, and any unmatched action does
                            // nothing more.
                            if (action == "set_paper_first") {
                                if (intent != null) {
                                    activity.launcher.launch(intent)
                                }
                            } else if (action == "set_paper_success") {
                                ToastHelper.showSettingSucToast(activity, "设置成功")
                            }
                        }
                    } else {
                        activity.dismissDialog()
                    }
                }
            }
        } else {
            activity.lifecycleScope.launch {
                val staticUrl = activity.viewModel.saveStaticWallpaperOrAlbum(
                    activity,
                    resource.resource
                )
                // A null result stops here after dismissing, and the let block below runs only for
                // a non-null URL.
                if (staticUrl == null) activity.dismissDialog()
                staticUrl?.let {
                    // Scale the image to the screen size off the main thread before applying it
                    withContext(Dispatchers.IO) {
                        // These are passed on as the target size; for example, on a 1080 by 2400
                        // screen, 1080 and 2400 go to scaleAndSaveWallpaper.
                        val screenWidth = getScreenWidth()
                        val screenHeight = getScreenHeight()
                        val wifiFile = activity.viewModel.scaleAndSaveWallpaper(
                            it, screenWidth,
                            screenHeight
                        )
                        // A null or missing file falls through to the else branch, which only
                        // dismisses.
                        if (wifiFile != null && wifiFile.exists()) {
                            WallpaperSetter.setImageWallpaper(wifiFile.path) { success: Boolean ->
                                withContext(Dispatchers.Main) {
                                    activity.dismissDialog()
                                    if (success) {
                                        ToastHelper.showSettingSucToast(
                                            activity, "设置成功"
                                        )
                                    } else {
                                        toast(
                                            activity,
                                            "设置失败"
                                        )
                                    }
                                }
                            }
                        } else {
                            // This is still inside the IO block, so dismissal must switch to Main.
                            withContext(Dispatchers.Main) { activity.dismissDialog() }
                        }
                    }
                }
            }
        }
    }

}
