/*
 * Pages through the given media in a ViewPager2, giving each item a VideoFragment when isVideo is
 * true and an ImageFragment when it is false.
 */
package com.ju.wuba.video.browser.feedback.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ju.wuba.video.browser.feedback.data.LocalMedia
import com.ju.wuba.video.browser.feedback.ui.album.ImageFragment
import com.ju.wuba.video.browser.feedback.ui.album.VideoFragment

class PreviewAdapter(fragmentActivity: FragmentActivity, val list: List<LocalMedia>) :
    FragmentStateAdapter(fragmentActivity) {

    override fun createFragment(position: Int): Fragment {
        val mediaItem = list[position]
        val videoFragment = if (mediaItem.isVideo) {
            mediaItem
        } else {
            null
        }
        if (videoFragment != null) {
            return VideoFragment.newInstance(videoFragment)
        }

        val imageFragment = if (!mediaItem.isVideo) {
            mediaItem
        } else {
            null
        }
        if (imageFragment != null) {
            return ImageFragment.newInstance(imageFragment)
        }
        return Fragment()
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
