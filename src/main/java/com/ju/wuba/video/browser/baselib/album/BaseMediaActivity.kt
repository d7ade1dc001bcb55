/*
 * Loads the device's images or videos through MediaViewModel, chosen by the media type extra. Each
 * tab the view model emits becomes a four-column grid page in a ViewPager2, with titles attached
 * by TabLayoutMediator. The chosen items live only in the view model's selectedMediaList, which
 * every page reads when it binds and which onMediaClick changes after checking maxCount. Import
 * copies that list into the result intent and closes the screen. Callers build the launching
 * intent with start and read the result under RESULT_DATES.
 */
package com.ju.wuba.video.browser.baselib.album

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayoutMediator
import com.ju.wuba.video.browser.baselib.album.adapter.MediaAdapter
import com.ju.wuba.video.browser.baselib.album.data.AlbumMedia
import com.ju.wuba.video.browser.baselib.album.data.MediaTab
import com.ju.wuba.video.browser.baselib.album.vm.MediaViewModel
import com.ju.wuba.video.browser.baselib.base.BaseActivity
import com.ju.wuba.video.browser.baselib.databinding.BaseActivityMediaBinding
import com.ju.wuba.video.browser.baselib.databinding.BaseFragmentMediaBinding

/**
 * Album picker: lists the device's pictures ("EXT_PICTURE") or videos ("EXT_VIDEO"), one tab for
 * all of them and one per folder, and returns the chosen ones (at most maxCount) as the
 * ArrayList<AlbumMedia> extra "RESULT_DATES" with RESULT_OK.
 */
class BaseMediaActivity : BaseActivity<BaseActivityMediaBinding>() {

    /**
     * Scoped to this activity through the Android view model factory, so every tab page reads and
     * changes one shared selection.
     */
    private val viewModel: MediaViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application))[MediaViewModel::class.java]
    }

    /**
     * Read once, on first use; without the extra the limit is Int.MAX_VALUE, which in practice
     * never refuses a pick.
     */
    private val maxCount: Int by lazy { intent.getIntExtra(EXT_MAX_COUNT, Int.MAX_VALUE) }

    override fun BaseActivityMediaBinding.init() {
        val mediaType = intent.getStringExtra(EXT_MEDIA_TYPE)
        // Handed to the view model before either query below runs.
        viewModel.mimeType = mediaType
        tvCancel.setOnClickListener { finish() }
        tvImport.setOnClickListener { returnSelection() }
        // Each emission replaces the pager adapter and reattaches the tab titles, so every page is
        // rebuilt from the new tab list; a null result gives an empty pager.
        viewModel.allMediaDates.observe(this@BaseMediaActivity) { dates ->
            val tabs = dates?.tabs.orEmpty()
            viewPager2.adapter = TabPagesAdapter(tabs)
            TabLayoutMediator(tabLayout, viewPager2) { tab, position ->
                tab.text = tabs[position].tabName
            }.attach()
        }
        // Import is enabled only while something is chosen; returnSelection still checks for an
        // empty list on its own.
        viewModel.selectedMediaList.observe(this@BaseMediaActivity) { selected ->
            tvImport.isEnabled = !selected.isNullOrEmpty()
        }
        // Any other value, including a missing extra, loads images.
        if (mediaType == "EXT_VIDEO") {
            viewModel.queryVideos(this@BaseMediaActivity)
        } else {
            viewModel.queryImages(this@BaseMediaActivity)
        }
    }

    private fun returnSelection() {
        // A null selection counts as empty, and an empty one leaves the picker open with no result
        // set.
        val selected = viewModel.selectedMediaList.value.orEmpty()
        if (selected.isEmpty()) return
        // Copied into an ArrayList, the type the extra takes, so later changes to the view model's
        // list do not reach the result.
        setResult(Activity.RESULT_OK, Intent().putParcelableArrayListExtra(RESULT_DATES, ArrayList(selected)))
        finish()
    }

    /**
     * Taps toggle an item; a new pick beyond maxCount is refused with a toast.
     */
    private fun onMediaClick(adapter: MediaAdapter, position: Int) {
        // A position with no item behind it is ignored.
        val media = adapter.getItem(position) ?: return
        val selected = viewModel.selectedMediaList.value.orEmpty()
        // Only a new pick is refused at the limit; removing an item already chosen always passes.
        // With maxCount 3 and three items chosen, a fourth item shows the toast, while tapping one
        // of the three takes it out.
        if (!selected.contains(media) && selected.size >= maxCount) {
            Toast.makeText(this, "最多选择${maxCount}个", Toast.LENGTH_SHORT).show()
            return
        }
        // Both the shared list and this page's adapter are flipped, so the selection and the grid
        // stay in step without rebinding the page.
        viewModel.toggleSelect(media)
        adapter.toggleSelection(position)
    }

    /**
     * One grid page per tab.
     */
    private inner class TabPagesAdapter(private val tabs: List<MediaTab>) :
        RecyclerView.Adapter<TabPagesAdapter.PageHolder>() {

        inner class PageHolder(val page: BaseFragmentMediaBinding) : RecyclerView.ViewHolder(page.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
            val page = BaseFragmentMediaBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            /**
             * ViewPager2 requires its pages to fill it, so the root is forced to match parent
             * whatever the layout declared.
             */
            page.root.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            return PageHolder(page)
        }

        override fun onBindViewHolder(holder: PageHolder, position: Int) {
            // A new grid adapter on every bind, so a recycled page never keeps another tab's items
            // or click listener.
            val adapter = MediaAdapter()
            adapter.isMultiSelectMode = true
            val selected = viewModel.selectedMediaList.value.orEmpty()
            // Items of other tabs are other objects, so the selection is carried over by id.
            val items: List<AlbumMedia> = tabs[position].tabDates.onEach { media ->
                media.isSelected = selected.any { it.id == media.id }
            }
            adapter.submitList(items)
            adapter.setOnItemClickListener { quickAdapter, _, index ->
                onMediaClick(quickAdapter as MediaAdapter, index)
            }
            holder.page.rvVideos.layoutManager = GridLayoutManager(holder.page.root.context, 4)
            holder.page.rvVideos.adapter = adapter
        }

        override fun getItemCount(): Int = tabs.size
    }

    companion object {
        private const val EXT_MEDIA_TYPE = "EXT_MEDIA_TYPE"
        private const val EXT_MAX_COUNT = "EXT_MAX_COUNT"
        /**
         * Public so callers can read the chosen list from the result data.
         */
        const val RESULT_DATES = "RESULT_DATES"

        /**
         * The Intent that opens the picker; launch it for a result. mediaType is "EXT_PICTURE" or
         * "EXT_VIDEO"; without maxCount any number may be chosen.
         */
        fun start(context: Context, mediaType: String, maxCount: Int = Int.MAX_VALUE): Intent {
            // Only builds the intent; the caller must launch it for a result, since the selection
            // comes back through setResult.
            return Intent(context, BaseMediaActivity::class.java)
                .putExtra(EXT_MEDIA_TYPE, mediaType)
                .putExtra(EXT_MAX_COUNT, maxCount)
        }
    }
}
