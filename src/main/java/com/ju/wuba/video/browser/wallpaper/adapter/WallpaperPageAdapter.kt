/*
 * Feeds a ViewPager2 one category page per WallpaperResult, building a CategoryFragment from that
 * entry's id, name and position. The page count reads the shared list directly, so edits to the
 * list take effect only once the adapter is notified.
 */
package com.ju.wuba.video.browser.wallpaper.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.ju.wuba.video.browser.wallpaper.CategoryFragment
import com.ju.wuba.video.browser.wallpaper.data.WallpaperResult

class WallpaperPageAdapter(
    manager: FragmentManager, lifecycle: Lifecycle, val list: MutableList<WallpaperResult>)
    : FragmentStateAdapter(manager, lifecycle) {

    override fun getItemCount(): Int {
        return list.size
    }

    override fun createFragment(position: Int): Fragment {
        return CategoryFragment.newInstance(list[position].categoryId, list[position].categoryName, position)
    }
}
