/*
 * Marks that the user opened a policy link, then opens the privacy policy URL in a web page with
 * the localized title.
 */
package com.ju.wuba.video.browser.open

import app.config.AppConfig
import app.datastore.LegalLinks
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.ui.mine.NormalWebActivity

class PrivacyPolicyAction(private val dialog: PrivacyArgeeDialog) : () -> Unit {
    override fun invoke() {
        // Set before navigation so the flag is recorded even if the web page fails to open.
        AppConfig.clickUserPolicy = true
        dialog.startActivity(NormalWebActivity.newIntent(dialog.requireContext(), LegalLinks.INSTANCE.getPRIVACY_URL(), dialog.getString(R.string.privacy_policy)))
    }
}
