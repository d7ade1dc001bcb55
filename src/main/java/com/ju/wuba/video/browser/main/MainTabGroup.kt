/*
 * Builds a horizontal bar of tabs from a TabItem list. setTabs rebuilds one MainTabView per item,
 * gives each an equal share of the width, and selects the starting tab. selectTab marks one view
 * as selected, records selectedIndex and notifies the listener. tabItems and tabViews stay matched
 * by index, so selectTab needs setTabs to have run first.
 */
package com.ju.wuba.video.browser.main

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.LinearLayout
import com.ju.wuba.video.browser.bean.TabItem
import app.ui.click.TabClickListener
import app.privacy.ui.MainTabView

class MainTabGroup : LinearLayout {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    private var tabSelectedListener: ((index: Int, tab: TabItem) -> Unit)? = null

    private val tabItems = ArrayList<TabItem>()
    private val tabViews = ArrayList<MainTabView>()

    /**
     * The value -1 means nothing is selected, so the first selectTab after setTabs passes the
     * same-index check.
     */
    var selectedIndex: Int = -1
        private set

    constructor(context: Context) : this(context, null)

    constructor(context: Context, set: AttributeSet?) : super(context, set) {
        orientation = HORIZONTAL
        setClipChildren(false)
        setClipToPadding(false)
        // Converts 6dp horizontal and 8dp vertical padding to pixels for this display, and
        // children are left unclipped so they may draw past the bar.
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, resources.displayMetrics).toInt()
        val paddingVertical = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, resources.displayMetrics).toInt()
        setPadding(padding, paddingVertical, padding, paddingVertical)
    }


    /**
     * Selecting the current index again does nothing and sends no notification. The index must lie
     * within tabItems, or tabItems[index] throws.
     */
    fun selectTab(index: Int, selectedColor: String = "") {
        if (index == selectedIndex) {
            return
        }
        tabViews.forEachIndexed { i, view -> view.select(i == index, selectedColor) }
        selectedIndex = index
        tabSelectedListener?.invoke(index, tabItems[index])
    }

    fun setOnTabSelectedListener(listener: (index: Int, tab: TabItem) -> Unit) {
        tabSelectedListener = listener
    }

    fun setTabs(items: List<TabItem>, index: Int = DEFAULT_INDEX) {
        removeAllViews()
        tabViews.clear()
        tabItems.clear()
        tabItems.addAll(items)
        // Resetting here keeps the first selectTab below from being skipped when index equals the
        // old selection.
        selectedIndex = -1

        items.forEachIndexed { i, item ->
            val view = MainTabView(context)
            view.binding.ivTab.setImageResource(item.iconRes)
            view.binding.tvTab.text = item.name
            view.binding.tvTab.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.textSize.toFloat())
            view.setOnClickListener(TabClickListener(this, i, item, 4))

            tabViews.add(view)
            // Width 0 with weight 1 gives every tab an equal share of the bar, so three tabs each
            // get a third.
            addView(view, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        }
        // With an empty list, nothing is selected and selectedIndex stays -1.
        if (items.isNotEmpty()) {
            selectTab(index, items[index].selectedColor)
        }
    }
}
