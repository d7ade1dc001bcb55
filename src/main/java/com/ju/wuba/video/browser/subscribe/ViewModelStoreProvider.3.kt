package com.ju.wuba.video.browser.subscribe

import androidx.activity.ComponentActivity

class ViewModelStoreProvider(private val activity: ComponentActivity) :
    () -> androidx.lifecycle.ViewModelStore {
    /**
     * Returns the activity's store, so ViewModels live as long as that store.
     */
    override fun invoke(): androidx.lifecycle.ViewModelStore {
        return activity.viewModelStore
    }
}
