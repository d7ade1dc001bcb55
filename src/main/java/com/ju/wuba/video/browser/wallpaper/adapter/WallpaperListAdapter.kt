/*
 * Binds wallpaper items to image cells and loads each item's preview URL with Glide. convert
 * starts a load only when the view's tag differs from the URL. onViewRecycled cancels the request
 * and resets the tag, so a recycled view that is bound again always reloads.
 */
package com.ju.wuba.video.browser.wallpaper.adapter

import android.widget.ImageView

import com.bumptech.glide.RequestManager
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.wallpaper.data.WallpaperResourceData

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop

import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation

class WallpaperListAdapter(val glide: RequestManager): BaseQuickAdapter<WallpaperResourceData, BaseViewHolder>(R.layout.item_wallpaper_list_view) {
    /**
     * These options are shared by every load. RGB_565 uses 2 bytes per pixel instead of
     * ARGB_8888's 4, halving bitmap memory where the decoder allows it. The disk cache keeps both
     * the source and the transformed images, and the memory cache stays on.
     */
    private val options = RequestOptions()
        .format(DecodeFormat.PREFER_RGB_565)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .skipMemoryCache(false)
        .frame(30)

    override fun convert(holder: BaseViewHolder, item: WallpaperResourceData) {
        val url = item.wallpaperRes.preview
        val view = holder.itemView.findViewById<ImageView>(R.id.wallpaper_image)!!
        // The tag holds the URL already loaded into this view, so rebinding the same item skips the reload
        if (view.tag != url) {
            view.tag = url
            // Center-crop applies to static bitmaps and, through the WebP transformation, to
            // animated WebP drawables. override caps decoding at 500x1080 pixels.
            glide.load(url)
                .optionalTransform(CenterCrop())
                .optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(CenterCrop()))
                // If the jpg fails, try the webp version of the same image
                .error(glide.load(url.replace("jpg", "webp")))
                .placeholder(R.drawable.img_wallpaper_placefolder)
                .dontAnimate()
                .override(500, 1080)
                .centerCrop()
                .apply(options)
                .into(view)
        }
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        val view = holder.itemView.findViewById<ImageView>(R.id.wallpaper_image)!!
        // Clears the pending load and the image. Resetting the tag is needed, because otherwise
        // convert would see the old URL and skip loading into the now-empty view.
        glide.clear(view)
        view.tag = null
    }
}
