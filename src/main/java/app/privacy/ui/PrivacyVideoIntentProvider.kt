/*
 * Builds a new Intent on every call that opens PrivacyLibActivity in its video mode, using the
 * fragment's context. requireContext throws if the fragment is not attached.
 */
package app.privacy.ui

import android.content.Intent
import com.ju.wuba.video.browser.main.MainFragment
import com.ju.wuba.video.browser.privacy.activity.PrivacyLibActivity

class PrivacyVideoIntentProvider(
    private val fragment: MainFragment,
) : () -> Intent {
    override fun invoke(): Intent {
        return PrivacyLibActivity.newInstanceFromVideo(fragment.requireContext())
    }
}
