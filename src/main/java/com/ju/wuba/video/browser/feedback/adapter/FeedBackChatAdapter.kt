/*
 * Binds feedback chat messages onto one shared row layout. dispatchType chooses the user side on
 * the right, the detail card for type 2, or the system side on the left. Within a side,
 * messageType chooses text or an image. Every row shows the logged-in user's portrait as a round
 * avatar and the channel's round icon. Lists are diffed with FeedBackMessageDiffCallBack, and
 * setting messageUid asks for the row holding that uuid to be redrawn.
 */
package com.ju.wuba.video.browser.feedback.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.channel.ChannelConfig
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter4.BaseDifferAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.feedback.ui.FeedBackMessageDiffCallBack
import com.ju.wuba.video.browser.u.gone
import com.ju.wuba.video.browser.u.visible
import app.config.AppConfig
import kotlinx.coroutines.launch
import app.model.MessageInfo
import model.MessageStatus
import app.util3.dp

/**
 * glide and lifecycleOwner serve every bind for image loading. When callback is null, the contact
 * button in a type-2 row does nothing.
 */
internal class FeedBackChatAdapter(
    val glide: RequestManager, // Glide实例，用于加载和显示图片
    val lifecycleOwner: LifecycleOwner, // 生命周期感知对象，用于启动协程
    private val callback: (() -> Unit)? = null // 可选的回调函数
    ) :
    BaseDifferAdapter<MessageInfo, QuickViewHolder>(FeedBackMessageDiffCallBack()) {

    companion object { // 伴生对象，用于定义静态常量
        const val DEFAULT_INT = 0 // 默认整数值
    }

    var messageUid: String? = null // 消息ID
        set(uuid) {
            field = uuid
            // indexOfFirst gives -1 when no message has this uuid, and then no row is refreshed.
            val index = items.indexOfFirst { message -> message.uuid == field }
            if (index > DEFAULT_INT) {
                notifyItemChanged(index)
            }
        }

    override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        item: MessageInfo?
    ) {
        holder.getView<AppCompatTextView>(R.id.tvCurrentTime).text = item?.createTime // 设置消息创建时间
        // The portrait comes from the login info rather than the message, so every row shows the
        // same avatar.
        val url = AppConfig.getLoginInfo().portrait // 获取登录用户的头像URL
        glide.load(url).placeholder(R.mipmap.icon_temp_head)
            .transform(
                CircleCrop(), RoundedCorners(12f.dp.toInt())
            ).into(holder.getView<ImageView>(R.id.ivHead)) // 加载头像图片
        val resourceId = ChannelConfig.roundIconResource // 获取圆形图标资源ID
        holder.getView<AppCompatImageView>(R.id.ivLogo).setImageResource(resourceId) // 设置图标图片
        // Each branch sets the visibility of both side layouts and the detail card, because a
        // recycled holder keeps whatever the previous bind left visible.
        if (item != null && item.dispatchType == 0) { // 0：用户消息
            if (item.messageStatus == MessageStatus.SENDING || item.messageStatus == MessageStatus.FAILED) {
                holder.getView<View>(R.id.ivLoading).visible() // 显示加载中
            } else {
                holder.getView<View>(R.id.ivLoading).gone() // 隐藏加载中
            }
            holder.getView<View>(R.id.llRightM).visible() // 显示右侧消息布局
            holder.getView<View>(R.id.llLeftM).gone() // 隐藏左侧消息布局
            holder.getView<View>(R.id.detailCard).gone() // 隐藏详情卡片
            // Any messageType other than 0 is shown as an image loaded from imagePath.
            if (item.messageType == 0) { // 0：文本消息
                holder.getView<AppCompatTextView>(R.id.tvCurrentTextMessage).apply {
                    visible()
                    text = item.messageContent // 设置文本消息内容
                }
                holder.getView<View>(R.id.ivUserImage).gone() // 隐藏用户图片
            } else {
                holder.getView<View>(R.id.tvCurrentTextMessage).gone() // 隐藏文本消息
                val filePath = item.imagePath // 图片路径
                // The load runs in the owner's lifecycleScope, which is cancelled when the owner
                // is destroyed.
                lifecycleOwner.lifecycleScope.launch {
                    holder.getView<ImageView>(R.id.ivUserImage).apply {
                        visible()
                        glide.load(filePath).into(this) // 加载图片
                    }
                }
            }
        } else if (item != null && item.dispatchType == 2) { // 2：通知消息
            holder.getView<View>(R.id.llRightM).gone() // 隐藏右侧消息布局
            holder.getView<View>(R.id.llLeftM).visible() // 显示左侧消息布局
            holder.getView<View>(R.id.ivSystemImage).gone() // 隐藏系统图片
            holder.getView<View>(R.id.tvSystemTextMessage).gone() // 隐藏系统文本消息
            holder.getView<View>(R.id.detailCard).visible() // 显示详情卡片
            holder.getView<AppCompatTextView>(R.id.btnContactSupport)
                .setOnClickListener {
                    callback?.invoke()
                } // 设置联系支持按钮点击事件
        } else { // 如果是其他类型的消息
            holder.getView<View>(R.id.llRightM).gone() // 隐藏右侧消息布局
            holder.getView<View>(R.id.llLeftM).visible() // 显示左侧消息布局
            holder.getView<View>(R.id.detailCard).gone() // 隐藏详情卡片
            if (item != null && item.messageType == 0) { // 0：系统文本消息
                holder.getView<AppCompatTextView>(R.id.tvSystemTextMessage).apply {
                    visible()
                    text = item.messageContent // 设置文本消息内容
                }
                holder.getView<View>(R.id.ivSystemImage).gone() // 隐藏系统图片
            } else {
                holder.getView<View>(R.id.tvSystemTextMessage).gone() // 隐藏系统文本消息
                val filePath = item?.imagePath // 图片路径
                // Same lifecycleScope image load as the user side, but into the system image view.
                lifecycleOwner.lifecycleScope.launch {
                    holder.getView<ImageView>(R.id.ivSystemImage).apply {
                        visible()
                        glide.load(filePath).into(this) // 加载图片
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(
        context: Context, parent: ViewGroup, viewType: Int
    ): QuickViewHolder {
        // All message kinds share item_feedback_chat, and viewType is not used.
        return QuickViewHolder(R.layout.item_feedback_chat, parent) // 创建QuickViewHolder实例
    }
}
