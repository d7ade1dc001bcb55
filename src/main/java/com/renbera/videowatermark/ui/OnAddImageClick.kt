/*
 * Opens the album picker for pictures and launches its intent on the fragment's pickImageLauncher,
 * where the chosen image is handled.
 */
package com.renbera.videowatermark.ui

import com.ju.wuba.video.browser.baselib.album.BaseMediaActivity

internal class OnAddImageClick(private val fragment: VideoAddWaterMarkFragment) : () -> Unit {
    override fun invoke() {
        BaseMediaActivity.start(
            fragment.requireContext(),
            "EXT_PICTURE",
        ).apply {
            fragment.pickImageLauncher.launch(this)
        }
    }
}
