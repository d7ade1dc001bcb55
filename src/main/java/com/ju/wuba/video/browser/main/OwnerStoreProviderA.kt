/*
 * Gives the store of the lazily resolved owner; the first call forces the lazy, and later calls
 * reuse that owner.
 */
package com.ju.wuba.video.browser.main

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerStoreProviderA(
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = ownerLazy.value.viewModelStore
}
