/*
 * The inner list for one date group: it shows each HistoryRecord's title and forwards taps to the
 * callback given at construction. HistoryListItemAdapter creates one per group row and passes its
 * onRecordClick through, so record taps reach the outer caller directly.
 */
package com.ju.wuba.video.browser.browser.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.ju.wuba.video.browser.R

import app.browser.HistoryRecord

/** 2. 内层：记录列表 **/
class RecordListAdapter(
    private val onItemClick: (HistoryRecord) -> Unit
): ListAdapter<HistoryRecord, RecordListAdapter.RecordViewHolder>(DiffCallback()) {

    /**
     * A nested class without inner, so the click callback is passed in explicitly.
     */
    class RecordViewHolder(
        view: View,
        private val onItemClick: (HistoryRecord) -> Unit
    ) : RecyclerView.ViewHolder(view) {

        private val titleView: TextView = view.findViewById(R.id.tv_title)!!
        /**
         * Set by bind and read by the listener installed once in init. A recycled holder therefore
         * reports the record it was most recently bound to, and a tap before any bind is ignored.
         */
        private var boundRecord: HistoryRecord? = null

        init {
            itemView.setOnClickListener {
                boundRecord?.let { onItemClick(it) }
            }
        }

        fun bind(record: HistoryRecord) {
            boundRecord = record
            titleView.text = record.title
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecordViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.shuffinic_item_history_record, parent, false)
        return RecordViewHolder(v, onItemClick)
    }

    override fun onBindViewHolder(holder: RecordViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class DiffCallback : DiffUtil.ItemCallback<HistoryRecord>() {
        /**
         * Records are identified by title alone, so two records with the same title look like one
         * item to DiffUtil.
         */
        override fun areItemsTheSame(oldItem: HistoryRecord, newItem: HistoryRecord): Boolean {
            return oldItem.title == newItem.title
        }

        override fun areContentsTheSame(oldItem: HistoryRecord, newItem: HistoryRecord): Boolean {
            return oldItem == newItem
        }
    }
}
