/*
 * Shows one flat list of section headers, videos and images, with one holder type per item
 * subtype. Selection state lives in each item's mutable isSelected flag. Holders, headers and the
 * select-all toggle all read and write that flag in the shared list, then report the selected
 * count through onSelectionCountChanged. Taps on the image or on the preview and play views go to
 * onMediaClick, while taps on a row container go to onItemClick or onVideoClick.
 */
package com.ju.wuba.video.browser.extract.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.u.loadWithPlaceholder
import media.preview.MediaItem2 as MediaItem

class ExtractMediaAdapter(
    private val items: List<MediaItem>,
    private val glide: com.bumptech.glide.RequestManager,
    internal val onItemClick: ((MediaItem.Image) -> Unit)? = null,
    internal val onVideoClick: ((MediaItem.Video) -> Unit)? = null,
    private val onSelectionCountChanged: ((Int) -> Unit)? = null,
    internal val onMediaClick: ((MediaItem) -> Unit)? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These numbers also serve as Header.type values: toggleSelectAll and the check listeners
     * treat a header of type 1 as the video section and type 2 as the image section.
     */
    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_VIDEO  = 1
        private const val TYPE_IMAGE  = 2
    }

    override fun getItemCount() = items.size

    /**
     * The when has no else branch, so every item is a Header, Video or Image, and the number
     * returned picks the holder in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int) = when (val it = items[position]) {
        is MediaItem.Header -> TYPE_HEADER
        is MediaItem.Video  -> TYPE_VIDEO
        is MediaItem.Image  -> TYPE_IMAGE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_HEADER -> HeaderVH(inflater.inflate(R.layout.item_extract_header, parent, false))
            TYPE_VIDEO  -> VideoVH(inflater.inflate(R.layout.item_extract_video, parent, false))
            else        -> ImageVH(inflater.inflate(R.layout.item_extract_image, parent, false))
        }
    }

    /**
     * The casts hold because getItemViewType maps the same position to the matching holder type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val it = items[position]) {
            is MediaItem.Header -> (holder as HeaderVH).bind(it)
            is MediaItem.Video  -> (holder as VideoVH).bind(it)
            is MediaItem.Image  -> (holder as ImageVH).bind(it)
        }
    }

    // Selects every item of the given type, or clears them all when they are already all selected
    internal fun toggleSelectAll(type: Int) {
        // With no items of that type, all() returns true and the loop has nothing to change. A
        // type other than 1 or 2 changes nothing but still redraws the list and reports the count.
        val isAllSelected = when (type) {
            1 -> items.filterIsInstance<MediaItem.Video>().all { it.isSelected }
            2 -> items.filterIsInstance<MediaItem.Image>().all { it.isSelected }
            else -> false
        }
        when (type) {
            1 -> items.filterIsInstance<MediaItem.Video>().forEach { it.isSelected = !isAllSelected }
            2 -> items.filterIsInstance<MediaItem.Image>().forEach { it.isSelected = !isAllSelected }
        }
        // A full redraw is used because every row in the section and its header label can change.
        notifyDataSetChanged()
        reportSelectedCount()
    }

    internal fun reportSelectedCount() {
        // Headers are never counted; for example, two selected images and one selected video
        // report 3.
        val count = items.count { (it is MediaItem.Image && it.isSelected) || (it is MediaItem.Video && it.isSelected) }
        onSelectionCountChanged?.invoke(count)
    }

    /**
     * Keeps list order and leaves out headers.
     */
    fun getSelectedItems(): List<MediaItem> =
        items.filter { (it is MediaItem.Image && it.isSelected) || (it is MediaItem.Video && it.isSelected) }

    inner class HeaderVH(view: View) : RecyclerView.ViewHolder(view) {
        private val titleView: AppCompatTextView = itemView.findViewById(R.id.tv_title)!!
        private val selectAllView: AppCompatTextView  = itemView.findViewById(R.id.tv_select_all)!!

        fun bind(item: MediaItem.Header) {
            val title = item.title
            titleView.text = title

            val adapter = this@ExtractMediaAdapter
            // Computed from the whole list on each bind, so notifying this header after a single
            // toggle refreshes its label.
            val isChecked = when (item.type) {
                1 -> adapter.items.filterIsInstance<MediaItem.Video>().all { it.isSelected }
                2 -> adapter.items.filterIsInstance<MediaItem.Image>().all { it.isSelected }
                else -> false
            }

            selectAllView.text = if (isChecked) "取消全选" else "全选"

            // Each bind replaces the listener, so a recycled holder always toggles the type of the
            // header bound to it.
            selectAllView.setOnClickListener {
                adapter.toggleSelectAll(item.type)
            }
        }
    }

    inner class ImageVH(view: View) : RecyclerView.ViewHolder(view) {
        private val ivImage: ShapeableImageView = itemView.findViewById(R.id.iv_image)!!
        internal val checkView: AppCompatImageView = itemView.findViewById(R.id.iv_check)!!
        /**
         * Only container is optional; the !! on the other lookups makes holder creation throw if
         * the layout lacks those views.
         */
        private val container: LinearLayout? = itemView.findViewById(R.id.root)
        private val placeholder = itemView.findViewById<AppCompatImageView>(R.id.view_holder)!!
        fun bind(item: MediaItem.Image) {
            val adapter = this@ExtractMediaAdapter
            val url = item.url
            adapter.glide.loadWithPlaceholder(url, ivImage, placeholder)
            checkView.isSelected = item.isSelected
            ivImage.setOnClickListener {
                adapter.onMediaClick?.invoke(item)
            }
            // Toggling one item updates this row's check view and its section's header label
            // before reporting the new count.
            checkView.setOnClickListener {
                // The flag is flipped first and the check view is set directly without rebinding
                // the row; only the image header is notified.
                item.isSelected = !item.isSelected
                checkView.isSelected = item.isSelected
                notifyItemChanged(items.indexOfFirst { it is MediaItem.Header && it.type == TYPE_IMAGE })
                reportSelectedCount()
            }
            container?.setOnClickListener {
                adapter.onItemClick?.invoke(item)
            }
        }
    }

    inner class VideoVH(view: View) : RecyclerView.ViewHolder(view) {
        private val ivPreview: ShapeableImageView = itemView.findViewById(R.id.iv_preview)!!
        private val playView: AppCompatImageView = itemView.findViewById(R.id.iv_play)!!
        internal val checkView: AppCompatImageView = itemView.findViewById(R.id.iv_check)!!
        private val container: LinearLayout? = itemView.findViewById(R.id.root)
        private val placeholder = itemView.findViewById<AppCompatImageView>(R.id.view_holder)!!
        fun bind(item: MediaItem.Video) {
            val adapter = this@ExtractMediaAdapter
            val url = item.url
            adapter.glide.loadWithPlaceholder(url, ivPreview, placeholder)
            checkView.isSelected = item.isSelected
            playView.setOnClickListener {
                adapter.onMediaClick?.invoke(item)
            }
            ivPreview.setOnClickListener {
                adapter.onMediaClick?.invoke(item)
            }
            checkView.setOnClickListener {
                item.isSelected = !item.isSelected
                checkView.isSelected = item.isSelected
                // Works as in ImageVH, but notifies the video section's header instead.
                notifyItemChanged(items.indexOfFirst { it is MediaItem.Header && it.type == TYPE_VIDEO })
                reportSelectedCount()
            }
            // A container tap goes to onVideoClick, while taps on the preview or play views go to
            // onMediaClick.
            container?.setOnClickListener {
                adapter.onVideoClick?.invoke(item)
            }
        }
    }
}
