/*
 * Lists feedback types with a single-choice icon. Setting selectType by name redraws the
 * previously selected row and the newly matched one. Binding marks the row whose name equals
 * selectType and stores its position, so the next change knows which row to clear.
 */
package com.ju.wuba.video.browser.feedback.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.feedback.data.FeedBackTypeItem

class FeedBackTypeAdapter :
    BaseQuickAdapter<FeedBackTypeItem, QuickViewHolder>() {

    // 选中的position
    private var selectedPosition = -1

    /**
     * A name not found in items is still stored, but no row is refreshed, so visible rows keep
     * their icons until they are rebound.
     */
    var selectType: String? = null
        set(selectType) {
            field = selectType
            val index = items.indexOfFirst { it.feedbackTypeName == field }
            if (index >= 0) {
                // 刷新之前选中的项
                if (selectedPosition >= 0) {
                    notifyItemChanged(selectedPosition)
                }
                selectedPosition = index
                notifyItemChanged(selectedPosition)
            }
        }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: FeedBackTypeItem?) {
        holder.getView<AppCompatTextView>(R.id.tvFeedBackTypeName).text =
            item?.feedbackTypeName

        if (item?.feedbackTypeName == selectType) {
            // Records the position of the row actually drawn as selected, so a later selectType
            // change redraws it back to the plain icon.
            selectedPosition = holder.bindingAdapterPosition
            holder.getView<AppCompatImageView>(R.id.ivIcon)
                .setImageResource(R.mipmap.icon_round_yes)
        } else {
            holder.getView<AppCompatImageView>(R.id.ivIcon)
                .setImageResource(R.mipmap.icon_round)
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        // Every type row uses item_feedback_type, and viewType is not used.
        return QuickViewHolder(R.layout.item_feedback_type, parent)
    }
}
