/*
 * Calls the wrapped producer on every invoke, so nothing is cached here.
 */
package com.ju.wuba.video.browser.main

import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerProviderB(
    private val producer: Function0<ViewModelStoreOwner>
) : Function0<ViewModelStoreOwner> {

    override fun invoke(): ViewModelStoreOwner = producer()
}
