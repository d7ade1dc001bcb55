/*
 * Finds the item root by walking up from the view to the child directly under the nearest
 * RecyclerView, then calls the binding class's static bind on that root through reflection.
 */
package com.ju.wuba.video.browser.ui.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * The binding of the list row that holds this view (a child view of a RecyclerView item, such as
 * a clicked check mark): the row's root is bound again with VB's bind(View). Null when the view is
 * in no RecyclerView row or the row is not a VB layout.
 */
inline fun <reified VB : ViewBinding> View.findViewBinding(): VB? {
    var row: View = this
    var parent = row.parent
    while (parent is View && parent !is RecyclerView) {
        row = parent
        parent = row.parent
    }
    if (parent !is RecyclerView) return null
    return runCatching {
        // Any failure of the lookup or of bind turns into null through runCatching.
        VB::class.java.getMethod("bind", View::class.java).invoke(null, row) as VB
    }.getOrNull()
}
