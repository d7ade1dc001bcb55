/*
 * Appends each emitted local video list to hotResourceList and opens the view at the entry whose
 * id equals mSourceId.
 */
package app.hotvideo

import com.ju.wuba.video.browser.hv.VideoDetailActivity
import kotlinx.coroutines.flow.collectLatest

suspend fun VideoDetailActivity.initDataListCollector() {
    viewModel.getLocalVideoFlow().collectLatest {
        hotResourceList.addAll(it)
        val item = hotResourceList.find { part -> part.id == mSourceId }
        // When no entry matches, this passes indexOf(null), which is -1.
        initView(hotResourceList.indexOf(item))
    }
}
