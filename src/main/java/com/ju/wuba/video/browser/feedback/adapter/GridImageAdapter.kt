/*
 * Shows picked images as a grid of thumbnails, followed by an add cell while fewer than selectMax
 * items are held. The add cell calls openSystemPicture on the registered listener, and image cells
 * pass taps to onItemClick. Items are removed from the shared list in three ways: delete and each
 * cell's delete button also notify RecyclerView, while remove only changes the list.
 */
package com.ju.wuba.video.browser.feedback.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.databinding.ItemFeedbackImageBinding
import com.ju.wuba.video.browser.feedback.data.LocalMedia

class GridImageAdapter : RecyclerView.Adapter<GridImageAdapter.ViewHolder>() {
    /**
     * getData returns this same instance, so a caller that changes it changes what the grid shows.
     */
    var list: ArrayList<LocalMedia> = ArrayList()
    internal var onAddPicClickListener: OnItemClickListener? = null
    /**
     * Once list.size reaches this value, the add cell is no longer counted or shown.
     */
    var selectMax = 9

    companion object

    interface OnItemClickListener {
        fun onItemClick(v: View, position: Int)

        fun openSystemPicture()
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        onAddPicClickListener = onItemClickListener
    }

    fun getData(): ArrayList<LocalMedia> {
        return list
    }

    /**
     * Positions of -1 or past the end are ignored, and any exception from removing or notifying is
     * only printed.
     */
    fun delete(position: Int) {
        try {
            if (position != -1 && list.size > position) {
                list.removeAt(position)
                notifyItemRemoved(position)
                notifyItemRangeChanged(position, list.size)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * With selectMax 9, eight images give 9 cells (eight plus the add cell). Nine images also give
     * 9 cells, because the add cell is dropped.
     */
    override fun getItemCount(): Int {
        return if (list.size < selectMax) {
            list.size + 1
        } else {
            list.size
        }
    }

    // 1: the trailing "add picture" cell, 2: a picked image
    override fun getItemViewType(position: Int): Int {
        // Only the index just past the last image is the add cell, and that index exists only
        // while the list is below selectMax.
        val showAddItem = (position == list.size)
        return if (showAddItem) {
            1
        } else {
            2
        }
    }

    fun remove(position: Int) {
        if (position < list.size) {
            list.removeAt(position)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        if (viewType == 1) {
            // Cancels any Glide load left from when this holder showed an image, so a late result
            // cannot cover the add icon.
            Glide.with(holder.itemView.context).clear(holder.mImg)
            holder.mImg.setImageDrawable(null)
            holder.mImg.setBackgroundResource(R.mipmap.feedback_select_pic)
            holder.mImg.setOnClickListener {
                onAddPicClickListener?.openSystemPicture()
            }
            holder.mAdd.visibility = View.VISIBLE
            holder.mDel.visibility = View.INVISIBLE
        } else {
            holder.mAdd.visibility = View.INVISIBLE
            holder.mDel.visibility = View.VISIBLE
            holder.mDel.setOnClickListener {
                // The position is read when the button is tapped rather than when the cell is
                // bound, so it stays correct after earlier cells were removed.
                val index = holder.absoluteAdapterPosition
                if (index != RecyclerView.NO_POSITION && index < list.size) {
                    list.removeAt(index)
                    notifyItemRemoved(index)
                    notifyItemRangeChanged(
                        index,
                        list.size
                    )
                }
            }
            val media = list[position]

            // The background icon stays behind the image and shows while the image loads or if it
            // fails.
            holder.mImg.setBackgroundResource(R.mipmap.feedback_select_pic)
            Glide.with(holder.itemView.context)
                .load(media.uri)
                .centerCrop()
                .placeholder(R.mipmap.feedback_select_pic)
                .error(R.mipmap.feedback_select_pic)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.mImg)
            // Cells bound while no listener is set get no item click handler.
            if (onAddPicClickListener != null) {
                holder.itemView.setOnClickListener {
                    onAddPicClickListener?.onItemClick(
                        holder.itemView,
                        holder.absoluteAdapterPosition
                    )
                }
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemFeedbackImageBinding.inflate(LayoutInflater.from(viewGroup.context))
        return ViewHolder(binding)
    }

    class ViewHolder(binding: ItemFeedbackImageBinding) : RecyclerView.ViewHolder(binding.root) {
        var mImg: ImageView = binding.ivBg
        var mAdd: ImageView = binding.ivAdd
        var mDel: ImageView = binding.ivDelete
    }
}
