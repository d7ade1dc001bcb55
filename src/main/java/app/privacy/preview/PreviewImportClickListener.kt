/*
 * Handles the buttons and items of the preview-import screen. One listener instance exists per
 * target, and the action code picks its behaviour: 0 sends a back press to the host activity, 1
 * asks the host to import, and any other value toggles the fragment's current media item.
 */
package app.privacy.preview

import android.view.View
import app.datastore.Logger2
import com.ju.wuba.video.browser.privacy.activity.AddVideoActivity
import com.ju.wuba.video.browser.privacy.fragment.PreviewImportFragment

class PreviewImportClickListener(
    private val fragment: PreviewImportFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            // Because of the safe cast, actions 0 and 1 do nothing when the host activity is not
            // an AddVideoActivity.
            0 -> {
                // Back action
                with(fragment) {
                    (requireActivity() as? AddVideoActivity)?.onBackPressedDispatcher?.onBackPressed()
                }
            }
            1 -> {
                // Import action
                with(fragment) {
                    (requireActivity() as? AddVideoActivity)?.`import`()
                }
            }
            else -> {
                // Item click action
                with(fragment) {
                    val item = media
                    Logger2.debug("PreviewImportFragment",
                        "tabs = ${viewModel.importMediaDates.value?.tabs?.size} position = $position item = $item")
                    
                    // With no media item the click is ignored. Otherwise check gets a one-item
                    // list and the inverted flag, so a checked item becomes unchecked.
                    if (item != null) {
                        viewModel.check(listOf(item), !item.checked)
                    }
                }
            }
        }
    }
}
