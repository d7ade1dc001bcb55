/*
 * Handles clicks on the video detail screen, choosing by the action code fixed at construction.
 * Code 1 goes back, code 0 hides the mask, and code 2 saves the current resource to the album
 * behind a loading dialog. Any other code runs a storage-permission check with grant, failure and
 * denial handlers.
 */
package app.hotvideo

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.datastore.Logger2
import app.datastore.StoragePermissions
import com.ju.wuba.video.browser.hv.VideoDetailActivity
import com.ju.wuba.video.browser.u.gone
import com.ju.wuba.video.browser.u.isVideo
import com.ju.wuba.video.browser.ui.dialog.SaveSuccessDialog
import kotlinx.coroutines.launch

class VideoDetailClickListener(val activity: VideoDetailActivity, val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            // Going through the dispatcher lets any registered back callbacks handle the press.
            ACTION_RETURN -> activity.onBackPressedDispatcher.onBackPressed()
            ACTION_HIDE -> {
                activity.binding?.llMask?.gone()
            }
            ACTION_WALLPAPER -> {
                // The loading dialog is dismissed whether the save succeeds or fails.
                activity.mLoading.show()
                activity.lifecycleScope.launch {
                    activity.viewModel.saveSourceToAlbum(activity, activity.currentResource?.resource.toString()) {
                        isSaved, filePath ->
                        if (isSaved) {
                            Logger2.debug("LOG_HOT_VIDEO", "保存成功$filePath")
                            activity.dismissDialog()
                            val dialog = SaveSuccessDialog.newInstance()
                            dialog.show(activity.supportFragmentManager, "save")
                        } else {
                            activity.dismissDialog()
                        }
                    }
                }
            }
            else -> {
                // Nothing happens when no resource is current.
                activity.currentResource?.let{
                    val isVideo =isVideo(it.resource)
                    // One permission dialog is created up front and handed to all three handlers.
                    val permissionDlg = StoragePermissions.showStorePermission(activity)
                    StoragePermissions.checkStoragePermission(activity,
                        isVideo,
                        SetWallpaperOnGrant(permissionDlg,activity,isVideo,it),
                        WallpaperFailedAction(permissionDlg,activity),
                        PermissionDeniedAction(permissionDlg,activity))
                }
            }
        }
    }

    /**
     * Callers pass these raw values, 0, 1 or 2, as the action. Any other value takes the
     * permission path.
     */
    private val ACTION_HIDE = 0
    private val ACTION_RETURN = 1
    private val ACTION_WALLPAPER = 2
}
