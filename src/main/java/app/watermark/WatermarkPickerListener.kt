/*
 * Handles picker results and taps in the mark-position list for the watermark fragment. With
 * action 0, the first picked item becomes the selected video: its size is loaded in a coroutine,
 * visibility is updated, and the player is given the media and prepared. Any other action treats
 * the pick as the image: it is loaded into the mark view in a coroutine, stored, and the
 * visibility and mark view are refreshed. A tap on a position item stores that position, redraws
 * the mark, and then records the index in the adapter.
 */
package app.watermark

import android.app.Activity
import android.os.Build
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import app.subscribe.ParcelableCompat
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renbera.videowatermark.ui.LoadPictureIntoMarkView
import com.renbera.videowatermark.ui.LoadVideoSize
import com.renbera.videowatermark.ui.VideoAddWaterMarkFragment
import com.ju.wuba.video.browser.baselib.album.data.AlbumMedia
import kotlinx.coroutines.launch

class WatermarkPickerListener(
    val fragment: VideoAddWaterMarkFragment,
    val action: Int
) : ActivityResultCallback<ActivityResult>, OnItemClickListener {

    override fun onActivityResult(result: ActivityResult) {
        when (action) {
            0 -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    // From API 33 the list is read through ParcelableCompat. Older versions use
                    // the untyped getParcelableArrayListExtra, which is deprecated from that
                    // level.
                    val medias = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        result.data?.let { ParcelableCompat.getResultDatesExtra(it) }
                    } else {
                        result.data?.getParcelableArrayListExtra<AlbumMedia>("RESULT_DATES")
                    }
                    // Only the first item is used. A cancelled result, missing data or an empty
                    // list leaves the current video untouched.
                    medias?.firstOrNull()?.let {
                        fragment.selectedVideo = it
                        fragment.run {
                            fragment.lifecycleScope.launch(block = LoadVideoSize(fragment, it))
                            updateVisibility()
                            // The player is loaded with the new video's URI and prepared, so it
                            // can play once the video is picked.
                            player.apply {
                                setMediaItem(MediaItem.fromUri(it.uri()))
                                prepare()
                            }
                        }
                    }
                }
            }
            else -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    val medias = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        result.data?.let { ParcelableCompat.getResultDatesExtra(it) }
                    } else {
                        result.data?.getParcelableArrayListExtra<AlbumMedia>("RESULT_DATES")
                    }
                    // As with the video, only the first item is taken, and an empty or missing
                    // list changes nothing.
                    medias?.firstOrNull()?.let {
                        fragment.lifecycleScope.launch(block = LoadPictureIntoMarkView(fragment, it))
                        fragment.selectedImage = it

                        fragment.updateVisibility()
                        fragment.updateMarkView()
                    }
                }
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The item at the tapped index becomes the fragment's mark position, and the adapter index
        // is set only after the mark has been redrawn.
        fragment.markPosition = fragment.markPositionAdapter.getItem(position)
        fragment.updateMarkView()
        fragment.markPositionAdapter.position = position
    }
}
