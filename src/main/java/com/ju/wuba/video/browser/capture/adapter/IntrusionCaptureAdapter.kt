/*
 * Shows capture records in a RecyclerView. submitList replaces the whole list, and remove drops
 * one row with an animation. Each bind loads the photo through the given Glide RequestManager and
 * formats the time. Row taps go to a listener set after construction; delete taps reach the record
 * through the callback passed in.
 */
package com.ju.wuba.video.browser.capture.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.listeners.ItemClickListener
import com.bumptech.glide.RequestManager
import com.ju.wuba.video.browser.capture.data.IntrusionCapture
import com.ju.wuba.video.browser.capture.databinding.ItemCaptureBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The intrusion captures, newest first as the DAO gives them: the photo, when it was taken, and a
 * delete button that hands the capture to onItemClick. A tap on the row goes to the listener set
 * with setOnItemClickListener, with the row's position.
 */
class IntrusionCaptureAdapter(
    private val requestManager: RequestManager,
    val onItemClick: ((IntrusionCapture) -> Unit)? = null,
) : RecyclerView.Adapter<IntrusionCaptureAdapter.CaptureViewHolder>() {

    class CaptureViewHolder(val binding: ItemCaptureBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Holds its own copy of the references given to submitList, so later changes to the caller's
     * list do not reach the adapter.
     */
    private val items = mutableListOf<IntrusionCapture>()

    private var onRowClick: ((View, Int) -> Unit)? = null

    /**
     * A 24-hour, local-time pattern: timestamp 0 shows as 1970-01-01 00:00:00 on a device set to
     * UTC.
     */
    private val timeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(list: List<IntrusionCapture>) {
        items.clear()
        items.addAll(list)
        // Any row may have changed, so every visible row is rebound and no change is animated.
        notifyDataSetChanged()
    }

    /**
     * Returns null instead of throwing for a position outside 0 until size, such as NO_POSITION
     * (-1).
     */
    fun getItem(position: Int): IntrusionCapture? = items.getOrNull(position)

    fun remove(capture: IntrusionCapture) {
        // indexOf uses data-class equality on id, path and time, so only the first equal record is
        // removed; a record not in the list changes nothing.
        val index = items.indexOf(capture)
        if (index >= 0) {
            items.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    fun setOnItemClickListener(listener: (View, Int) -> Unit) {
        onRowClick = listener
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CaptureViewHolder {
        return CaptureViewHolder(ItemCaptureBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: CaptureViewHolder, position: Int) {
        val capture = items[position]
        requestManager.load(capture.filePath).centerCrop().into(holder.binding.ivCover)
        holder.binding.timestampText.text = timeFormat.format(Date(capture.timestamp))
        // Kind 7 of ItemClickListener hands the capture to onItemClick (the delete confirmation).
        holder.binding.delete.setOnClickListener(ItemClickListener(7, this, capture))
        holder.itemView.setOnClickListener { view ->
            val current = holder.bindingAdapterPosition
            if (current != RecyclerView.NO_POSITION) {
                onRowClick?.invoke(view, current)
            }
        }
    }
}
