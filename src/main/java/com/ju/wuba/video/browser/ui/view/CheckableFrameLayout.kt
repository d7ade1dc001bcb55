/*
 * Shows one of two icons from view_checkable_framelayout depending on a checked flag, and flips
 * that flag when the layout is clicked. The isChecked setter is the only path that changes the
 * icons, and toggle calls it.
 */
package com.ju.wuba.video.browser.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import com.ju.wuba.video.browser.R

/***** 封装控件clickable列表点击对号 */
class CheckableFrameLayout
@JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    private val uncheckedIcon: AppCompatImageView
    private val checkedIcon: AppCompatImageView
    // Setting the same value again is a no-op, so icon visibility is only touched on an actual
    // change.
    var isChecked: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                updateIcons()
            }
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_checkable_framelayout, this, true)
        // The non-null assertion throws if the inflated layout lacks either id.
        uncheckedIcon = findViewById<AppCompatImageView>(R.id.cf_unchecked_icon)!!
        checkedIcon = findViewById<AppCompatImageView>(R.id.cf_checked_icon)!!
        // The setter never runs for the initial false value, so the icons are synced here once.
        updateIcons() // 初始化图标显示

        this.setOnClickListener {
            // 切换选中状态
            toggle()
        }
    }

    // 更新图标可见性
    private fun updateIcons() {
        uncheckedIcon.visibility = if (isChecked) GONE else VISIBLE
        checkedIcon.visibility = if (isChecked) VISIBLE else GONE
    }

    // 切换选中状态
    fun toggle() {
        isChecked = !isChecked
    }
}
