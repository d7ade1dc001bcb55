/*
 * Add-folder action that hands off to the picture fragment's checkPermissionThenAdd.
 */
package app.privacy.ui

import com.ju.wuba.video.browser.main.PrivacyPicFragment

internal class PrivacyPicFolderAction(private val fragment: PrivacyPicFragment) : () -> Unit {
    
    override fun invoke() {
        fragment.checkPermissionThenAdd()
    }
}
