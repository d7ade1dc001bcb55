/*
 * Handles the controls on the wallpaper detail screen, with the action code choosing the
 * behaviour. 0 toggles the info panel and 1 goes back. 2 and any other value set or download the
 * current wallpaper. Both of those flows first store isDownloadMode on the activity, then send a
 * tracking event built from currentResource, then start the activity's suspend work in its
 * lifecycleScope.
 */
package app.wallpaper.ui

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.analytics.ThinkingTracker
import com.ju.wuba.video.browser.wallpaper.WallpaperDetailActivity
import com.ju.wuba.video.browser.wallpaper.data.WallpaperResourceData
import kotlinx.coroutines.launch

class DetailClickListener(private val activity: WallpaperDetailActivity, private val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        with(activity) { 
            when (action) {
                // The panel is shown when infoVisible was true before the click, and the flag
                // flips afterward, so each click does the opposite of the one before.
                0 -> {
                    // Info toggle
                    binding?.flWallpaperInfo?.visibility = if (infoVisible) View.VISIBLE else View.GONE
                    infoVisible = !infoVisible
                }
                1 -> {
                    // Back action
                    onBackPressedDispatcher.onBackPressed()
                }
                2 -> {
                    // Set wallpaper action
                    isDownloadMode = false
                    // The event is skipped when currentResource is null, but the wallpaper work
                    // still launches. is_hot is "0" for a blank hot_sort such as "" or "  " and
                    // "1" for any other value, such as "3".
                    currentResource?.let {
                        ThinkingTracker.uploadEvent("wallpaper_detail_set", mapOf(
                            "resource_name" to it.wallpaperRes.name,
                            "resource_type" to it.categoryTitle,
                            "is_hot" to it.wallpaperRes.hot_sort.let { hotSort ->
                                if (hotSort.isBlank()) "0" else "1"
                            },
                            "hort_sort" to it.wallpaperRes.hot_sort,
                            "sort" to it.wallpaperRes.sort
                        ))
                    }
                    // The work runs in the activity's lifecycleScope, so it is cancelled when the
                    // activity's lifecycle is destroyed.
                    lifecycleScope.launch {
                        setWallpaper()
                    }
                }
                else -> {
                    // Download action
                    isDownloadMode = true
                    // This sends the same event fields as the set action, under the download event
                    // name.
                    currentResource?.let {
                        ThinkingTracker.uploadEvent("wallpaper_detail_download", mapOf(
                            "resource_name" to it.wallpaperRes.name,
                            "resource_type" to it.categoryTitle,
                            "is_hot" to it.wallpaperRes.hot_sort.let { hotSort ->
                                if (hotSort.isBlank()) "0" else "1"
                            },
                            "hort_sort" to it.wallpaperRes.hot_sort,
                            "sort" to it.wallpaperRes.sort
                        ))
                    }
                    lifecycleScope.launch {
                        downloadWallpaper()
                    }
                }
            }
        }
    }
}
