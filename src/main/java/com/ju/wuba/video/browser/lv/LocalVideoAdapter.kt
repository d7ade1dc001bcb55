/*
 * Binds PrivacyMedia items to layout_local_video_item rows. Glide loads the cover from the item's
 * uri, and the name, extension, file size and formatted duration fill the four text views.
 */
package com.ju.wuba.video.browser.lv

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.privacy.bean.PrivacyMedia

class LocalVideoAdapter : BaseQuickAdapter<PrivacyMedia, QuickViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.layout_local_video_item, parent)
    }

    /**
     * A null item leaves the holder untouched, so a reused row keeps showing its previous
     * contents.
     */
    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: PrivacyMedia?) {
        item?.let {
            val cover = holder.getView<ImageView>(R.id.iv_content)
            // Glide.with(cover) ties the request to the view, so when the row is reused the new
            // load replaces the old one.
            Glide.with(cover).load(it.uri()).into(cover)
            holder.getView<TextView>(R.id.tv_title).text = it.name
            holder.getView<TextView>(R.id.tv_type).text = it.extension
            holder.getView<TextView>(R.id.tv_size).text = it.fileSize
            holder.getView<TextView>(R.id.tv_time).text = it.durationFormatNew()
        }
    }

}
