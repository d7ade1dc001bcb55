/*
 * Sends keyboard editor actions from a text field to one of two screens, chosen by kind. When kind
 * is 0, target is treated as a BrowserHistoryFragment and its history filter is updated; any other
 * value treats target as a SearchInputActivity and clicks its start-search view. Only search and
 * done actions are consumed; every other action returns false, so default handling continues.
 */
package app.media.extract

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.ju.wuba.video.browser.application.PrivacyPlayerApplication
import com.ju.wuba.video.browser.browser.BrowserHistoryFragment
import com.ju.wuba.video.browser.browser.SearchInputActivity

class EditorActionHandler(private val target: Any, private val kind: Int) :
    TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        when (kind) {
            0 -> {
                // If target does not match kind, this cast throws ClassCastException.
                val f = target as BrowserHistoryFragment
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                val keyword = v!!.text.toString().trim()
                f.recordViewModel.updateSearchQuery(keyword)
                (PrivacyPlayerApplication.context?.getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(f.binding?.edSearchKey?.windowToken, 0)
                return true
            }
            return false
            }
            else -> {
                val a = target as SearchInputActivity
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                    a.binding?.tvStartSearch?.performClick()
                    return true
                }
                return false
            }
        }
    }
}
