/*
 * Fills one collect card per scene with its title, purpose, scene name and collect label. The card
 * body then takes one of two forms: a text summary of the scene's info values, or, when any entry
 * is an image, a nested avatar list. Row height and visibility are set in both branches, so a
 * recycled card never keeps the other form.
 */
package com.ju.wuba.video.browser.collectionInfo.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.collection.CollectionScene
import app.content.ShowContentHelper
import app.util3.dp
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.ju.wuba.video.browser.R

class CollectInfoAdapter(data: List<CollectionScene>) : BaseQuickAdapter<CollectionScene, QuickViewHolder>(data) {

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: CollectionScene?) {
        holder.setText(R.id.view_card_scene_title, item?.title)
            .setText(R.id.view_card_scene_des, item?.purpose)
            .setText(R.id.tv_scene_name, item?.scene)
            .setText(R.id.view_card_collect_switch, context.getString(if (item?.isCollect == true) R.string.no_collect else R.string.collect))

        val rlInfo = holder.getView<View>(R.id.rl_limit_info)

        // Text entries are joined into one summary; any image entry switches the card to the avatar list
        var tipsInfo = ""
        var isImageInfo = false
        // Example: groups [A, B] and [C] build "A，B，", trim it to "A，B" and add "\n\n"; then "C，"
        // is added and trimmed, and "\n" is added for the last group, giving "A，B\n\nC\n".
        item?.infoArray?.forEachIndexed { index, infoShow ->
            var isInfo = false
            infoShow.info.forEach {
                if (it.value.isNotEmpty()) {
                    if (it.isImage) {
                        isImageInfo = true
                    } else {
                        // Inside apply, type is item.type, so each value is formatted by its
                        // scene's type, and values that format to blank are dropped.
                        item.apply {
                            val newTips = ShowContentHelper.getShowContent(type, it.value)
                            if (newTips.isNotBlank()) {
                                tipsInfo = "$tipsInfo$newTips，"
                                isInfo = true
                            }
                        }
                    }
                }
            }
            // Strips only the comma this group left; if the group added nothing, the text ends in
            // a newline and stays as it is.
            if (tipsInfo.endsWith("，")) {
                tipsInfo = tipsInfo.substring(0, tipsInfo.length - 1)
            }
            if (isInfo) {
                tipsInfo += if (index == item.infoArray.size - 1) "\n" else "\n\n"
            }
        }

        val card_nick_name = holder.getView<TextView>(R.id.card_nick_name)
        val rv_infos = holder.getView<RecyclerView>(R.id.rv_infos)

        if (isImageInfo) {
            rlInfo.layoutParams = rlInfo.layoutParams.apply {
                height = 56.dp.toInt()
            }

            card_nick_name.visibility = View.GONE
            rv_infos.visibility = View.VISIBLE
            // A new nested adapter is built on every bind; a null item leaves the list with no
            // adapter.
            rv_infos.adapter = item?.let { InfoImageAndNameAdapter(it.type, it.infoArray) }
        } else {
            rlInfo.layoutParams = rlInfo.layoutParams.apply {
                height = 48.dp.toInt()
            }

            card_nick_name.visibility = View.VISIBLE
            // A blank summary, for example when there are no text values, falls back to no_set.
            card_nick_name.text = tipsInfo.ifBlank { context.getString(R.string.no_set) }
            rv_infos.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_collect_card, parent)
    }
}
