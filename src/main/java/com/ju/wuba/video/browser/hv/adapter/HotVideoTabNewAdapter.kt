/*
 * Does the same tab binding as HotVideoTabAdapter on the adapter4 API. Here the adapter builds its
 * own QuickViewHolder from item_tab_video_resource, and the bound item arrives as nullable.
 */
package com.ju.wuba.video.browser.hv.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.RequestManager
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.hv.bean.HotVideoResult
import preview.PreviewConfig

class HotVideoTabNewAdapter(val glide: RequestManager) :
    BaseQuickAdapter<HotVideoResult, QuickViewHolder>() {
    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: HotVideoResult?) {
        val hotVideoImg: AppCompatImageView = holder.getView(R.id.hotVideoImg)
        val hotVideoName: AppCompatTextView = holder.getView(R.id.hotVideoName)
        // A null item also takes this branch, because isNullOrEmpty is true for null. The else
        // branch therefore runs only with a non-null item and a non-empty entranceImage, which is
        // what lets the !! below hold.
        if (item?.entranceImage.isNullOrEmpty()) {
            hotVideoImg.setImageResource(PreviewConfig.previewList[holder.bindingAdapterPosition].res)
        } else {
            glide.load(item?.entranceImage!!)
                .dontAnimate()
                .placeholder(PreviewConfig.previewList[holder.bindingAdapterPosition].res)
                .into(hotVideoImg)
        }
        hotVideoName.text = item?.name
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.item_tab_video_resource, parent)
    }

}
