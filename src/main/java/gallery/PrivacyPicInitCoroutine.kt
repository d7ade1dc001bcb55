package gallery

import app.privacy.ui.PrivacyLoadingCollector
import com.ju.wuba.video.browser.main.PrivacyPicFragment
import kotlinx.coroutines.CoroutineScope

/**
 * The order loading state of [PrivacyPicFragment]'s first launch: true shows the loading dialog,
 * false dismisses it (as the video tab's order loading collector does). Collects until the
 * fragment's scope is cancelled.
 */
fun PrivacyPicInitCoroutine(
    fragment: PrivacyPicFragment
): suspend CoroutineScope.() -> Unit = {
    fragment.subModel.orderLoading.collect(PrivacyLoadingCollector(fragment))
}
