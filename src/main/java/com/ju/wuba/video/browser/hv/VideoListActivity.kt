/*
 * Shows the videos of one tab in a two-column grid and opens the detail screen when an item is
 * tapped. The tab id and folder name come from the extras that newIntent writes. init logs a show
 * event, wires the item click and back button, and attaches the adapter. It then asks the view
 * model to parse the tab's list and feeds each list emitted by the local video flow into the
 * adapter with diffing.
 */
package com.ju.wuba.video.browser.hv

import app.analytics.ThinkingTracker
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.ju.wuba.video.browser.databinding.ActivityHotVideoListBinding
import com.ju.wuba.video.browser.hv.adapter.HotVideoListAdapter
import com.ju.wuba.video.browser.hv.adapter.HotVideoListDiffCallback
import com.ju.wuba.video.browser.hv.vm.HotVideoViewModel
import com.ju.wuba.video.browser.u.setOnSingleClickListener
import com.ju.wuba.video.browser.ui.base.BaseBindActivity
import app.hotvideo.CloseClickListener
import kotlinx.coroutines.launch

class VideoListActivity : BaseBindActivity<ActivityHotVideoListBinding>() {

    companion object {
        fun newIntent(context: Context, tabID: Long, folderName: String): Intent =
            Intent(context, VideoListActivity::class.java).apply {
                putExtras(Bundle().apply {
                    putLong("tab_id", tabID)
                    putString("folder_name", folderName)
                })
            }
    }

    private val tabId: Long by lazy {
        // Falls back to 0 when the extra is missing, and that 0 is still passed to
        // parseVideoListById.
        intent.getLongExtra("tab_id", 0)
    }


    private val folderName: String by lazy {
        intent.getStringExtra("folder_name") ?: ""
    }

    internal val viewModel: HotVideoViewModel by viewModels()

    /**
     * Glide is bound to this activity, so image loads follow its lifecycle, and the diff callback
     * is what setDiffNewData uses to compare lists.
     */
    internal val mHotAdapter: HotVideoListAdapter by lazy {
        HotVideoListAdapter(Glide.with(this)).apply {
            setDiffCallback(HotVideoListDiffCallback())
        }
    }

    override fun ActivityHotVideoListBinding.init() {
        ThinkingTracker.uploadEvent(
            "hot_video_list_show",
            mapOf("folder_name" to folderName)
        )

        // getOrNull skips taps on a position the current data no longer has, for example just
        // after a new list replaced it.
        mHotAdapter.setOnItemClickListener { _, _, position ->
            mHotAdapter.data.getOrNull(position)?.let { item ->
                val intent = VideoDetailActivity.newIntent(
                    this@VideoListActivity,
                    position,
                    tabId,
                    item.id
                )
                startActivity(intent)
            }
        }

        this@VideoListActivity.binding?.ivBack?.setOnSingleClickListener(onSingleClick = CloseClickListener(this@VideoListActivity))
        this@VideoListActivity.binding?.rvHotList?.apply {
            layoutManager = GridLayoutManager(this@VideoListActivity, 2)
            adapter = mHotAdapter
        }

        // Results are not returned here; they arrive through the flow collected below.
        viewModel.parseVideoListById(tabId)

        // The collection runs in lifecycleScope, so it is cancelled when the activity is
        // destroyed, and each list is copied into a mutable list for the adapter.
        lifecycleScope.launch {
            viewModel.getLocalVideoFlow().collect { list ->
                mHotAdapter.setDiffNewData(list.toMutableList())
            }
        }
    }

}
