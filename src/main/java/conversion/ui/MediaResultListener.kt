/*
 * Serves two callbacks for the fragment. For the picker's activity result, the first returned
 * AlbumMedia becomes the view model's selected media. For a click on the format list, the clicked
 * row is marked in the adapter and its format is passed to the view model.
 */
package conversion.ui

import android.app.Activity
import android.os.Build
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.chad.library.adapter4.BaseQuickAdapter
import com.ju.wuba.video.browser.baselib.album.data.AlbumMedia
import com.selneno.video.conversion.VideoConversionFragment
import format.ConvertFormat
import app.subscribe.ParcelableCompat

class MediaResultListener(private val fragment: VideoConversionFragment) : ActivityResultCallback<ActivityResult>, BaseQuickAdapter.OnItemClickListener<ConvertFormat> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val intent = result.data
            // On API 33 and later the list is read through ParcelableCompat. Older versions use
            // the deprecated untyped call, which is why the warning is suppressed.
            @Suppress("DEPRECATION")
            val resultAlbumList = if (intent == null) {
                null
            } else if (Build.VERSION.SDK_INT >= 33) {
                ParcelableCompat.getResultDatesExtra(intent)
            } else {
                intent.getParcelableArrayListExtra<AlbumMedia>("RESULT_DATES")
            }
            Log.d("VideoConversionFragment", "the select media is ${resultAlbumList?.firstOrNull()}")
            val first = resultAlbumList?.firstOrNull()
            // A missing intent, an empty list or a non-OK result leaves the current selection
            // unchanged.
            if (first != null) {
                fragment.viewModel.selectMedia(first)
            }
        }
    }

    override fun onClick(adapter: BaseQuickAdapter<ConvertFormat, *>, view: View, position: Int) {
        val item = fragment.adapter.getItem(position)
        fragment.adapter.selectPosition = position
        // If the adapter has no item at the position, item?.format is null, and toString turns it
        // into the text "null", which is what gets passed on.
        fragment.viewModel.selectFormat(item?.format.toString())
    }
}
