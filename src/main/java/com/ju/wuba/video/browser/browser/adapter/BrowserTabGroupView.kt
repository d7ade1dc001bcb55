/*
 * A horizontal segmented control. setTabs builds one equal-width text tab per SearchItem; a click
 * restyles every child and reports the chosen item and index to the listener. The click handler
 * reads the shared tabs and selectedIndex, so clicks only work after setTabs. Calling setTabs
 * again removes the old views and rebuilds.
 */
package com.ju.wuba.video.browser.browser.adapter

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.ju.wuba.video.browser.R

import app.browser.SearchItem

class BrowserTabGroupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    internal var tabs: List<SearchItem> = emptyList()
    /**
     * -1 means no tab is selected until setTabs assigns an index.
     */
    internal var selectedIndex: Int = -1

    /**
     * Read at click time, so it may be set before or after setTabs.
     */
    internal var tabSelectedListener: ((SearchItem, Int) -> Unit)? = null

    fun setOnTabSelectedListener(callback: (SearchItem, Int) -> Unit) {
        tabSelectedListener = callback
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        background =
            ContextCompat.getDrawable(context, R.drawable.shuffinic_shape_rounded_tab_container)
        // Clipping is turned off so the selected background and the 4dp padding are drawn without
        // being cut by the container.
        clipChildren = false
        clipToPadding = false
        val padding = dpToPx(4)
        setPadding(padding, padding, padding, padding)
    }

    /**
     * The cast truncates toward zero: 4dp at density 2.625 is 10.5, which gives 10 px.
     */
    private fun dpToPx(dp: Int): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            resources.displayMetrics
        ).toInt()
    }

    /**
     * defaultTabResource is used as the selected index, not as a resource id. The default 0
     * selects the first tab; a value outside 0..size-1 leaves every tab unstyled until a click.
     */
    fun setTabs(
        tabs: List<SearchItem>,
        defaultTabResource: Int = 0
    ) {
        removeAllViews()
        this.tabs = tabs
        selectedIndex = defaultTabResource
        tabs.forEachIndexed { index, tab ->
            val tabView = AppCompatTextView(context).apply {
                text = tab.name
                gravity = Gravity.CENTER
                setSingleLine(true)
                minHeight = dpToPx(40)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                setPadding(dpToPx(10), 0, dpToPx(10), 0)

                // Width 0 with weight 1 splits the row equally among tabs, and each tab after the
                // first gets a 4dp start margin.
                layoutParams = LayoutParams(
                    0,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    1f
                ).apply {
                    if (index > 0) marginStart = dpToPx(4)
                }

                setTextColor(
                    ContextCompat.getColor(
                        context,
                        if (index == selectedIndex) R.color.colorBgLight else R.color.color666666
                    )
                )

                background = if (index == selectedIndex) {
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.shuffinic_shape_rounded_tab_selected
                    )
                } else {
                    null
                }

                // Each tab captures its own index. Clicking the tab that is already selected does
                // nothing and does not call the listener.
                setOnClickListener {
                    val newIndex = index
                    if (selectedIndex == newIndex) return@setOnClickListener
                    selectedIndex = newIndex

                    // Restyles all children by index, which requires every child to be an
                    // AppCompatTextView, as added by setTabs.
                    for (i in 0 until childCount) {
                        val child = getChildAt(i) as AppCompatTextView
                        val selected = i == selectedIndex
                        child.setTextColor(
                            ContextCompat.getColor(
                                context,
                                if (selected) R.color.colorBgLight else R.color.color666666
                            )
                        )
                        child.background = if (selected) {
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.shuffinic_shape_rounded_tab_selected
                            )
                        } else null
                    }

                    // The listener fires after restyling, with the item taken from the current
                    // tabs list.
                    tabSelectedListener?.invoke(this@BrowserTabGroupView.tabs[selectedIndex], selectedIndex)
                }
            }
            addView(tabView)
        }
    }
}
