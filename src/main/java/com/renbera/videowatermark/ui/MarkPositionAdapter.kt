/*
 * Binds watermark position choices to item_mark_position rows. Each row gets a string label for
 * its MarkPosition item, and the selected row gets the purple background. The selected index lives
 * in position, and setting it rebinds every row so convert can swap the old and new backgrounds.
 * Only the first row shows the leading spacer.
 */
package com.renbera.videowatermark.ui

import android.view.View
import android.widget.Space
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.renbera.videowatermark.R
import app.video.convert.MarkPosition
import app.watermark.PurpleStrokeStyleFactory
import app.watermark.WhiteStrokeStyleFactory

class MarkPositionAdapter(
    data: MutableList<MarkPosition.MarkPositionItem>,
) : BaseQuickAdapter<MarkPosition.MarkPositionItem, BaseViewHolder>(
    R.layout.item_mark_position, data
) {

    /**
     * Compared with each holder's absoluteAdapterPosition; a value outside the list leaves every
     * row white.
     */
    var position: Int = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun convert(holder: BaseViewHolder, item: MarkPosition.MarkPositionItem) {
        // These delegates are local to this call, so only the background picked below is created,
        // and a new one is made on each bind.
        val purpleRoundBackground by lazy(PurpleStrokeStyleFactory)
        val whiteRoundBackground by lazy(WhiteStrokeStyleFactory)
        // The spacer shows only above the row at position 0.
        holder.getView<Space>(R.id.vMarkSpace).visibility = if (holder.absoluteAdapterPosition == 0) {
            View.VISIBLE
        } else {
            View.GONE
        }
        val tvMarkPosition = holder.getView<AppCompatTextView>(R.id.tvMarkPosition)
        tvMarkPosition.background = if(position == holder.absoluteAdapterPosition) {
            purpleRoundBackground
        } else {
            whiteRoundBackground
        }
        // The four corners map to their own strings, and any other item gets the center label.
        tvMarkPosition.text = context.getString(when(item) {
            MarkPosition.MarkPositionItem.TOP_LEFT -> R.string.left_top
            MarkPosition.MarkPositionItem.TOP_RIGHT -> R.string.right_top
            MarkPosition.MarkPositionItem.BOTTOM_LEFT -> R.string.left_bottom
            MarkPosition.MarkPositionItem.BOTTOM_RIGHT -> R.string.right_bottom
            else -> R.string.center
        })
    }
}
