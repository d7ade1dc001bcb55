/*
 * Hands out the host activity's default ViewModel factory on each call, and requireActivity throws
 * if the fragment is not attached.
 */
package com.ju.wuba.video.browser.main

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(private val fragment: Fragment) :
    Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
