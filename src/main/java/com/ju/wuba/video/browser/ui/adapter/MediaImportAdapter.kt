/*
 * Draws one cell per device picture or video: the check mark from the item's checked flag, a mm:ss
 * duration label only for items that carry a duration, and a Glide thumbnail. Nothing here changes
 * an item; each cell reflects item state every time it is bound.
 */
package com.ju.wuba.video.browser.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import com.ju.wuba.video.browser.databinding.ItemMediaImportBinding
import com.ju.wuba.video.browser.privacy.bean.PrivacyMedia
import java.util.Locale

/**
 * The device's pictures or videos of one import tab, each cell with its check mark (the
 * `checkbox` view, clicked as a child) and, for a video, its duration.
 */
class MediaImportAdapter : BaseQuickAdapter<PrivacyMedia, MediaImportAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemMediaImportBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemMediaImportBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, item: PrivacyMedia?) {
        item ?: return
        // Check state lives on the item, so a recycled cell always redraws from it.
        holder.binding.checkbox.isSelected = item.checked
        val duration = item.duration
        if (duration != null) {
            // The duration is in milliseconds; shown as mm:ss.
            val seconds = duration / 1000
            holder.binding.tvDuration.text =
                String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60)
            holder.binding.tvDuration.visibility = View.VISIBLE
        } else {
            holder.binding.tvDuration.visibility = View.GONE
        }
        // The cell shows the original file on the device.
        Glide.with(holder.binding.image).load(item.originPath ?: item.path).into(holder.binding.image)
    }
}
