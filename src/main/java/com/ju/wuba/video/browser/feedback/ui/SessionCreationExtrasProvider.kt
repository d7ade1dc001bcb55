/*
 * Supplies view-model creation extras from the given producer when there is one, else the
 * activity's defaults, looked up only when invoked.
 */
package com.ju.wuba.video.browser.feedback.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class SessionCreationExtrasProvider(
    private val producer: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = producer?.invoke() ?: activity.defaultViewModelCreationExtras
}
