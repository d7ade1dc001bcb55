/*
 * A lifecycle observer that, when its owner is destroyed, detaches itself and then runs the given
 * dismiss callback.
 */
package com.ju.wuba.video.browser.baselib

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

open class ClearLifecycleObserver(
    private val dismiss: () -> Unit,
) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        owner.lifecycle.removeObserver(this)
        dismiss.invoke()
    }
}
