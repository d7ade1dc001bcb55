/*
 * Hides the payment loading indicator on each emission of the view model's finish flow; collect
 * suspends until that flow ends or the calling coroutine is cancelled.
 */
package app.privacy.ui

import com.ju.wuba.video.browser.main.PrivacyPicFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * 从 [PrivacyPicFragment] 的 observe 中 loading 收集分支提取；[collect] 订阅
 * viewModel.flowLoadingFinish，每次收到结果即隐藏支付 loading。
 */
class PrivacyPicLoadingCollector(private val fragment: PrivacyPicFragment) {
    suspend fun collect() {
        fragment.viewModel.flowLoadingFinish.collect(LoadingFinishCollector(fragment))
    }

    private class LoadingFinishCollector(private val fragment: PrivacyPicFragment) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            // The emitted value is ignored, so true and false both dismiss.
            fragment.dismissPayLoading()
        }
    }
}
