/*
 * Decides whether to request a native feed ad in the top frame of the private-picture screen and
 * then requests it. It reads the last ad show time from the data store and checks the user's VIP
 * status. It skips the request within one minute of a previous show. The fragment's hasInitialized
 * flag acts as an in-flight guard: it is set before the request and cleared on show, on error, or
 * when no frame is available. The show callback stores the current time, which the next load
 * compares against.
 */
package app.privacy.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.ads.AdConstants
import app.config.isNotVip
import app.datastore.Logger2 as SLog
import app.datastore.getDataStore
import app.datastore.save
import app.datastore.timePicInfoAdShow
import ads.pangle.FeedAds
import com.ju.wuba.video.browser.main.PrivacyPicFragment
import com.ju.wuba.video.browser.u.gone
import com.ju.wuba.video.browser.u.screenWidthDp
import com.ju.wuba.video.browser.u.visible
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

class PicInfoLoadJob(
    private val fragment: PrivacyPicFragment
) {
    suspend fun load() {
        val context = fragment.requireContext()
        // A missing key reads as 0, so the elapsed time is huge and the ad is not treated as just
        // shown. The value is null only if the flow ends without emitting.
        val lastShowTime = context.getDataStore().data
            .map { it[timePicInfoAdShow] ?: 0L }
            .firstOrNull()
        val isNotVip = isNotVip(context)
        // The ad is skipped if it was shown within the last minute
        val justShown = lastShowTime != null && (System.currentTimeMillis() - lastShowTime) < 60_000==true

        if (isNotVip && !justShown && !fragment.hasInitialized) {
            fragment.hasInitialized = true
            fragment.binding?.adFrameContainerTop?.visible()
            fragment.binding?.adFrameTop?.removeAllViews()
            // Example: a 360dp screen gives 312dp. The clamp keeps very narrow screens from
            // producing a negative width.
            val widthDp = (screenWidthDp - 48f).roundToInt().coerceAtLeast(0)

            // ok is false when the binding or frame is null, or when loadAndShow's result is null.
            val ok = fragment.binding?.adFrameTop?.let { nativeFrame ->
                FeedAds.loadAndShow(
                    activity = fragment.requireActivity() as AppCompatActivity,
                    slotId = AdConstants.PRIVACY_PICTURE_VIP_STATUS_NATIVE,
                    container = nativeFrame,
                    widthDp = widthDp,
                    placement = "隐私图片会员信息流",
                    onShow = {
                        fragment.hasInitialized = false
                        fragment.binding?.adFrameContainerTop?.visible()
                        fragment.lifecycleScope.launch {
                            fragment.requireContext().save(timePicInfoAdShow, System.currentTimeMillis())
                        }
                    },
                    onError = { error ->
                        SLog.info("LOG_AD", "onPictureInfoAdFailed " + error.message)
                        fragment.hasInitialized = false
                        fragment.binding?.adFrameTop?.removeAllViews()
                        fragment.binding?.adFrameContainerTop?.gone()
                    },
                )
            } != null

            // Clearing the guard and hiding the container lets a later load retry.
            if (!ok) {
                fragment.hasInitialized = false
                fragment.binding?.adFrameContainerTop?.gone()
            }
            SLog.debug("LOG_AD", "会员信息流请求")

        }
    }
}
