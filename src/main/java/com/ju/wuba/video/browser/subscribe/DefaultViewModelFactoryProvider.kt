/*
 * Function object that returns the activity's default ViewModelProvider.Factory, read each time it
 * is invoked rather than when the provider is built.
 */
package com.ju.wuba.video.browser.subscribe

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class DefaultViewModelFactoryProvider(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
