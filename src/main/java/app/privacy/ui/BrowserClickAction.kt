/*
 * Posts a UiState event selecting the "browser" main page; the clicked view is ignored.
 */
package app.privacy.ui

import android.view.View
import app.datastore.EventBus
import app.datastore.MainPageSelect
import app.datastore.UiState

object BrowserClickAction: (View)->Unit {
    override fun invoke(it: View) {
        EventBus.post(UiState.MainPage(MainPageSelect("browser")))
    }

}
