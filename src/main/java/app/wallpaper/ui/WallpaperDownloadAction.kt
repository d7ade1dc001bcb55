/*
 * Runs when the permission dialog allows the download: it dismisses the dialog, then saves the
 * resource's source in the activity's lifecycle scope. When type is true, the dynamic save reports
 * through a success callback. When it is false, the static save returns a saved path. On success,
 * either path dismisses the activity's dialog and shows a "download succeeded" toast, and on
 * failure nothing is shown here.
 */
package app.wallpaper.ui

import androidx.lifecycle.lifecycleScope
import com.ju.wuba.video.browser.feedback.ui.PermissionDesDialog
import com.ju.wuba.video.browser.wallpaper.WallpaperDetailActivity
import com.ju.wuba.video.browser.wallpaper.data.WallpaperResourceData
import app.media.ToastHelper
import kotlinx.coroutines.launch

class WallpaperDownloadAction(private val serviceFragment: PermissionDesDialog,private val wallpaperDetailActivity: WallpaperDetailActivity,private val resData: WallpaperResourceData, private val type:Boolean): () -> Unit {
    override fun invoke() {
        serviceFragment.dismissAllowingStateLoss()
        if (type){
            wallpaperDetailActivity.lifecycleScope.launch {
                wallpaperDetailActivity.viewModel.saveDynamicWallpaperOrAlbum(wallpaperDetailActivity,resData.wallpaperRes.source,true){ isSuccess, _ ->
                    if (isSuccess){
                        wallpaperDetailActivity.dismissDialog()
                        ToastHelper.showSettingSucToast(wallpaperDetailActivity,"下载成功")
                    }
                }
            }
        }else{
            wallpaperDetailActivity.lifecycleScope.launch {
                //保存Static
                val picPath=wallpaperDetailActivity.viewModel.saveStaticWallpaperOrAlbum(wallpaperDetailActivity,resData.wallpaperRes.source,true)
                // A null path means the static save failed, so the loading dialog stays and no
                // toast is shown.
                if (picPath!=null){
                    wallpaperDetailActivity.dismissDialog()
                    ToastHelper.showSettingSucToast(wallpaperDetailActivity,"下载成功")
                }
            }
        }
    }
}
