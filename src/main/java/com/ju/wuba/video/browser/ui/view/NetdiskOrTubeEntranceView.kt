package com.ju.wuba.video.browser.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView

/**
 * 首页入口条：短剧、横幅、网盘三个入口，点击各自回调。
 */
class NetdiskOrTubeEntranceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var onTubeClick: (() -> Unit)? = null
    private var onBannerClick: (() -> Unit)? = null
    private var onNetdiskClick: (() -> Unit)? = null

    init {
        orientation = HORIZONTAL
        addEntry("短剧") { onTubeClick?.invoke() }
        addEntry("精选") { onBannerClick?.invoke() }
        addEntry("网盘") { onNetdiskClick?.invoke() }
    }

    private fun addEntry(title: String, onClick: () -> Unit) {
        val entry = AppCompatTextView(context).apply {
            text = title
            gravity = Gravity.CENTER
            setOnClickListener { onClick() }
        }
        addView(entry, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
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
