/*
 * Binds SkuItem rows into the subscribe_item_ex_new layout. For each row it picks one of three
 * sections (intervalOne, interval or intervalll) and a row width, based on the adapter's total
 * item count and the row's position. Selection is held as a row index in selectedPosition. Callers
 * move it by assigning currentSkuId, whose setter finds that SKU in data and asks for the old and
 * new rows to be rebound. Each bind then compares the row's position with selectedPosition to
 * choose the selected or unselected colors and frame foreground.
 */
package com.ju.wuba.video.browser.subscribe.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.billing.data.SkuItem
import com.ju.wuba.video.browser.u.getScreenWidth

import app.util3.dp

class NewSkuAdapter : BaseQuickAdapter<SkuItem, BaseViewHolder>(R.layout.subscribe_item_ex_new) {

    /**
     * Row index in data that convert treats as selected; starting at 0 makes the first row look
     * selected before any id is assigned. Writing it directly rebinds no row, and the setter below
     * sets it to -1 when it is given an id that no item has.
     */
    var selectedPosition: Int = 0
    /**
     * Starts at -1, so the first assignment of any other id runs the setter body.
     */
    var currentSkuId: Int = -1
        set(skuId) {
            // Assigning the id already held returns early and rebinds nothing.
            if (skuId == field) return
            // indexOfFirst gives -1 when no item has this id, and the first match when several do.
            val position = data.indexOfFirst { it.skuId == skuId }
            val old = this.selectedPosition
            field = skuId
            // selectedPosition changes only when the match lands on a row other than the current
            // selection.
            if (position != old) {
                this.selectedPosition = position
            }
            // After the step above, selectedPosition always equals position. Both rows are
            // notified because convert only restyles a row when it is bound. Example: with skuIds
            // [10, 20, 30] and row 0 selected, assigning 30 gives position 2, so rows 0 and 2
            // rebind as unselected and selected.
            if (old != -1) {
                notifyItemChanged(old)
            }
            notifyItemChanged(selectedPosition)
        }

