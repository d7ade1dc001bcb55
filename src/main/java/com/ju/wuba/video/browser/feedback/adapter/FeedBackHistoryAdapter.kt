/*
 * Binds feedback history entries. Each row shows the feedback type as its title and the time
 * through TimeUtils. Its status label gets a different background depending on whether the entry
 * is replied or failed. A dot shows for entries flagged with messageStatus 1. Lists are diffed
 * with FeedBackHistoryDiffCallBack.
 */
package com.ju.wuba.video.browser.feedback.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter4.BaseDifferAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.feedback.data.FeedBackHistory
import com.ju.wuba.video.browser.feedback.ui.FeedBackHistoryDiffCallBack
import com.ju.wuba.video.browser.u.gone
import com.ju.wuba.video.browser.u.visible
import app.datastore.TimeUtils

class FeedBackHistoryAdapter :
    BaseDifferAdapter<FeedBackHistory, QuickViewHolder>(FeedBackHistoryDiffCallBack()) {

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: FeedBackHistory?) {
        holder.getView<AppCompatTextView>(R.id.tvHistoryTitle).text = item?.feedbackType
        // A null item or a null time is formatted as time 0.
        holder.getView<AppCompatTextView>(R.id.tvCurrentTime).text =
            TimeUtils.timeToStr(item?.time?.toLong() ?: 0L)
        // 反馈状态 2 表示已回复
        if (item?.feedBackStatus != 2 && item?.isReturnFailed() != true) {
            holder.getView<AppCompatTextView>(R.id.tvHistoryStatus).apply {
                this.text = item?.checkFeedbackStatus
                setTextColor(Color.parseColor("#FFFFFFFF"))
                setTextColor(Color.parseColor("#99FFFFFF"))
                background = ContextCompat.getDrawable(context, R.mipmap.icon_feedback_status)
            }
        } else {
            holder.getView<AppCompatTextView>(R.id.tvHistoryStatus).apply {
                this.text = item?.checkFeedbackStatus
                setTextColor(Color.parseColor("#FFFFFFFF"))
                background = ContextCompat.getDrawable(context, R.mipmap.icon_feedback_status_select)
            }
        }
        // 消息状态 1 表示显示红点
        if (item?.messageStatus == 1) {
            holder.getView<View>(R.id.vReadDot).visible()
        } else {
            holder.getView<View>(R.id.vReadDot).gone()
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.item_feedback_history, parent)
    }
}
