package com.ju.wuba.video.browser.main

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ActivityViewModelStoreProvider(private val ownerLazy: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {

    /**
     * Supplies the host activity's store, so ViewModels are shared by all fragments of that activity.
     * requireActivity throws if the fragment is not attached, so invoke only after attachment.
     */
    constructor(fragment: Fragment) : this(lazy { fragment.requireActivity() })

    /**
     * Reading the store resolves ownerLazy, so the owner is created on first call.
     */
    override fun invoke(): ViewModelStore = ownerLazy.value.viewModelStore
}
