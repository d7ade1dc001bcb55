/*
 * Opens the album picker for videos and launches its intent on the fragment's pickVideoLauncher,
 * whose callback loads the chosen video.
 */
package com.renbera.videowatermark.ui

import com.ju.wuba.video.browser.baselib.album.BaseMediaActivity

internal class OnAddVideoClick(private val fragment: VideoAddWaterMarkFragment) : () -> Unit {
    override fun invoke() {
        val intent = BaseMediaActivity.start(
            fragment.requireContext(),
            "EXT_VIDEO", 3
        )
        fragment.pickVideoLauncher.launch(intent)
    }

}
