/*
 * Shows each ConvertFormat as a text chip with its format uppercased in the default locale. At
 * most one row is highlighted: the row whose bound position equals selectPosition gets the
 * selected background and bold type. Setting selectPosition rebinds every row, so the old
 * highlight is cleared and the new one drawn in one pass.
 */
package com.selneno.video.conversion.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.selneno.video.conversion.R
import format.ConvertFormat
import java.util.Locale

class VideoConvertFormatAdapter :
    BaseQuickAdapter<ConvertFormat, QuickViewHolder>() {

    /**
     * -1 matches no bound position, so no row is highlighted until a caller assigns an index.
     */
    var selectPosition: Int = -1
        set(value) {
            field = value
            // A full refresh is needed because both the previously selected row and the new one
            // must rebind.
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.conversion_item_convert_category, parent)
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: ConvertFormat?) {
        val tv = holder.getView<AppCompatTextView>(R.id.tv_convert_name)
        val draDef = ContextCompat.getDrawable(context, R.drawable.bg_convert_format_selected)
        val draRect = ContextCompat.getDrawable(context, R.drawable.bg_convert_format_normal)
        // A null item or null format leaves the text null.
        tv.text = item?.format?.uppercase(Locale.getDefault())
        holder.itemView.isSelected = holder.bindingAdapterPosition == selectPosition
        // Both branches set the background and typeface, because recycled views keep whatever an
        // earlier bind left on them.
        if (holder.itemView.isSelected) {
            tv.background = draDef
            tv.typeface = Typeface.DEFAULT_BOLD
        } else {
            tv.background = draRect
            tv.typeface = Typeface.DEFAULT
        }

    }
}
