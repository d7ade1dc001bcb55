/*
 * Shows a three-column grid of the images or videos in one named tab of a shared activity view
 * model, with feed ads mixed into the list by a wrapping ad adapter. The tab name comes from the
 * fragment arguments and is used to pick the tab out of each emission of the view model's data.
 * Clicks and checkbox taps change selection in the view model. They then record the tapped
 * position on the tab and post the same data again, so the observer can redraw only that cell
 * instead of resubmitting the whole list.
 */
package com.ju.wuba.video.browser.privacy.fragment

import app.ads.AdConstants
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.privacy.ui.MultiTargetCallback
import com.bun.miitmdid.R
import com.ju.wuba.video.browser.a.feed.FeedAdAdapter
import com.ju.wuba.video.browser.a.feed.FeedAdPools
import com.ju.wuba.video.browser.a.feed.impl.DefaultRender
import com.ju.wuba.video.browser.databinding.FragmentImportMediaBinding
import com.ju.wuba.video.browser.databinding.ItemMediaImportBinding
import com.ju.wuba.video.browser.feedback.view.decoration.WrapContentGridLayoutManager
import com.ju.wuba.video.browser.privacy.bean.PrivacyImage
import com.ju.wuba.video.browser.privacy.bean.PrivacyVideo
import com.ju.wuba.video.browser.privacy.vm.ImportMediaViewModel
import com.ju.wuba.video.browser.privacy.activity.PhotoPreviewActivity
import com.ju.wuba.video.browser.privacy.activity.VideoPlayActivity
import com.ju.wuba.video.browser.ui.adapter.MediaImportAdapter
import com.ju.wuba.video.browser.ui.base.BaseFragment
import com.ju.wuba.video.browser.ui.base.findViewBinding
import app.config.isVipFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.datastore.Logger2
import app.feed.visibility.PositioningBuilder as PositionRuleBuilder
import app.feed.ad.FeedAdPositionFilter as AdTracker
import app.util3.getDp

/**
 * description: 隐私 选择媒体 fragment
 */
class ImportMediaFragment : BaseFragment<FragmentImportMediaBinding>() {
    /**
     * 是否已完成首次加载列表
     */
    var isInit = false
    /**
     * Decided once, on first use, from the view model's mime type; it chooses whether clicks act
     * on videos or on images.
     */
    val isVideo by lazy { viewModel.mimeType == "EXT_VIDEO" }
    internal var adAdapter: FeedAdAdapter? = null
    internal var adPlacer: AdTracker? = null
    /**
     * Null when the fragment was not made through newInstance; then no tab matches and the list
     * stays empty.
     */
    val tabName by lazy { arguments?.getString(EXT_NAME) }

    /**
     * Scoped to the activity, so every tab fragment reads and writes the same data.
     */
    internal val viewModel by activityViewModels<ImportMediaViewModel>()
    val columnSpacing: Float = getDp(10)


    override fun FragmentImportMediaBinding.init(savedInstanceState: Bundle?) {
        lifecycleScope.launch {
            // Each time the flow emits true, the ads already placed are removed from the list.
            requireContext().isVipFlow().collectLatest {
                if (it) {
                    adAdapter?.clearAds()
                }
            }
        }
        Logger2.debug("ImportMediaFragment", "lazyInit " + tabName)
        (rvVideos.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // Wraps the media adapter with ads at fixed position 15 and a repeating rule of 16. The
        // non-null assertion on rvVideos throws if the binding is not yet set.
        adAdapter = FeedAdAdapter(
            this@ImportMediaFragment, adapter, FeedAdPools.getInstance(AdConstants.ALBUM_LIST_FEED_AD2),
            PositionRuleBuilder()
                .addFixedPosition(15)
                .enableRepeatingPositions(16), null, binding?.rvVideos!!,"选择照片列表信息流"
        )
        val tracker = AdTracker(adAdapter!!)
        adPlacer = tracker
        // The same tracker that holds the ad adapter is also its placement interceptor, so it can
        // veto or adjust where ads go.
        adAdapter?.setAdPlaceInterceptor(tracker)
        adAdapter?.registerAdRenderer(DefaultRender("选择照片列表信息流", MultiTargetCallback(this@ImportMediaFragment, 4)))
        rvVideos.layoutManager = WrapContentGridLayoutManager(requireContext(), 3).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // In three columns a media cell spans 1, so three sit in a row. An ad whose view
                // type is -300 (at or below -255) spans 3 and fills its own row.
                override fun getSpanSize(position: Int): Int {
                    // 广告条目占满整行
                    if ((adAdapter?.getItemViewType(position) ?: 0) <= -255) {
                        return 3
                    }
                    return 1
                }
            }
        }
        // The RecyclerView gets the wrapping ad adapter, not the media adapter itself.
        rvVideos.adapter = adAdapter

