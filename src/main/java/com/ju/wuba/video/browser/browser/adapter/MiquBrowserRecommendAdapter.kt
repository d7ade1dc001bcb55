/*
 * Shows localRecommendDataList with an icon and a name per tile, like BrowserRecommendAdapter but
 * with its own layout and no per-position background.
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

class MiquBrowserRecommendAdapter :
    BaseQuickAdapter<RecommendItem, QuickViewHolder>(localRecommendDataList) {

    /**
     * For a null item, the icon is left unchanged and the name text becomes "null".
     */
    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: RecommendItem?) {
        val icon = holder.getView<AppCompatImageView>(R.id.iv_icon)
        val name = holder.getView<AppCompatTextView>(R.id.tv_name)

        item?.let { icon.setImageResource(it.recommendRes) }
        name.text = "${item?.name}"
    }

    /**
     * A single layout serves every view type.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.miqu_item_browser_recommend, parent)
    }
}
