/*
 * Shows the shared localRecommendDataList as tiles, each with an icon, a name and a rounded
 * background that cycles through six drawables by position.
 */
package com.ju.wuba.video.browser.browser.adapter

import android.content.Context
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder

import com.ju.wuba.video.browser.R

import app.browser.RecommendBrowser as RecommendItem
import app.browser.localRecommendDataList

class BrowserRecommendAdapter :
    BaseQuickAdapter<RecommendItem, QuickViewHolder>(localRecommendDataList) {
    //定义背景颜色数组的资源
    private val backgroundResIds: IntArray = intArrayOf(
        R.drawable.shape_rounded_18_fff4d1d1,
        R.drawable.shape_rounded_18_ffd3e7e9,
        R.drawable.shape_rounded_18_fffee2b4,
        R.drawable.shape_rounded_18_ffc7e0c9,
        R.drawable.shape_rounded_18_ffbfc8d0,
        R.drawable.shape_rounded_18_ffb9d1df
    )

    /**
     * The background index is position modulo 6: positions 0 and 6 share the first drawable, and
     * position 7 gets the second. For a null item, the icon is left as it was and the template
     * sets the name to "null".
     */
    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: RecommendItem?) {
        val icon = holder.getView<AppCompatImageView>(R.id.iv_icon)
        val name = holder.getView<AppCompatTextView>(R.id.tv_name)

        //根据位置的背景颜色
        holder.itemView.setBackgroundResource(backgroundResIds[position % backgroundResIds.size])

        item?.let { icon.setImageResource(it.recommendRes) }
        name.text = "${item?.name}"
    }

    /**
     * Every view type inflates the same item layout.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.shuffinic_item_browser_recommend, parent)
    }
}
