/*
 * Sizes a view to the navigation bar's height when the device has one and to zero otherwise. Width
 * comes from the width spec. On API 30 and above it checks the root window's navigation-bar
 * insets. Below that it reads the platform's config_showNavigationBar boolean. Because height
 * changes with that check, onSizeChanged can observe it.
 */
package com.ju.wuba.video.browser.ui.view

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.WindowInsets

/**
 * 描述 : 底部占位控件
 *      注: 可以在 onSizeChanged 回调监听 高度变化
 */
class FakeNavigationBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val hasNavigationBar = when {
            // 对于API级别30（Android 11）及以上，使用WindowInsets检查
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                rootWindowInsets?.let {
                    // getInsetsIgnoringVisibility reports the bar's size even while it is hidden.
                    // Before attachment rootWindowInsets is null, which yields false.
                    val insets = it.getInsetsIgnoringVisibility(WindowInsets.Type.navigationBars())
                    insets.bottom > 0  // 底部有inset说明有底部导航栏
                } ?: false
            }

            else -> {
                // 对于API级别29（Android 10）及以下，保留Resources检查方法
                val id = context.resources.getIdentifier("config_showNavigationBar", "bool", "android")
                // getIdentifier returns 0 when the resource is absent, which is treated as no
                // navigation bar.
                if (id > 0) context.resources.getBoolean(id) else false
            }
        }

        val dp = if (hasNavigationBar) StatusBarUtils.getNavigationBarHeight(context) else 0
        // The height spec is ignored, so the parent's height constraint never changes the result.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), dp)
    }
}
