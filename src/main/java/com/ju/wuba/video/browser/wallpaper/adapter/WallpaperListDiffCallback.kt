/*
 * Lets DiffUtil match wallpaper items by the nested resource's rowId. For matched items, it
 * rebinds only when data-class equality finds a change in any constructor field, including those
 * of the nested resource.
 */
package com.ju.wuba.video.browser.wallpaper.adapter

import androidx.recyclerview.widget.DiffUtil

import com.ju.wuba.video.browser.wallpaper.data.WallpaperResourceData

class WallpaperListDiffCallback: DiffUtil.ItemCallback<WallpaperResourceData>() {
    override fun areItemsTheSame(oldItem: WallpaperResourceData, newItem: WallpaperResourceData): Boolean {
        return oldItem.wallpaperRes.rowId == newItem.wallpaperRes.rowId
    }

    override fun areContentsTheSame(oldItem: WallpaperResourceData, newItem: WallpaperResourceData): Boolean {
        return oldItem == newItem
    }

}
