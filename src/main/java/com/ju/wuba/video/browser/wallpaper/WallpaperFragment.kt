/*
 * Fragment that asks its view model for wallpaper data once its view exists, then builds one pager
 * page and one tab per category from each successful load.
 */
package com.ju.wuba.video.browser.wallpaper

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.wallpaper.WallpaperLoadState
import app.wallpaper.WallpaperViewAction
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.wallpaper.adapter.WallpaperPageAdapter
import com.ju.wuba.video.browser.wallpaper.vm.WallpaperViewModel
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

/**
 * The wallpaper page the main page's "wallpaper" entrance opens: the categories WallpaperFetcher
 * loads from the app's server (highest sort first), one CategoryFragment each, titled in the tabs.
 */
class WallpaperFragment : Fragment(R.layout.fragment_wallpaper) {

    private val viewModel: WallpaperViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The non-null assertions throw at once if the layout lacks either view.
        val pager = view.findViewById<ViewPager2>(R.id.viewPager2)!!
        val tabs = view.findViewById<TabLayout>(R.id.tabLayout)!!
        viewModel.dispatch(WallpaperViewAction.FetchWallpaper)
        viewLifecycleOwner.lifecycleScope.launch {
            // Only LoadSuccess states pass the filter; each one replaces the adapter and attaches
            // a new tab mediator.
            viewModel.state.filterIsInstance<WallpaperLoadState.LoadSuccess>().collect { state ->
                val categories = state.wallpaperList.sortedByDescending { it.sort }.toMutableList()
                // The pages live in the child fragment manager and follow the view's lifecycle,
                // not the fragment's.
                pager.adapter = WallpaperPageAdapter(childFragmentManager, viewLifecycleOwner.lifecycle, categories)
                TabLayoutMediator(tabs, pager) { tab, position -> tab.text = categories[position].categoryName }.attach()
            }
        }
    }
}
