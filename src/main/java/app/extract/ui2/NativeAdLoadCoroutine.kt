/*
 * Waits one second, then loads a screen-width feed ad into the result page's ad frame and sends
 * any failure to the shared error logger.
 */
package app.extract.ui2

import ads.pangle.FeedAds
import app.ads.AdConstants
import com.ju.wuba.video.browser.extract.view.ExtractSuccessActivity
import com.ju.wuba.video.browser.u.screenWidthDp
import kotlinx.coroutines.delay

/**
 * 提取结果页原生广告加载：延迟 1 秒后在 `adFrame` 中加载并展示信息流广告。
 * 未传的参数沿用 [FeedAds.loadAndShow] 的默认值。
 */
suspend fun ExtractSuccessActivity.loadNativeAd() {
    delay(1000)
    // Nothing loads if the binding or the frame is null after the wait.
    binding?.adFrame?.let { adFrame ->
        FeedAds.loadAndShow(
            activity = this,
            slotId = AdConstants.RESOURCE_EXTRACT_RESULT_NATIVE,
            container = adFrame,
            widthDp = screenWidthDp.toInt(),
            placement = "提取结果信息流",
            onError = NativeAdErrorLogger,
        )
    }
}
