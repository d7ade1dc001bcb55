/*
 * Closes the fragment's dialog after each mainTab emission; collect suspends the caller until the
 * flow ends or the coroutine is cancelled.
 */
package app.privacy.ui

import com.ju.wuba.video.browser.main.PrivacyPicFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * 从 [PrivacyPicFragment.observer] 的 mainTab 收集分支提取；每次收到值后延迟 2 秒关闭弹窗。
 */
class PrivacyPicMainTabObserver(private val fragment: PrivacyPicFragment) {
    suspend fun observe() {
        fragment.subModel.mainTab.collect(MainTabCollector(fragment))
    }

    private class MainTabCollector(private val fragment: PrivacyPicFragment) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            // The value is ignored, and during this 2000 ms wait this collector takes no further
            // values.
            delay(2000)
            fragment.dismissDialog()
        }
    }
}
