/*
 * Shows one wallpaper category as a three-column grid, with feed-ad items mixed into the wallpaper
 * list. The category id, name and position travel in the fragment arguments set by newInstance and
 * are read lazily. init starts two coroutines on the view lifecycle and passes each this fragment.
 * It then wraps the wallpaper adapter in a FeedAdAdapter, which the RecyclerView uses as its
 * adapter. getWallpaperDataList turns a category's data into the sorted list to show, with its own
 * order for the recommend category.
 */
package com.ju.wuba.video.browser.wallpaper

import app.feed.visibility.PositioningBuilder as AdPlacerConfig
import app.ads.AdConstants
import app.feed.ad.FeedAdPositionFilter as AdTracker
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.a.feed.FeedAdAdapter
import com.ju.wuba.video.browser.a.feed.FeedAdPools
import com.ju.wuba.video.browser.a.feed.impl.DefaultRender
import com.ju.wuba.video.browser.databinding.FragmentWallpaperChildBinding
import com.ju.wuba.video.browser.feedback.view.decoration.WrapContentGridLayoutManager
import com.ju.wuba.video.browser.ui.base.BaseFragment
import com.ju.wuba.video.browser.wallpaper.adapter.WallpaperListAdapter
import com.ju.wuba.video.browser.wallpaper.adapter.WallpaperListDiffCallback
import com.ju.wuba.video.browser.wallpaper.data.WallpaperResourceData
import com.ju.wuba.video.browser.wallpaper.vm.WallpaperViewModel
import app.datastore.Logger2
import kotlinx.coroutines.launch
import wallpaper.category.WallpaperCategoryWithData
import app.wallpaper.ui.CategoryItemListener
import app.wallpaper.ui.DefaultCategoryComparator
import app.wallpaper.ui.ObserveWallpapersCoroutine
import app.wallpaper.ui.SpecialCategoryComparator
import app.wallpaper.ui.VipStateCollector

class CategoryFragment : BaseFragment<FragmentWallpaperChildBinding>() {

    companion object {
        /**
         * The keys here must match the ones read back by categoryId, categoryName and mPosition.
         */
        fun newInstance(id: Long, categoryName: String, position: Int) =
            CategoryFragment().apply {
                arguments = Bundle().apply {
                    putLong("ext_category_id", id)
                    putString("ext_category_name", categoryName)
                    putInt("ext_position", position)
                }
            }
    }

    var feedAdAdapter: FeedAdAdapter? = null
    internal var adPlaceInterceptor: AdTracker? = null
    internal val viewModel: WallpaperViewModel by viewModels()
    internal val spanSizeCache = LinkedHashMap<Int, Int>()
    internal var isScrolling = false

    /**
     * Bundle.getLong yields 0 for a missing key, so -1 appears only when arguments is null.
     */
    val categoryId: Long by lazy { arguments?.getLong("ext_category_id") ?: -1L }
    val categoryName: String by lazy { arguments?.getString("ext_category_name") ?: "" }
    val mPosition: Int by lazy { arguments?.getInt("ext_position") ?: 0 }
    private val wallpaperList = mutableListOf<WallpaperResourceData>()
    internal val mWallpaperAdapter by lazy {
        WallpaperListAdapter(Glide.with(requireContext())).apply {
            setDiffCallback(WallpaperListDiffCallback())
        }
    }

    /**
     * wallpaperList is cleared and refilled on each call, but sortedWith returns a new list, so
     * wallpaperList keeps the source order and that unsorted copy is what gets logged. The
     * recommend check compares against a string resource, so the fragment must be attached when
     * this runs.
     */
    internal fun getWallpaperDataList(data: WallpaperCategoryWithData): List<WallpaperResourceData> {
        wallpaperList.clear()
        wallpaperList.addAll(data.wallpaperList)
        val list = if (categoryName == getString(R.string.wallpaper_category_recommend)) {
            wallpaperList.sortedWith(SpecialCategoryComparator())
        } else {
            wallpaperList.sortedWith(DefaultCategoryComparator())
        }
        Logger2.info("LOG_WALLPAPER", "当前${categoryName}分类下素材$wallpaperList")
        return list
    }

    override fun FragmentWallpaperChildBinding.init(savedInstanceState: Bundle?) {

        viewLifecycleOwner.lifecycleScope.launch { ObserveWallpapersCoroutine(this@CategoryFragment).observeWallpapers() }
        viewLifecycleOwner.lifecycleScope.launch { VipStateCollector(this@CategoryFragment).collectVipState() }

        binding?.rvWallpaperList?.run {
            setItemViewCacheSize(20)
            setHasFixedSize(true)
            
            // 使用ViewPool重用recycler view item
            val pool = RecyclerView.RecycledViewPool()
            // Only view type 0 gets room for 20 pooled views; other types keep the pool's default
            // limit.
            pool.setMaxRecycledViews(0, 20)
            setRecycledViewPool(pool)

            feedAdAdapter = FeedAdAdapter(
                this@CategoryFragment,
                mWallpaperAdapter,
                FeedAdPools.getInstance(AdConstants.WALLPAPER_LIST_FEED_AD),
                AdPlacerConfig()
                    .addFixedPosition(9)
                    .enableRepeatingPositions(16),
                null,
                this,
                "壁纸列表信息流",
                false,
            )
            // The !! cannot fail, since feedAdAdapter was assigned just above.
            adPlaceInterceptor = AdTracker(feedAdAdapter!!)
            feedAdAdapter?.setAdPlaceInterceptor(adPlaceInterceptor)
            feedAdAdapter?.registerAdRenderer(DefaultRender("壁纸列表信息流", CategoryItemListener(this@CategoryFragment)))
            layoutManager = WrapContentGridLayoutManager(requireContext(), 3).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // Any view type at or below -255 fills the whole row: type -300 gives span
                        // 3 and type 0 gives 1, so ordinary items sit three per row. A null
                        // adapter counts as type 0.
                        return if ((feedAdAdapter?.getItemViewType(position) ?: 0) <= -255) 3 else 1
                    }
                }.apply {
                    // With span indexes cached, the cache must be invalidated whenever the
                    // positions that hold full-width types change, or the layout will be wrong.
                    isSpanIndexCacheEnabled = true
                }
                // Enable prefetch
                isItemPrefetchEnabled = true
            }
            // The RecyclerView sees the wrapper, so its positions are the wrapper's and need not
            // match positions in mWallpaperAdapter.
            adapter = feedAdAdapter
            // 完全禁用item动画
            itemAnimator = null
        }

        mWallpaperAdapter.setOnItemClickListener(CategoryItemListener(this@CategoryFragment))
    }

}
