/*
 * Lists a fixed set of media, using a video layout or an image layout depending on isVideo, and
 * loads each uri into the image view with Glide. Video rows also show the duration text. Taps go
 * to the lambda passed to setOnItemClickListener. Because that lambda is lateinit, it must be set
 * before any row is tapped.
 */
package com.ju.wuba.video.browser.feedback.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.feedback.data.MediaData

class MediaAdapter(val list: List<MediaData>) :
    RecyclerView.Adapter<MediaAdapter.ViewHolder>() {

    companion object

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Reading this before it is set throws UninitializedPropertyAccessException.
     */
    private lateinit var onItemClickListener: (View, MediaData, Int) -> Unit

    fun setOnItemClickListener(onItemClickListener: (View, MediaData, Int) -> Unit) {
        this.onItemClickListener = onItemClickListener
    }

    override fun getItemCount(): Int {
        return list.size
    }

    // 18: video item, 17: image item
    override fun getItemViewType(position: Int): Int {
        val mediaData = list[position]
        val isVideo = mediaData.isVideo
        return if (isVideo) {
            18
        } else {
            17
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The item is looked up by the holder's layout position, not by the position argument.
        val adapterPosition = holder.layoutPosition
        val mediaData = list[adapterPosition]
        // Both layouts must contain iv_image, and the video layout must contain tv_duration, or
        // the non-null assertions throw.
        val imageView = holder.itemView.findViewById<AppCompatImageView>(R.id.iv_image)!!
        Glide.with(imageView)
            .load(mediaData.uri)
            .into(imageView)

        if (holder.itemViewType == 18) {
            val durationTxt = holder.itemView.findViewById<TextView>(R.id.tv_duration)!!
            durationTxt.text = mediaData.duration
        }
        holder.itemView.setOnClickListener {
            onItemClickListener(it, mediaData, holder.layoutPosition)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Any view type other than 17 gets the video layout.
        val layoutid = if (viewType == 17) {
            R.layout.feedback_item_image_layout
        } else {
            R.layout.feedback_item_video_layout
        }
        val view = LayoutInflater.from(parent.context).inflate(layoutid, parent, false)
        return ViewHolder(view)
    }
}
