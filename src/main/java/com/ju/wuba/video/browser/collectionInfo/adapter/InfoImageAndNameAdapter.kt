/*
 * Binds one info group as an avatar-and-name cell. The first non-image entry, formatted by the
 * adapter's type, becomes the name. The first image entry is loaded as the avatar, and later
 * entries of either kind are ignored.
 */
package com.ju.wuba.video.browser.collectionInfo.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.collection.InfoShow
import app.content.ShowContentHelper
import app.transform.AvatarTransformation
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.ju.wuba.video.browser.R

class InfoImageAndNameAdapter(
    val type: Int,
    data: List<InfoShow>
) : BaseQuickAdapter<InfoShow, QuickViewHolder>(data) {

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: InfoShow?) {
        val iv_avatar = holder.getView<AppCompatImageView>(R.id.iv_avatar)
        val tv_nick_name = holder.getView<AppCompatTextView>(R.id.tv_nick_name)

        val nickName = item?.info?.firstOrNull {
            it.isImage.not()
        }?.value

        // With no text entry the name is empty; an empty value is still passed to the formatter,
        // unlike in the card summary.
        tv_nick_name.text = if (nickName == null) "" else ShowContentHelper.getShowContent(type, nickName)

        val avatar = item?.info?.firstOrNull {
            it.isImage
        }?.value

        avatar?.let {
            Glide.with(context)
                .load(it)
                .placeholder(R.drawable.default_avatar_1)
                .transform(AvatarTransformation())
                .into(iv_avatar)
        } ?: run {
            // Clearing cancels any load still pending from this view's previous item, so it cannot
            // replace the default avatar after recycling.
            Glide.with(context).clear(iv_avatar)
            iv_avatar.setImageResource(R.drawable.default_avatar_1)
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_info_avatar_and_name, parent)
    }
}
