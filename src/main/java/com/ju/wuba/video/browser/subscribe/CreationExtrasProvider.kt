/*
 * Supplies ViewModel CreationExtras: the given producer's result when a producer was passed,
 * otherwise the activity's default extras.
 */
package com.ju.wuba.video.browser.subscribe

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // The fallback is chosen only when the producer itself is null, because a present producer
        // returns non-null CreationExtras.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
