/*
 * Lets DiffUtil match history rows by id so an edited row updates in place, and uses equals to
 * decide whether it needs rebinding.
 */
package com.ju.wuba.video.browser.feedback.ui

import androidx.recyclerview.widget.DiffUtil
import com.ju.wuba.video.browser.feedback.data.FeedBackHistory

/**
 * History rows are the same item when their feedback id matches; their content is the same when
 * all fields are equal.
 */
class FeedBackHistoryDiffCallBack : DiffUtil.ItemCallback<FeedBackHistory>() {
    override fun areItemsTheSame(oldItem: FeedBackHistory, newItem: FeedBackHistory): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: FeedBackHistory, newItem: FeedBackHistory): Boolean =
        oldItem == newItem
}
