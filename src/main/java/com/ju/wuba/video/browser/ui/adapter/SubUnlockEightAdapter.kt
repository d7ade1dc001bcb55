/*
 * Lists eight fixed privilege names, each row drawn with the same icon and its text.
 */
package com.ju.wuba.video.browser.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.databinding.ItemSubUnlockBinding

/**
 * The eight VIP privileges listed on SubscribeActivity, each an icon and its name.
 */
class SubUnlockEightAdapter : BaseQuickAdapter<String, BaseViewHolder>(
    R.layout.item_sub_unlock,
    mutableListOf("视频加密", "照片加密", "无限导入", "去除广告", "网页视频下载", "伪装计算器", "入侵抓拍", "更换图标"),
) {
    override fun convert(holder: BaseViewHolder, item: String) {
        val binding = ItemSubUnlockBinding.bind(holder.itemView)
        // Row order follows the order of the list given to the base adapter.
        binding.image.setImageResource(R.drawable.ic_sub_unlock_item)
        binding.tvContent.text = item
    }
}
