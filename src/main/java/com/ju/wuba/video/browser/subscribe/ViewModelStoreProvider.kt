/*
 * Function object returning the activity's ViewModelStore, read when invoked rather than when the
 * provider is built.
 */
package com.ju.wuba.video.browser.subscribe

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreProvider(
    private val activity: ComponentActivity
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
