/*
 * Returns the same fragment it was built with on every call.
 */
package com.ju.wuba.video.browser.main

import androidx.fragment.app.Fragment

internal class FragmentProviderA(
    private val fragment: Fragment
) : Function0<Fragment> {

    override fun invoke(): Fragment = fragment
}
