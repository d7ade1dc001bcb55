package com.ju.wuba.video.browser.subscribe

import androidx.activity.ComponentActivity

class DefaultViewModelFactoryProvider(
    private val activity: ComponentActivity
) : () -> androidx.lifecycle.ViewModelProvider.Factory {
    /**
     * Reads the factory at call time, not when this provider is constructed.
     */
    override fun invoke(): androidx.lifecycle.ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
