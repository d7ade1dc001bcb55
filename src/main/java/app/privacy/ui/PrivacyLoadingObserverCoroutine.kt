/*
 * Mirrors the subscription model's loading flow onto the privacy picture fragment: true shows the
 * loading dialog, false dismisses it.
 */
package app.privacy.ui

import com.ju.wuba.video.browser.main.PrivacyPicFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class PrivacyLoadingCollector(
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
 * collect suspends until the flow completes, so the launching scope's cancellation is what stops
 * the mirroring.
 */
fun PrivacyLoadingObserverCoroutine(
    fragment: PrivacyPicFragment
): suspend CoroutineScope.() -> Unit = {
    fragment.subModel.isLoading().collect(PrivacyLoadingCollector(fragment))
}
