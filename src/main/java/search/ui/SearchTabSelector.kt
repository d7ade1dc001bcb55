/*
 * Switches the fragment's pager to the chosen position without animation, ignoring the item;
 * nothing happens while the binding is null.
 */
package search.ui

import com.ju.wuba.video.browser.browser.privacy.BrowserSearchFragment
import app.browser.SearchItem

class SearchTabSelector(private val fragment: BrowserSearchFragment) : Function2<SearchItem, Int, Unit> {
    override fun invoke(item: SearchItem, position: Int) {
        fragment.binding?.vpBrowser?.setCurrentItem(position, false)
    }
}
