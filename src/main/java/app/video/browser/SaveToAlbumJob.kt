/*
 * Saves the video at path to the album and shows a success toast through ToastHelper or a short
 * plain failure toast, based on the boolean result.
 */
package app.video.browser

import android.widget.Toast
import app.media.ToastHelper
import app.datastore.saveVideoToAlbum
import com.ju.wuba.video.browser.baselib.base.BaseVideoActivity

class SaveToAlbumJob(
    private val path: String,
    private val activity: BaseVideoActivity
) {
    suspend fun run() {
        val isSuccess = path.saveVideoToAlbum(activity)
        if (isSuccess) {
            ToastHelper.showSucToast(activity,"导出成功")
        } else {
            Toast.makeText(activity, "保存失败", Toast.LENGTH_SHORT).show()
        }
    }
}
