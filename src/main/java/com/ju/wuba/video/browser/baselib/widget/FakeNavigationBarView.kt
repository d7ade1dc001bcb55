/*
 * A placeholder view whose measured height equals the navigation bar height when one is present,
 * and 0 otherwise. Its width is the size from the parent's spec. On API 30 and up it checks the
 * bottom navigation-bar inset, ignoring visibility. On older versions it reads the framework
 * config_showNavigationBar boolean resource.
 */
package com.ju.wuba.video.browser.baselib.widget

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.WindowInsets

import com.ju.wuba.video.browser.baselib.utils.SystemBarUtils

/**
 * 高度与系统导航栏一致的占位View，导航栏不显示时高度为0
 */
class FakeNavigationBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val shouldShowNavigationBar: Boolean =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // rootWindowInsets is null before the view is attached, so measuring at that point
                // yields height 0.
                rootWindowInsets?.getInsetsIgnoringVisibility(WindowInsets.Type.navigationBars())?.bottom
                    ?.let {
                        it > 0
                    } ?: false
            } else {
                val resourceId =
                    context.resources.getIdentifier(
                        "config_showNavigationBar",
                        "bool",
                        "android"
                    )
                // getIdentifier returns 0 when the resource is not found, and that case is treated
                // as having no navigation bar.
                if (resourceId > 0) {
                    context.resources.getBoolean(resourceId)
                } else false
            }
        val height = if (shouldShowNavigationBar) {
            SystemBarUtils.getNavigationBarHeight(context)
        } else {
            0
        }
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height)
    }
}
