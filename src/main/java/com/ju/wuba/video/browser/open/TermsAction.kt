/*
 * Marks that the user opened a policy link, then opens the terms URL in a web page titled with the
 * localized terms string.
 */
package com.ju.wuba.video.browser.open

import app.config.AppConfig
import app.datastore.LegalLinks
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.ui.mine.NormalWebActivity

class TermsAction(private val dialog: PrivacyArgeeDialog) : () -> Unit {
    override fun invoke() {
        // This sets the same flag as PrivacyPolicyAction, so opening either link is reported as
        // privacy_click=1.
        AppConfig.clickUserPolicy = true
        dialog.startActivity(NormalWebActivity.newIntent(dialog.requireContext(), LegalLinks.INSTANCE.getTERMS_URL(), dialog.getString(R.string.terms)))
    }
}
