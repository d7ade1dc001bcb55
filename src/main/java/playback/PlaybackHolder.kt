/*
 * One flag: startPlayback sets it, releasePlayback clears it, and isCoverVisible returns its
 * inverse, so a new holder shows the cover.
 */
package playback

/**
 * Playback state of one preview page: the cover shows until the play button starts the video in
 * the page's player, and again once playback is released (the page pauses).
 */
class PlaybackHolder {
    private var playing = false

    fun isCoverVisible(): Boolean = !playing

    fun startPlayback() {
        playing = true
    }

    fun releasePlayback() {
        playing = false
    }
}
