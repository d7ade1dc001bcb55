/*
 * Binds playlist rows from item_playlist_layout for every view type. Each row shows the playlist
 * name and either a cover loaded by Glide or, with no cover, a folder icon. The more button gets
 * an ItemClickListener built from code 14, this adapter and the row's item.
 */
package com.ju.wuba.video.browser.playlist.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.ju.wuba.video.browser.playlist.R
import com.ju.wuba.video.browser.playlist.data.PlaylistWithVideos
import app.listeners.ItemClickListener

class PlayListAdapter(
    val onItemClick: ((PlaylistWithVideos) -> Unit)? = null
) : BaseQuickAdapter<PlaylistWithVideos, QuickViewHolder>() {

    companion object {
        const val ITEM_TYPE = 0
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: PlaylistWithVideos?) {
        holder.getView<AppCompatTextView>(R.id.text_name).text = item?.playlist?.name.toString()

        val imgFolderIcon = holder.getView<AppCompatImageView>(R.id.img_folder_icon)
        val ctCoverImage = holder.getView<ShapeableImageView>(R.id.ct_cover_image)
        val imgMore = holder.getView<AppCompatImageView>(R.id.img_more)

        // A null item, a null cover or an empty cover string all take the run branch.
        item?.coverImage?.takeIf { it.isNotEmpty() }?.let { coverUrl ->
            com.bumptech.glide.Glide.with(ctCoverImage.context)
                .load(coverUrl)
                .into(ctCoverImage)
            // A real cover replaces the folder icon.
            imgFolderIcon.visibility = View.GONE
        } ?: run {
            // Holders are recycled, so the pending Glide load and the old drawable are cleared;
            // otherwise a previous row's cover could appear here.
            com.bumptech.glide.Glide.with(ctCoverImage.context).clear(ctCoverImage)
            ctCoverImage.setImageDrawable(null)
            imgFolderIcon.visibility = View.VISIBLE
        }

        imgMore.setOnClickListener(ItemClickListener(14, this, item))
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        // viewType is ignored; every row uses the same layout.
        return QuickViewHolder(R.layout.item_playlist_layout, parent)
    }
}
