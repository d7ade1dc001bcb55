/*
 * Supplies the ViewModel factory for a lazily resolved owner: an owner that has its own default
 * factory supplies it, and any other owner falls back to the fragment's default factory.
 */
package com.ju.wuba.video.browser.main

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ActivityViewModelFactory(
    private val fragment: Fragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    /**
     * Reading ownerLazy.value resolves the owner here, so call this only once that owner can be
     * produced.
     */
    override fun invoke(): ViewModelProvider.Factory =
        ownerLazy.value.let {
            (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory
        }
}
