/*
 * Turns a layout failure of GridLayoutManager into a log line by running the normal grid layout
 * inside a try block.
 */
package com.ju.wuba.video.browser.feedback.view.decoration

import android.content.Context
import android.util.Log
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A GridLayoutManager for lists whose adapter changes while a layout is pending (data posted from
 * observers, ad rows inserted and removed): the "Inconsistency detected" IndexOutOfBoundsException
 * RecyclerView throws then is logged and the layout is skipped instead of crashing; the next
 * layout pass draws the current data.
 */
class WrapContentGridLayoutManager(context: Context, spanCount: Int) : GridLayoutManager(context, spanCount) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            Log.e("WrapContentGridLayoutManager", "layout skipped: ${e.message}")
        }
    }
}
