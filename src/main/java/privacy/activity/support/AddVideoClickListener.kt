/*
 * Click handler for the add-video screen whose action is fixed by actionId. 0 goes back; any other
 * id shows the import loading dialog, sets ImportAndDismiss as the import interactor's hint-dialog
 * callback, then asks it to load an interstitial ad.
 */
package privacy.activity.support

import android.view.View
import com.ju.wuba.video.browser.privacy.activity.AddVideoActivity

class AddVideoClickListener(private val activity: AddVideoActivity, private val actionId: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        when (actionId) {
            0 -> {
                activity.onBackPressedDispatcher.onBackPressed()
            }
            else -> {
                val loadingDialog = activity.privacyLoadingDialog
                loadingDialog.show(activity.supportFragmentManager, "importLoadingDialog")
                val interact = activity.importSourceInteract
                interact.value.showHintDialog = AddVideoActivity.ImportAndDismiss(activity)
                interact.value.loadInterAdCallback()
            }
        }
    }
}
