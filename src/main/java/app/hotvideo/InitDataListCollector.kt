package app.hotvideo

import com.ju.wuba.video.browser.hv.VideoDetailActivity
import kotlinx.coroutines.flow.collectLatest

suspend fun VideoDetailActivity.initDataListCollector() {
    viewModel.localVideoFlow.collectLatest {
        // Each emission is appended, so repeated emissions can duplicate entries. If mSourceId is
        // not found, initView receives -1.
        resourceList.addAll(it)
        val item = resourceList.find { part -> part.id == mSourceId }
        initView(resourceList.indexOf(item))
    }
}
