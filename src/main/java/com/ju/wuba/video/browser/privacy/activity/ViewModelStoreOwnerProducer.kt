/*
 * Returns the given activity's ViewModelStore, fetched anew whenever the function is invoked.
 */
package com.ju.wuba.video.browser.privacy.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreOwnerProducer(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
