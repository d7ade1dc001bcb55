package gallery

import com.ju.wuba.video.browser.main.PrivacyPicFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * The order loading state of [PrivacyPicFragment]'s first launch: true shows the loading dialog,
 * false dismisses it (as the video tab's order loading collector does).
 */
private class OrderLoadingCollector(
    private val fragment: PrivacyPicFragment,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            fragment.showLoadingDialog()
        } else {
            fragment.dismissPayLoading()
        }
    }
}

/**
 * Collects until the fragment's scope is cancelled.
 */
fun PrivacyPicInitCoroutine(
    fragment: PrivacyPicFragment
): suspend CoroutineScope.() -> Unit = {
    fragment.subModel.orderLoading.collect(OrderLoadingCollector(fragment))
}
