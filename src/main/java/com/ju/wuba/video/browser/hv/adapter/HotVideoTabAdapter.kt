/*
 * Binds each HotVideoResult tab to an image and its name. A bundled PreviewConfig image is shown
 * when entranceImage is null or empty; otherwise Glide loads the remote image with that bundled
 * image as its placeholder.
 */
package com.ju.wuba.video.browser.hv.adapter

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.RequestManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.hv.bean.HotVideoResult
import preview.PreviewConfig

class HotVideoTabAdapter(val glide: RequestManager) :
    BaseQuickAdapter<HotVideoResult, BaseViewHolder>(R.layout.item_tab_video_resource) {

    override fun convert(holder: BaseViewHolder, item: HotVideoResult) {
        val hotVideoImg: AppCompatImageView = holder.getView(R.id.hotVideoImg)
        val hotVideoName: AppCompatTextView = holder.getView(R.id.hotVideoName)
        if (item.entranceImage.isNullOrEmpty()) {
            // The image is picked by adapter position, so PreviewConfig.previewList must hold at
            // least as many entries as the list; for example, the third tab uses previewList[2].
            hotVideoImg.setImageResource(PreviewConfig.previewList[holder.bindingAdapterPosition].res)
        } else {
            glide.load(item.entranceImage)
                .dontAnimate()
                .placeholder(PreviewConfig.previewList[holder.bindingAdapterPosition].res)
                .into(hotVideoImg)
        }
        hotVideoName.text = item.name
    }
}
