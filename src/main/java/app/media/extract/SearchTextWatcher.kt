/*
 * Only afterTextChanged acts; the other two callbacks do nothing.
 */
package app.media.extract

import android.text.Editable
import android.text.TextWatcher
import com.ju.wuba.video.browser.browser.BrowserHistoryFragment

/**
 * Filters the history list as the keyword is typed: each change hands the trimmed text to the
 * fragment's view model, and an emptied field shows every record again.
 */
class SearchTextWatcher(private val target: BrowserHistoryFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        // A null Editable becomes an empty query; "  cat " is sent as "cat", and spaces alone as
        // an empty query.
        target.recordViewModel.updateSearchQuery(s?.toString()?.trim() ?: "")
    }
}