    override fun convert(holder: BaseViewHolder, item: SkuItem) {
        // Returns before touching any view when the holder has no bound adapter, because the
        // layout choice below reads that adapter's itemCount.
        if (holder.bindingAdapter == null) return
        val price = item.getAmount2Significant()

        //只有一个商品，整行显示
       if (holder.bindingAdapter?.itemCount == 1) {
            // Every branch sets all three sections' visibility, the row width and the tag rows,
            // because a recycled holder keeps whatever its previous bind left.
            holder.setGone(R.id.intervalll, true)
           holder.setGone(R.id.interval,true)
            holder.setGone(R.id.intervalOne, false)
            val layoutParams = holder.itemView.layoutParams
            // A single row's width is getScreenWidth() less (16*3).dp, truncated by toInt.
            layoutParams.width = (getScreenWidth() - (16*3).dp).toInt()
            holder.itemView.layoutParams = layoutParams
            holder.getView<TextView>(R.id.txtTitle4).text = item.getSkuTitle()
           holder.getView<TextView>(R.id.txtPrice4).let {
               it.text = price
               it.typeface = Typeface.DEFAULT_BOLD
           }
           holder.getView<TextView>(R.id.txtContent4).text = item.getSpecialSubTitle2()
           holder.getView<LinearLayout>(R.id.intervaltag2).visibility = View.VISIBLE
           holder.getView<TextView>(R.id.txtTag2).let {
               it.visibility = View.VISIBLE
               it.text = context.getString(R.string.subscribe_over_safty)
           }
            holder.getView<LinearLayout>(R.id.intervaltag).visibility = View.GONE
            //两个商品，第一个占两列
        } else if (holder.bindingAdapter?.itemCount == 2) {
            if (holder.bindingAdapterPosition == 0) {
                holder.setGone(R.id.intervalll, true)
                holder.setGone(R.id.interval, false)
                holder.setGone(R.id.intervalOne,true)
                val layoutParams = holder.itemView.layoutParams
                // The first of two rows gets two thirds of what remains after 48.dp and 12.dp. If
                // getScreenWidth() were 1080 and those two came to 144 and 36, that is (1080 -
                // 180) / 3 * 2 = 600, and the other row below gets 300.
                layoutParams.width = (getScreenWidth() - 48.dp - 12.dp).div(3f).times(2).toInt()
                holder.itemView.layoutParams = layoutParams
                holder.getView<LinearLayout>(R.id.intervaltag).visibility=View.VISIBLE
                holder.getView<TextView>(R.id.txtTag).let { it.visibility = View.VISIBLE
                        it.text=context.getString(R.string.subscribe_over_safty)
                    }
                holder.getView<LinearLayout>(R.id.intervaltag2).visibility = View.GONE
                holder.getView<TextView>(R.id.txtTitle).text = item.getSkuTitle()
                holder.getView<TextView>(R.id.txtPrice).let {
                    it.text = price
                    it.typeface = Typeface.DEFAULT_BOLD
                }
                // Only this section fills txtContent with getSubTip(); the other sections show
                // getSpecialSubTitle2() alone.
                holder.getView<TextView>(R.id.txtContent).text = item.getSubTip()
                holder.getView<TextView>(R.id.txtContent2).text = item.getSpecialSubTitle2()
            } else {
                holder.setGone(R.id.intervalll, false)
                holder.setGone(R.id.interval, true)
                holder.setGone(R.id.intervalOne,true)
                val layoutParams = holder.itemView.layoutParams
                layoutParams.width = (getScreenWidth() - 48.dp - 12.dp).div(3f).toInt()
                holder.itemView.layoutParams = layoutParams
                holder.getView<LinearLayout>(R.id.intervaltag).visibility = View.GONE
                holder.getView<LinearLayout>(R.id.intervaltag2).visibility = View.GONE
                holder.getView<TextView>(R.id.txtTitle3).text = item.getSkuTitle()
                holder.getView<TextView>(R.id.txtPrice3).let {
                    it.text = price
                    it.typeface = Typeface.DEFAULT_BOLD
                }
                holder.getView<TextView>(R.id.txtContent3).text = item.getSpecialSubTitle2()
            }
            //三个商品，三列
        } else {
            // Reached for three or more items: each row is one third of what remains after 48.dp
            // and 24.dp, and only position 0 shows the intervaltag row below.
            holder.setGone(R.id.intervalll, false)
            holder.setGone(R.id.interval, true)
            holder.setGone(R.id.intervalOne,true)
            val layoutParams = holder.itemView.layoutParams
            layoutParams.width = (getScreenWidth() - 48.dp - 24.dp).div(3f).toInt()
            holder.itemView.layoutParams = layoutParams
            holder.getView<LinearLayout>(R.id.intervaltag).visibility = View.GONE
            holder.getView<LinearLayout>(R.id.intervaltag2).visibility = View.GONE
            holder.getView<TextView>(R.id.txtTitle3).text = item.getSkuTitle()
            holder.getView<TextView>(R.id.txtPrice3).let {
                it.text = price
                it.typeface = Typeface.DEFAULT_BOLD
            }
            holder.getView<TextView>(R.id.txtContent3).text = item.getSpecialSubTitle2()
            //第一列的数据展示
            if (holder.bindingAdapterPosition == 0) {
                holder.getView<LinearLayout>(R.id.intervaltag).visibility = View.VISIBLE
                holder.getView<LinearLayout>(R.id.intervaltag2).visibility = View.GONE
            } else {
                holder.getView<LinearLayout>(R.id.intervaltag).visibility = View.GONE
                holder.getView<LinearLayout>(R.id.intervaltag2).visibility = View.GONE
            }
        }


        //如果我是被选中的，设置内容、文本颜色、边框和背景
        holder.itemView.isSelected = holder.bindingAdapterPosition == selectedPosition
        // Selection follows the row index, not the SKU id, so it only moves when selectedPosition
        // changes and the row is rebound. Both branches color views from several sections, visible
        // or not, because a recycled holder otherwise keeps colors from its last bind.
        if (holder.itemView.isSelected) {
            // Colors are ARGB hex. Selected titles are opaque white, with prices, font1 and font2
            // in the #FFFFB07A accent; unselected titles drop to CC alpha and prices turn white.
            holder.getView<TextView>(R.id.txtTitle).setTextColor(Color.parseColor("#FFFFFFFF"))
            holder.getView<TextView>(R.id.txtTitle3).setTextColor(Color.parseColor("#FFFFFFFF"))
            (holder.getView<TextView>(R.id.txtPrice3)).apply {
                setTextColor(Color.parseColor("#FFFFB07A"))
                typeface = Typeface.DEFAULT_BOLD
            }
            holder.getView<TextView>(R.id.font1).setTextColor(Color.parseColor("#FFFFB07A"))
            holder.getView<TextView>(R.id.font2).setTextColor(Color.parseColor("#FFFFB07A"))
            (holder.getView<TextView>(R.id.txtPrice)).apply {
                setTextColor(Color.parseColor("#FFFFB07A"))
                typeface = Typeface.DEFAULT_BOLD
            }
            // The frame's foreground switches between subscribe_selected and subscribe_unselect to
            // mark the state.
            holder.getView<FrameLayout>(R.id.frameLayout3).foreground =
                ContextCompat.getDrawable(context, R.drawable.subscribe_selected)
        } else {
            holder.getView<TextView>(R.id.txtTitle).setTextColor(Color.parseColor("#CCFFFFFF"))
            (holder.getView<TextView>(R.id.txtPrice3)).apply {
                setTextColor(Color.parseColor("#FFFFFFFF"))
                typeface = Typeface.DEFAULT_BOLD
            }
            holder.getView<TextView>(R.id.txtTitle3).setTextColor(Color.parseColor("#CCFFFFFF"))
            holder.getView<TextView>(R.id.font2).setTextColor(Color.parseColor("#FFFFFFFF"))
            holder.getView<TextView>(R.id.font1).setTextColor(Color.parseColor("#FFFFFFFF"))
            holder.getView<TextView>(R.id.font3).setTextColor(Color.parseColor("#FFFFFFFF"))
            (holder.getView<TextView>(R.id.txtPrice)).apply {
                setTextColor(Color.parseColor("#FFFFFFFF"))
                typeface = Typeface.DEFAULT_BOLD
            }
            holder.getView<FrameLayout>(R.id.frameLayout3).foreground =
                ContextCompat.getDrawable(context, R.drawable.subscribe_unselect)
        }
    }
}
