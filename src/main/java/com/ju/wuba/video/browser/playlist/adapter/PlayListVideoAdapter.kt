/*
 * Binds video rows from item_playlist_video_layout. Glide loads the thumbnail from the media's
 * originPath, and StatusBarUtils.fileSize gives the size for that same path. The name is shown
 * with ".mp4" appended. The more button gets an ItemClickListener built from code 15, this adapter
 * and the item.
 */
package com.ju.wuba.video.browser.playlist.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.ju.wuba.video.browser.playlist.R
import com.ju.wuba.video.browser.playlist.data.PlayMedia
import app.listeners.ItemClickListener
import com.ju.wuba.video.browser.ui.view.StatusBarUtils

class PlayListVideoAdapter(
    val onItemClick: ((PlayMedia) -> Unit)? = null
) : BaseQuickAdapter<PlayMedia, QuickViewHolder>() {

    companion object {
        const val ITEM_TYPE = 0
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: PlayMedia?) {
        val imgThumbnail = holder.getView<ImageView>(R.id.img_thumbnail)
        val txtFileName = holder.getView<TextView>(R.id.txt_filename)
        val txtFileSize = holder.getView<TextView>(R.id.txt_file_size)
        val imgMoreInfo = holder.getView<ImageView>(R.id.img_more)
        com.bumptech.glide.Glide
            .with(imgThumbnail)
            .load(item?.originPath)
            .into(imgThumbnail)
        // With a null path the size text is set to null, which a TextView shows as empty.
        txtFileSize.text = item?.originPath?.let { StatusBarUtils.fileSize(it) }
        // The extension is always added, e.g. name "clip" shows "clip.mp4".
        txtFileName.text = "${item?.name}.mp4"

        imgMoreInfo.setOnClickListener(ItemClickListener(15, this, item))
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_playlist_video_layout, parent)
    }
}
