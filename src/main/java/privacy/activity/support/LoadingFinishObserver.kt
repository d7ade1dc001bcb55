/*
 * Suspending block that collects the view model's loading-finish flow while its coroutine runs. On
 * each emission it dismisses the activity's loading dialog if that dialog is showing; the emitted
 * boolean is ignored.
 */
package privacy.activity.support

import com.ju.wuba.video.browser.privacy.activity.PrivacyLibActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class LoadingFinishObserver(private val activity: PrivacyLibActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.flowLoadingFinish.collect(LoadingFinishCollector(activity))
    }

    // Dismisses the loading dialog whenever the loading-finish flow emits.
    class LoadingFinishCollector(private val activity: PrivacyLibActivity) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            // A null dialog counts as not showing, so dismiss is skipped.
            if (activity.loadingDialog.dialog?.isShowing ?: false) {
                activity.loadingDialog.dismiss()
            }
        }
    }
}
