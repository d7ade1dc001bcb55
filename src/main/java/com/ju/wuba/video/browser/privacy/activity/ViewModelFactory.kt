/*
 * Returns the activity's default ViewModelProvider factory, reading it on each invocation instead
 * of at construction.
 */
package com.ju.wuba.video.browser.privacy.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
