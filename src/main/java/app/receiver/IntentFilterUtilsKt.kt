/*
 * Copies an IntentFilter's actions except package added, removed and replaced; categories, data
 * and priority are not carried over, and a null filter gives null.
 */
package app.receiver

import android.content.Intent
import android.content.IntentFilter

fun IntentFilter?.filter(): IntentFilter? {
    this ?: return null
    val out = IntentFilter()
    val iter = actionsIterator()
    while (iter.hasNext()) {
        when (val action = iter.next()) {
            Intent.ACTION_PACKAGE_ADDED,
            Intent.ACTION_PACKAGE_REMOVED,
            Intent.ACTION_PACKAGE_REPLACED -> Unit
            else -> out.addAction(action)
        }
    }
    return out
}
