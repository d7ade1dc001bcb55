/*
 * Starts adding media in the given fragment when invoked.
 */
package com.ju.wuba.video.browser.main

class PermissionGrantedAction(
    private val fragment: PrivacyPicFragment
) : Function0<Unit> {

    override fun invoke() {
        fragment.launchAddMedia()
    }
}
