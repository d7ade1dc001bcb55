/*
 * Click handler that opens the search input screen from the fragment's activity.
 */
package search.ui

import android.view.View
import com.ju.wuba.video.browser.browser.SearchInputActivity
import com.ju.wuba.video.browser.browser.privacy.BrowserSearchFragment

class SearchInputLauncher(private val fragment: BrowserSearchFragment) : Function1<View, Unit> {
    override fun invoke(it: View) {
        // Page 1 means private; a null binding or pager opens a non-private search.
        val isPrivate = fragment.binding?.vpBrowser?.currentItem == 1
        SearchInputActivity.start(fragment.requireActivity(), isPrivate)
    }
}
