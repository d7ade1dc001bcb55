/*
 * Returns the activity's view-model store, read only when this is invoked.
 */
package com.ju.wuba.video.browser.feedback.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class SessionViewModelStoreProvider(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
