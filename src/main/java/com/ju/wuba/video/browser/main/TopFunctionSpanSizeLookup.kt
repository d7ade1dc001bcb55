/*
 * Gives a GridLayoutManager the span width of each position, looked up in a map keyed by adapter
 * position that the caller supplies.
 */
package com.ju.wuba.video.browser.main

import androidx.recyclerview.widget.GridLayoutManager

class TopFunctionSpanSizeLookup(private val spanSizeMap: HashMap<Int, Int>) :
    GridLayoutManager.SpanSizeLookup() {
    /**
     * Positions absent from the map default to 6 spans.
     */
    override fun getSpanSize(position: Int): Int {
        return spanSizeMap[position] ?: 6
    }
}
