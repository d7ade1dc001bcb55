/*
 * Suspends for as long as the loading-finish flow is collected, passing every value to
 * LoadingFinishCollector.
 */
package app.privacy.ui

import com.ju.wuba.video.browser.main.PrivacyVideoFragment

suspend fun observeLoadingFinish(fragment: PrivacyVideoFragment) {
    fragment.viewModel.flowLoadingFinish.collect(LoadingFinishCollector(fragment))
}
