/*
 * Switches the fragment's picker area between an empty placeholder and a preview of the chosen
 * media, and enables the start button only while media is selected. Every view is reached through
 * the nullable binding, so nothing changes while binding is null.
 */
package app.bravedor

import android.view.View
import com.bumptech.glide.Glide
import com.ju.wuba.video.browser.baselib.album.data.AlbumMedia
import com.selneno.bravedor.BraveDorFragment

/**
 * 根据选中的媒体刷新界面
 */
class BindSelectedMedia(
    private val fragment: BraveDorFragment
) : (AlbumMedia?) -> Unit {
    override fun invoke(media: AlbumMedia?) {
        if (media != null) {
            fragment.binding?.flEmptyStatus?.visibility = View.GONE
            fragment.binding?.flVideoStatus?.visibility = View.VISIBLE
            // The file name is rebuilt from its parts, for example name "clip" and extension "mp4"
            // give "clip.mp4".
            fragment.binding?.tvVideoName?.text = media.name + "." + media.extension
            fragment.binding?.ivVideoPreview?.let {
                Glide.with(fragment.requireContext())
                    .load(media.uri())
                    .into(it)
            }
            fragment.binding?.tvStartVideo?.alpha = 1f
            fragment.binding?.tvStartVideo?.isEnabled = true
        } else {
            fragment.binding?.flVideoStatus?.visibility = View.GONE
            fragment.binding?.flEmptyStatus?.visibility = View.VISIBLE
            fragment.binding?.tvStartVideo?.alpha = 0.5f
            fragment.binding?.tvStartVideo?.isEnabled = false
        }
    }
}
