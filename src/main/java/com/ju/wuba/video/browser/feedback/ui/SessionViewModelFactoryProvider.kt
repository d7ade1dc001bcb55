/*
 * Returns the activity's default view-model factory, read each time it is invoked rather than at
 * construction.
 */
package com.ju.wuba.video.browser.feedback.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class SessionViewModelFactoryProvider(
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
