/*
 * Picks the ViewModel factory for a lazily resolved store owner.
 */
package com.ju.wuba.video.browser.main

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerFactoryProviderA(
    private val fragment: Fragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {

    /**
     * Reading ownerLazy.value forces the owner; if it offers no default factory, the fragment's
     * own default factory is used instead.
     */
    override fun invoke(): ViewModelProvider.Factory {
        val provider = (ownerLazy.value as? HasDefaultViewModelProviderFactory)
        return provider?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
