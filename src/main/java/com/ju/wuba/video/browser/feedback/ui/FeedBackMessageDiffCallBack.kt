/*
 * Lets DiffUtil keep a chat message in place across updates by uuid and rebind it whenever equals
 * reports any difference.
 */
package com.ju.wuba.video.browser.feedback.ui

import androidx.recyclerview.widget.DiffUtil
import app.model.MessageInfo

/**
 * Chat messages are the same item when their uuid matches; their content is the same when every
 * field, the sending status included, is equal.
 */
class FeedBackMessageDiffCallBack : DiffUtil.ItemCallback<MessageInfo>() {
    override fun areItemsTheSame(oldItem: MessageInfo, newItem: MessageInfo): Boolean =
        oldItem.uuid == newItem.uuid

    override fun areContentsTheSame(oldItem: MessageInfo, newItem: MessageInfo): Boolean =
        oldItem == newItem
}
