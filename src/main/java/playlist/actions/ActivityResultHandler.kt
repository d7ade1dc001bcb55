/*
 * Handles an activity result that carries a list of AlbumMedia for the playlist detail screen. It
 * reads the list from the result intent, logs it, and passes it to the view model for import only
 * if it holds at least one item.
 */
package playlist.actions

import android.content.Intent
import android.os.Build
import android.util.Log
import app.subscribe.ParcelableCompat
import com.ju.wuba.video.browser.playlist.PlayListDetailActivity
import com.ju.wuba.video.browser.baselib.album.data.AlbumMedia

class ActivityResultHandler(private val activity: PlayListDetailActivity) :
    Function2<Int, Intent?, Unit> {

    override fun invoke(result: Int, data: Intent?) {
        val list = if (data != null) {
            // On API 33 and above the list is read through ParcelableCompat. Older versions read
            // it directly under the RESULT_DATES key.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ParcelableCompat.getResultDatesExtra(data)
            } else data.getParcelableArrayListExtra<AlbumMedia>("RESULT_DATES")
        } else null
        Log.d("BaseActivity", "the select media is $list")

        // A null intent, a missing extra or an empty list imports nothing.
        if (list != null && list.isNotEmpty()) {
            activity.viewModel.importVideos(list)
        }
    }
}
