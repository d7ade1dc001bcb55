/*
 * Wraps an activity as a function that returns its default ViewModelProvider factory each time it
 * is invoked.
 */
package com.ju.wuba.video.browser.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryGetter(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
