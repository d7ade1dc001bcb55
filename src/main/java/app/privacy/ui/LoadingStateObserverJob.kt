/*
 * Turns the fragment's loading flag into dialog visibility: invoking the job collects the
 * isLoading flow, where each true shows the loading dialog and each false calls dismissPayLoading.
 */
package app.privacy.ui

import com.ju.wuba.video.browser.main.PrivacyVideoFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * 加载状态观察器 Job。
 *
 * 监听加载状态变化，控制加载对话框的显示与隐藏。
 */
internal class LoadingStateObserverJob(private val fragment: PrivacyVideoFragment) {

    suspend operator fun invoke() {
      // collect suspends until the flow completes or the calling coroutine is cancelled, so run
      // this in its own coroutine.
      fragment.subModel.isLoading().collect(LoadingStateCollector(fragment))
    }

    private class LoadingStateCollector(private val fragment: PrivacyVideoFragment) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            if (value) {
                fragment.showLoadingDialog()
            } else {
                fragment.dismissPayLoading()
            }
        }
    }
}
