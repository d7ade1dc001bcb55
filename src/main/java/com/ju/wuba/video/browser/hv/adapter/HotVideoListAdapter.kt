/*
 * Loads each HotVideoResource's preview image into its row with the injected Glide RequestManager;
 * BaseQuickAdapter calls convert for every bound row, and every load reuses one shared
 * requestOptions.
 */
package com.ju.wuba.video.browser.hv.adapter

import android.widget.ImageView
import com.bumptech.glide.RequestManager
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.hv.bean.HotVideoResource
import com.bumptech.glide.load.resource.bitmap.CenterCrop

class HotVideoListAdapter(val glide: RequestManager) :
    BaseQuickAdapter<HotVideoResource, BaseViewHolder>(R.layout.item_video_resource) {

    /**
     * Built once per adapter. RGB_565 stores 2 bytes per pixel instead of 4, and frame(30) is the
     * time in microseconds of the frame Glide decodes when the source is a video.
     */
    private val requestOptions =
        RequestOptions().format(DecodeFormat.PREFER_RGB_565)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .frame(30)

    override fun convert(holder: BaseViewHolder, item: HotVideoResource) {

        holder.itemView.findViewById<ImageView>(R.id.videoPreviewImg)?.also {
            // replace swaps every jpg in the URL, so a/b.jpg becomes a/b.webp.
            glide.load(item.previewUrl)
                .optionalTransform(CenterCrop())
                .optionalTransform(
                    WebpDrawable::class.java, WebpDrawableTransformation(
                        CenterCrop())
                )
                // 加载失败时改用 webp 格式的预览图
                .error(glide.load(item.previewUrl.replace("jpg", "webp")))
                .override(500, 1080)
                .centerCrop()
                .apply(requestOptions)
                .into(it)
        }
    }
}
