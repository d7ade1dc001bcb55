/*
 * Builds one detail page per wallpaper for a ViewPager2. Passing the resource's source to isVideo
 * chooses between a video page and an image page. The list is held by reference, so edits to it
 * show once the adapter is notified.
 */
package com.ju.wuba.video.browser.wallpaper.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.ju.wuba.video.browser.u.isVideo
import com.ju.wuba.video.browser.wallpaper.ImageDetailFragment
import com.ju.wuba.video.browser.wallpaper.VideoDetailFragment
import com.ju.wuba.video.browser.wallpaper.data.WallpaperResourceData

class WallpaperResourcePageAdapter(
    fragmentManager: FragmentManager, lifecycle: Lifecycle, val wallpaperList: MutableList<WallpaperResourceData>)
    : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int {
        return wallpaperList.size
    }

    override fun createFragment(position: Int): Fragment {
        // Only the source field decides the page type; the preview URL plays no part, and the
        // whole resource is handed to the chosen fragment.
        return if (isVideo(wallpaperList[position].wallpaperRes.source)) {
            VideoDetailFragment.newInstance(wallpaperList[position].wallpaperRes)
        } else {
            ImageDetailFragment.newInstance(wallpaperList[position].wallpaperRes)
        }
    }
}
