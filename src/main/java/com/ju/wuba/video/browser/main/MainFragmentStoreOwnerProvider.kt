/*
 * Wraps an owner producer as a function type and calls it again on every invoke, with no caching.
 */
package com.ju.wuba.video.browser.main

import androidx.lifecycle.ViewModelStoreOwner

internal class MainFragmentStoreOwnerProvider(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
