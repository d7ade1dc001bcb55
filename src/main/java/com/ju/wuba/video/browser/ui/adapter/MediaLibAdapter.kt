/*
 * Draws the private library with two cell layouts: a folder cell (name, added date, check mark)
 * for items of type 3 and a file cell for every other type. getItemViewType picks the layout,
 * onCreateViewHolder inflates the matching holder, and onBindViewHolder fills it by holder class.
 * File cells show the duration in place of the date when there is one, and load the picture from
 * path with Glide.
 */
package com.ju.wuba.video.browser.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import com.ju.wuba.video.browser.databinding.ItemMediaLibFileBinding
import com.ju.wuba.video.browser.databinding.ItemMediaLibFolderBinding
import com.ju.wuba.video.browser.privacy.bean.PrivacyMedia
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The private library's grid: folders (type 3) and the pictures and videos (types 2 and 1) of the
 * directory shown, each cell with its check mark (the `checkbox` view, clicked as a child).
 */
class MediaLibAdapter : BaseQuickAdapter<PrivacyMedia, RecyclerView.ViewHolder>() {

    class FileHolder(val binding: ItemMediaLibFileBinding) : RecyclerView.ViewHolder(binding.root)

    class FolderHolder(val binding: ItemMediaLibFolderBinding) : RecyclerView.ViewHolder(binding.root)

    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    /**
     * Only two view types exist: 3 for folders and 1 for everything else, pictures (type 2)
     * included.
     */
    override fun getItemViewType(position: Int, list: List<PrivacyMedia>): Int =
        if (list[position].type == 3) 3 else 1

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        return if (viewType == 3) {
            FolderHolder(ItemMediaLibFolderBinding.inflate(inflater, parent, false))
        } else {
            FileHolder(ItemMediaLibFileBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: PrivacyMedia?) {
        item ?: return
        // addDate is in seconds.
        val date = dateFormat.format(Date(item.addDate * 1000))
        // A blank modified name falls back to the item's own name.
        val name = item.modifiedName.ifBlank { item.name }
        when (holder) {
            is FolderHolder -> {
                holder.binding.tvName.text = name
                holder.binding.tvDate.text = date
                holder.binding.checkbox.isSelected = item.checked
            }
            is FileHolder -> {
                holder.binding.tvName.text = name
                // A video with duration 65000 shows "01:05" instead of its date; items without a
                // duration show the date.
                holder.binding.tvDate.text = item.duration?.let { formatDuration(it) } ?: date
                holder.binding.checkbox.isSelected = item.checked
                // Only videos carry the play mark.
                holder.binding.ivPlay.visibility = if (item.type == 1) View.VISIBLE else View.GONE
                // Loads path, where the import grid prefers originPath.
                Glide.with(holder.binding.image).load(item.path).into(holder.binding.image)
            }
        }
    }

    /** A duration in milliseconds as mm:ss. */
    private fun formatDuration(duration: Int): String {
        // Integer division drops leftover milliseconds: 59999 ms is 59 s, shown "00:59".
        val seconds = duration / 1000
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60)
    }
}