        viewModel.importMediaDates.observe(this@ImportMediaFragment) { mediaDates ->
            val tab = mediaDates.tabs.find { it.tabName == tabName }
            val tabDates = tab?.tabDates ?: emptyList()
            // The first emission always submits the full list and scrolls to the top, ignoring any
            // recorded positions.
            if (!isInit) {
                isInit = true
                Logger2.debug("ImportMediaFragment",tabName+" 导入刷新 全部")
                adapter.submitList(tabDates)
                rvVideos.scrollToPosition(0)
            } else {
                val positions = tab?.updateCheckPosition
                // With no recorded positions, a later emission resubmits the tab's list and lets
                // the list diff find changes.
                if (positions.isNullOrEmpty()) {
                    Logger2.debug("ImportMediaFragment",tabName+" 导入刷新 全部")
                    adapter.submitList(tabDates)
                } else {
                    tab?.updateCheckPosition?.forEach {
                        Logger2.debug("ImportMediaFragment",tabName+" 导入刷新 "+tab.updateCheckPosition.size+" "+it)
                        adapter.notifyItemChanged(it)
                    }
                }
            }
        }
    }

    /**
     * Created lazily, so it exists before init hands it to the ad adapter.
     */
    private val adapter by lazy {
        MediaImportAdapter().apply {
            // A missing tab or an out-of-range position ends the click. Otherwise a matching item
            // opens its preview and its cell is marked for redraw.
            setOnItemClickListener { _, _, position ->
                val tab = viewModel.importMediaDates.value?.tabs?.find { it.tabName == tabName }
                val mediaDate = tab?.tabDates?.getOrNull(position) ?: return@setOnItemClickListener
                if (isVideo) {
                    if (mediaDate is PrivacyVideo) {
                        VideoPlayActivity.start(requireContext(), mediaDate)
                    }
                } else {
                    if (mediaDate is PrivacyImage) {
                        PhotoPreviewActivity.start(requireContext(), mediaDate)
                    }
                }
                updateCheckPosition(tabName ?: "", position)
            }
            addOnItemChildClickListener(R.id.checkbox) { _, view, position ->
                val tab = viewModel.importMediaDates.value?.tabs?.find { it.tabName == tabName }
                val mediaDate = tab?.tabDates?.getOrNull(position) ?: return@addOnItemChildClickListener
                val binding = view.findViewBinding<ItemMediaImportBinding>() ?: return@addOnItemChildClickListener
                if (isVideo) {
                    if (mediaDate is PrivacyVideo) {
                        // The checkbox flips only when the view model accepts the item, but the
                        // cell is marked for redraw either way.
                        if (viewModel.addVideo(mediaDate)) {
                            binding.checkbox.isSelected = !binding.checkbox.isSelected
                        }
                        updateCheckPosition(tabName ?: "", position)
                    }
                } else {
                    if (mediaDate is PrivacyImage) {
                        if (viewModel.addImage(mediaDate)) {
                            binding.checkbox.isSelected = !binding.checkbox.isSelected
                        }
                        updateCheckPosition(tabName ?: "", position)
                    }
                }
            }
        }
    }

    /**
     * Redraws the cell at position of the named tab: the tab records it as its changed position
     * and the data is posted again, so the observer above patches just that cell.
     */
    private fun updateCheckPosition(tabName: String, position: Int) {
        val dates = viewModel.importMediaDates.value ?: return
        dates.tabs.find { it.tabName == tabName }?.updateCheckPosition = mutableListOf(position)
        // Setting the same object again still notifies observers, which is what triggers the
        // single-cell update. This must run on the main thread.
        viewModel.importMediaDates.value = dates
    }

    companion object {
        private const val EXT_NAME = "EXT_NAME"

        /**
         * The tab name is stored in the arguments so it survives the fragment being recreated.
         */
        fun newInstance(tabName: String) = ImportMediaFragment().apply {
            arguments = Bundle().apply {
                putString(EXT_NAME, tabName)
            }
        }
    }
}
