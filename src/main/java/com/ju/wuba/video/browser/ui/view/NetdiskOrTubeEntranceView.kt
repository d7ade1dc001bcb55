/*
 * Home-page entrance panel that inflates its layout into itself. It routes clicks from three tube
 * cells, three netdisk cells and one banner to three optional callbacks that the host sets.
 */
package com.ju.wuba.video.browser.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.ju.wuba.video.browser.databinding.ViewNetdiskOrTubeEntranceBinding

/**
 * 首页短剧/网盘入口：短剧格子、网盘格子和网盘横幅，点击各自回调。
 */
class NetdiskOrTubeEntranceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Inflated with attach set to true, so the layout is added as a child of this frame.
     */
    val binding: ViewNetdiskOrTubeEntranceBinding =
        ViewNetdiskOrTubeEntranceBinding.inflate(LayoutInflater.from(context), this, true)

    private var onTubeClick: (() -> Unit)? = null
    private var onBannerClick: (() -> Unit)? = null
    private var onNetdiskClick: (() -> Unit)? = null

    /**
     * The listeners read the callback fields at click time, so the setters may run after
     * construction; a click before its setter has run does nothing.
     */
    init {
        listOf(binding.flTube, binding.flTubeTwo, binding.flTubeThree).forEach {
            it.setOnClickListener { onTubeClick?.invoke() }
        }
        listOf(binding.flNetdisk, binding.flNetdiskTwo, binding.flNetdiskThree).forEach {
            it.setOnClickListener { onNetdiskClick?.invoke() }
        }
        binding.cvBannerNetdisk.setOnClickListener { onBannerClick?.invoke() }
    }

    fun setOnTubeClick(listener: () -> Unit) {
        onTubeClick = listener
    }

    fun setOnBannerClick(listener: () -> Unit) {
        onBannerClick = listener
    }

    fun setOnNetdiskClick(listener: () -> Unit) {
        onNetdiskClick = listener
    }
}
