/*
 * Applies the chosen wallpaper resource once the permission dialog is confirmed. It has one path
 * for video (dynamic) wallpapers and another for static images. Both run in the activity's
 * lifecycle scope after the loading indicator is shown. Video resources are saved through the view
 * model and passed to setLiveVideoWallpaper. Static ones are saved, scaled to the screen size on
 * the IO dispatcher, and set from the scaled file. UI updates run on Main.
 */
package app.wallpaper.ui

import androidx.lifecycle.lifecycleScope
import app.media.ToastHelper
import app.datastore.toast
import com.ju.wuba.video.browser.feedback.ui.PermissionDesDialog
import com.ju.wuba.video.browser.u.screenHeight
import com.ju.wuba.video.browser.u.screenWidth
import com.ju.wuba.video.browser.wallpaper.WallpaperDetailActivity
import com.ju.wuba.video.browser.wallpaper.data.WallpaperResourceData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SetWallpaperAction(
    private val dialog: PermissionDesDialog,
    private val activity: WallpaperDetailActivity,
    private val resource: WallpaperResourceData,
    private val dynamic: Boolean
) : Function0<Unit> {
    override fun invoke() {
        // Allowing state loss lets the dialog close even if the activity has already saved its
        // instance state.
        dialog.dismissAllowingStateLoss()
        activity.mLoading.show()
        if (dynamic) {
            activity.lifecycleScope.launch {
                activity.viewModel.saveDynamicWallpaperOrAlbum(
                    activity,
                    resource.wallpaperRes.source
                ) { isSuccess: Boolean, absoluteFile: String? ->
                    if (isSuccess && !absoluteFile.isNullOrBlank()) {
                        // Only a successful save with a non-blank path reaches this point; a null
                        // or blank path counts as failure even when isSuccess is true.
                        activity.setLiveVideoWallpaper(absoluteFile) { type, _, intent ->
                            activity.dismissDialog()
                            // For set_paper_first, the returned intent is launched through
                            // startActivityLauncher with no toast; types other than the two
                            // checked here only dismiss the dialog.
                            if (type == "set_paper_first") {
                                intent?.let {
                                    activity.startActivityLauncher.launch(it)
                                }
                            } else if (type == "set_paper_success") {
                                ToastHelper.showSettingSucToast(activity, "设置成功")
                            }
                        }
                    } else {
                        activity.dismissDialog()
                        activity.toast("设置失败")
                    }
                }
            }
        } else {
            activity.lifecycleScope.launch {
                val source =
                    activity.viewModel.saveStaticWallpaperOrAlbum(
                        activity,
                        resource.wallpaperRes.source
                    )
                // A null source dismisses the loading dialog and reports failure.
                if (source == null) {
                    activity.dismissDialog()
                    activity.toast("设置失败")
                }
                source?.let {
                    // Scaling and file checks run on the IO dispatcher, so each UI call below
                    // switches back to Main.
                    withContext(Dispatchers.IO) {
                        val saveFile =
                            activity.viewModel.scaleAndSaveWallpaper(
                                source,
                                screenWidth,
                                screenHeight
                            )
                        // A null or missing file reports failure here. The block below then skips
                        // setting the wallpaper, so only one failure toast appears.
                        if (saveFile == null || !saveFile.exists()) {
                            withContext(Dispatchers.Main) {
                                activity.dismissDialog()
                                activity.toast("设置失败")
                            }
                        }
                        saveFile?.let {
                            // The wallpaper is set from the scaled file.
                            if (saveFile.exists()) {
                                // The result lambda calls withContext, so it must be a suspend
                                // lambda. On both success and failure it dismisses the dialog on
                                // Main before showing a toast.
                                WallpaperSetter.setImageWallpaper(
                                    saveFile.path
                                ) { isSuccess ->
                                    if (isSuccess) {
                                        withContext(Dispatchers.Main) {
                                            activity.dismissDialog()
                                            ToastHelper.showSettingSucToast(activity, "设置成功")
                                        }
                                    } else {
                                        withContext(Dispatchers.Main) {
                                            activity.dismissDialog()
                                            activity.toast("设置失败")
                                        }
                                    }
                                }
                            }
                        }

                    }
                }
            }
        }

    }
}
