/*
 * Builds a click listener that opens the extract-link screen from the main fragment.
 */
package app.privacy.ui

import android.view.View
import com.ju.wuba.video.browser.extract.view.ExtractLinkActivity
import com.ju.wuba.video.browser.main.MainFragment

fun ExtractLinkClickListener(fragment: MainFragment, type: Int) = View.OnClickListener {
    // Both branches start the same intent, so type does not change the result.
    when (type) {
        0 -> {
            fragment.startActivity(ExtractLinkActivity.newIntent(fragment.requireContext()))
        }

        else -> {
            fragment.startActivity(ExtractLinkActivity.newIntent(fragment.requireContext()))
        }
    }
}
