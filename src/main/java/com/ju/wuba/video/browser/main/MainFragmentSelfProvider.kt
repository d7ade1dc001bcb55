/*
 * Returns the fragment it was built with, as a producer function.
 */
package com.ju.wuba.video.browser.main

import androidx.fragment.app.Fragment

internal class MainFragmentSelfProvider(private val fragment: Fragment) : () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }
}
