/*
 * Binds a list of AlbumMedia to rows, loading each item's uri into an image with Glide and, for
 * videos, showing the formatted duration. Selection lives on the items' own isSelected flags, not
 * in the adapter, so it survives rebinds and mode changes. Toggling or clearing a selection
 * refreshes only the rows it touches. Switching multi-select mode refreshes every row so each
 * checkbox shows or hides.
 */
package com.ju.wuba.video.browser.baselib.album.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bun.miitmdid.R
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.ju.wuba.video.browser.baselib.album.data.AlbumMedia
import com.ju.wuba.video.browser.baselib.album.data.AlbumMedia.Companion.TYPE_VIDEO

class MediaAdapter : BaseQuickAdapter<AlbumMedia, QuickViewHolder>() {
    /**
     * Every bind reads this flag for checkbox visibility, so the setter must redraw all rows.
     */
    var isMultiSelectMode: Boolean = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    fun toggleSelection(position: Int) {
        // A position with no item is ignored without error.
        val media = getItem(position) ?: return
        media.isSelected = !media.isSelected
        notifyItemChanged(position)
    }

    fun getSelectedItems(): List<AlbumMedia> {
        return items.filter { it.isSelected }
    }

    /**
     * Leaves isMultiSelectMode unchanged and notifies only the rows whose flag actually flips.
     */
    fun clearSelection() {
        items.forEachIndexed { index, media ->
            if (media.isSelected) {
                media.isSelected = false
                notifyItemChanged(index)
            }
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_media, parent)
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: AlbumMedia?) {
        if (item == null) return


        val image = holder.getView<ImageView>(R.id.image)
        val checkbox = holder.getView<ImageView>(R.id.checkbox)

        Glide.with(image)
            .load(item.uri)
            .into(image)

        checkbox.visibility = if (isMultiSelectMode) View.VISIBLE else View.GONE
        // The checkbox state is set even while it is hidden, so it is already correct when
        // multi-select mode turns on.
        checkbox.isSelected = item.isSelected

        // Show duration for video items
        val videoDurationText = holder.getView<TextView>(R.id.video_duration)
        // Visibility is set in both cases because holders are recycled, so a duration shown for a
        // video would otherwise linger on a picture row.
        videoDurationText.visibility = if (item.type == TYPE_VIDEO) View.VISIBLE else View.GONE
        if (item.type == TYPE_VIDEO) {
            videoDurationText.text = item.durationFormat()
        }

    }
}
