/*
 * A two-level history list: each outer row is a HistoryGroup for one date and holds a nested
 * RecyclerView driven by RecordListAdapter. Whether a row is open comes only from the group's
 * expanded flag. A tap calls onToggle with the date, so the caller must submit a new list with the
 * flag changed before the row opens or closes. Taps on records go straight to onRecordClick.
 */
package com.ju.wuba.video.browser.browser.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.ju.wuba.video.browser.R

import app.browser.HistoryGroup
import app.browser.HistoryRecord

/** 1. 外层：日期分组列表 **/
class HistoryListItemAdapter(
    val onToggle: (String) -> Unit,
    val onRecordClick: (HistoryRecord) -> Unit
) : ListAdapter<HistoryGroup, HistoryListItemAdapter.GroupViewHolder>(DiffCallback()) {

    inner class GroupViewHolder(
        view: View
    ) : RecyclerView.ViewHolder(view) {

        private val titleView: TextView = view.findViewById(R.id.tv_date)!!
        private val expandIcon: ImageView = view.findViewById(R.id.iv_expand)!!
        private val nestedRecycler: RecyclerView = view.findViewById(R.id.rv_records)!!
        /**
         * One inner adapter per holder, reused across rebinds of different groups.
         */
        private val recordAdapter = RecordListAdapter(onRecordClick)

        fun bind(item: HistoryGroup) {
            titleView.text = item.date
            // The arrow is rotated 180 degrees while expanded and 0 while collapsed.
            expandIcon.rotation = if (item.expanded) 180f else 0f
            // A new LinearLayoutManager is attached on every bind.
            nestedRecycler.layoutManager = LinearLayoutManager(itemView.context)
            nestedRecycler.adapter = recordAdapter
            nestedRecycler.visibility = if (item.expanded) View.VISIBLE else View.GONE
            recordAdapter.submitList(item.records.toList())
            itemView.setOnClickListener { onToggle(item.date) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.shuffinic_item_history_group, parent, false)
        return GroupViewHolder(v)
    }

    override fun onBindViewHolder(holder: GroupViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Two groups count as the same item only when both date and records are equal, so a group
     * whose records change is treated by DiffUtil as removed and re-added rather than updated in
     * place.
     */
    class DiffCallback : DiffUtil.ItemCallback<HistoryGroup>() {
        override fun areItemsTheSame(oldItem: HistoryGroup, newItem: HistoryGroup): Boolean {
            return oldItem.date == newItem.date && oldItem.records == newItem.records
        }

        override fun areContentsTheSame(oldItem: HistoryGroup, newItem: HistoryGroup): Boolean {
            return oldItem == newItem
        }
    }
}
