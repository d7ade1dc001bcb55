/*
 * Shows a native feed ad in the fragment's top frame, but only when isNotVip() is true, no load is
 * already pending, and the last successful show was at least 60 seconds ago. The hasPendingLoad
 * flag stops overlapping requests: it is set before the request and cleared on show, on error, or
 * when no container exists. The show time is read from and written to the data store, so the
 * 60-second gap carries across sessions.
 */
package app.privacy.ui

import ads.pangle.FeedAds
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.ads.AdConstants
import app.config.isNotVip
import app.datastore.Logger2
import app.datastore.getDataStore
import app.datastore.save
import app.datastore.timeVideoInfoAdShow
import com.ju.wuba.video.browser.main.PrivacyVideoFragment
import com.ju.wuba.video.browser.u.gone
import com.ju.wuba.video.browser.u.screenWidthDp
import com.ju.wuba.video.browser.u.visible
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/* 加载会员信息 */
private suspend fun PrivacyVideoFragment.loadInfo() {
    val context = requireContext()
    val lastTime =
        context.getDataStore().data.map { it[timeVideoInfoAdShow] ?: 0L }.firstOrNull()
    val vip = requireContext().isNotVip()
    // A missing or zero stored time always passes. With a last show at t, a call at t+59,000 ms is
    // skipped and one at t+60,000 ms proceeds.
    val notFrequently = lastTime == null || System.currentTimeMillis() - lastTime >= 60_000L

    if (vip && notFrequently && !hasPendingLoad) {
        hasPendingLoad = true

        binding?.adFrameContainerTop?.visible()
        binding?.adFrameTop?.removeAllViews()

        val adView = binding?.adFrameTop
        // ok is false only when binding or adFrameTop is null, because then let never runs. The
        // value returned by loadAndShow is not checked.
        val ok = adView?.let {
            FeedAds.loadAndShow(
                activity = requireActivity() as AppCompatActivity,
                slotId = AdConstants.PRIVACY_VIDEO_VIP_STATUS_NATIVE,
                container = it,
                widthDp = (screenWidthDp - 48).roundToInt().coerceAtLeast(0),
                placement = "隐私视频会员信息流",
                onShow = {
                    hasPendingLoad = false
                    binding?.adFrameContainerTop?.visible()
                    lifecycleScope.launch {
                        // The time is saved only on a successful show, so a failed load does not
                        // delay the next attempt.
                        requireContext().save(timeVideoInfoAdShow, System.currentTimeMillis())
                    }
                },
                onError = {
                    Logger2.info("LOG_AD", "onVideoInfoAdFailed ${it.message}")
                    hasPendingLoad = false
                    binding?.adFrameTop?.removeAllViews()
                    binding?.adFrameContainerTop?.gone()
                }
            )
        } != null

        // Without this reset, the flag would stay true and block every later load.
        if (!ok) {
            hasPendingLoad = false
            binding?.adFrameContainerTop?.gone()
        }
        Logger2.debug("LOG_AD", "会员信息流请求")
    }
}
