/*
 * Yields ViewModel creation extras from the optional producer, or the activity's default extras
 * when that producer is null or returns null.
 */
package com.ju.wuba.video.browser.privacy.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer(private val extrasProducer: (() -> CreationExtras?)?, private val activity: ComponentActivity) : () -> CreationExtras {
    override fun invoke(): CreationExtras =extrasProducer?.invoke() ?:activity.defaultViewModelCreationExtras
}
