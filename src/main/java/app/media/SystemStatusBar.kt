package app.media

import android.app.Activity
import com.ju.wuba.video.browser.ui.view.hideStatusBar
import com.ju.wuba.video.browser.ui.view.showStatusBar

/** Hides the status and navigation bars while the player's controls are hidden. */
fun Activity.hideSystemStatusBar() = hideStatusBar(this)

/** Shows the status and navigation bars again with the player's controls. */
fun Activity.showSystemStatusBar() = showStatusBar(this)
