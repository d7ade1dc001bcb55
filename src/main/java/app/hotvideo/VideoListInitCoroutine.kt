/*
 * Suspends while collecting the view model's local video flow, diffing each non-empty list into
 * the hot adapter. collectLatest cancels unfinished handling of an older list.
 */
package app.hotvideo

import app.datastore.Logger2
import com.ju.wuba.video.browser.hv.VideoListActivity
import com.ju.wuba.video.browser.hv.bean.HotVideoResource
import kotlinx.coroutines.flow.collectLatest

internal suspend fun VideoListActivity.initVideoList() {
    this.viewModel.getLocalVideoFlow().collectLatest { videoList: List<HotVideoResource> ->
        if (videoList.isNotEmpty()) {
            Logger2.debug("LOG_HOT_VIDEO", "热门视频列表" + videoList)
            this.mHotAdapter.setDiffNewData(videoList.toMutableList())
        }
    }
}
