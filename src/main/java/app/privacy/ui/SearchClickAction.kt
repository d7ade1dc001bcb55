/*
 * Opens SearchInputActivity from the fragment's host activity; requireActivity throws if the
 * fragment is not attached.
 */
package app.privacy.ui

import android.view.View
import com.ju.wuba.video.browser.browser.SearchInputActivity
import com.ju.wuba.video.browser.main.MainFragment

class SearchClickAction(private val fragment: MainFragment): (View)->Unit {
    override fun invoke(it: View) {
        SearchInputActivity.start(fragment.requireActivity())
    }

}
