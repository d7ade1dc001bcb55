/*
 * Returns the same Fragment it was constructed with, on every call.
 */
package com.ju.wuba.video.browser.main

import androidx.fragment.app.Fragment

class ActivityProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
