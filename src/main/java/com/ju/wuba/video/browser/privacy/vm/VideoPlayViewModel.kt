/*
 * Holds one Long that setPosition overwrites and getPosition returns; it starts at 0, so a new
 * screen plays from the beginning.
 */
package com.ju.wuba.video.browser.privacy.vm

import androidx.lifecycle.ViewModel

/**
 * Keeps the play position of the library's video player, so playback resumes from it when the
 * activity is recreated.
 */
class VideoPlayViewModel : ViewModel() {
    private var playPosition: Long = 0

    fun setPosition(position: Long) {
        playPosition = position
    }

    fun getPosition(): Long = playPosition
}
