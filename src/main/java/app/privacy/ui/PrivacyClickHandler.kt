/*
 * Turns any view click into the fragment's subscription-start handling, and the clicked view
 * itself is ignored.
 */
package app.privacy.ui

import android.view.View
import com.ju.wuba.video.browser.main.PrivacyPicFragment

internal class PrivacyClickHandler(private val fragment: PrivacyPicFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.handleSubscriptionStartClick()
    }
}
