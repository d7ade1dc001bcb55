/*
 * Defers one of two activity dialogs into a Runnable, so it can be posted and run later.
 */
package app.media.extract

import com.ju.wuba.video.browser.browser.ShuffnicActivity

class ShowHintRunnable(
    private val activity: ShuffnicActivity,
    private val cleaned: String,
    private val type: String,
    private val mode: Int
) : Runnable {
    override fun run() {
        // Only mode 0 shows the blob hint; mode 1 and every other value open the media dialog.
        when (mode) {
            0 -> {
                activity.showBlobHint(cleaned, type)
            }
            1 -> {
                activity.showMediaDialog(cleaned, type)
            }
            else -> {
                activity.showMediaDialog(cleaned, type)
            }
        }
    }

}
