/*
 * Acts as a store-producing function that reads the given activity's ViewModelStore on every call.
 */
package com.ju.wuba.video.browser.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreGetter(
    private val activity: ComponentActivity
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
