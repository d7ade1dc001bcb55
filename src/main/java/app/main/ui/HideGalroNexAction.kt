/*
 * Function object that hides the given MockAdsNativeView each time it is invoked.
 */
package app.main.ui

import com.ju.wuba.video.browser.mockabs.MockAdsNativeView
import com.ju.wuba.video.browser.u.gone

class HideGalroNexAction(private val view: MockAdsNativeView) : () -> Unit {
    override fun invoke() {
        view.removeView(view)
        view.gone()
    }
}
