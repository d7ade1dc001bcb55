/*
 * Callback that switches the search fragment's pager to the given page without animation and
 * ignores the item.
 */
package app.media.extract

import com.ju.wuba.video.browser.browser.SearchFragment
import app.browser.SearchItem

class SearchPageSwitch(private val target: SearchFragment) : (SearchItem, Int) -> Unit {
    override fun invoke(item: SearchItem, page: Int) {
        target.binding?.vpBrowser?.setCurrentItem(page, false)
    }
}
