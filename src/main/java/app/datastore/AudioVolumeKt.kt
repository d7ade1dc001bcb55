/*
 * Reads and changes the music stream volume through the audioManager property, whose value comes
 * from the one shared delegate; every helper here acts on STREAM_MUSIC only.
 */
package app.datastore

import android.content.Context
import android.media.AudioManager
import app.media.AudioManagerDelegate

/* 音量 */
private val audioManagerDelegate = AudioManagerDelegate()
val Context.audioManager: AudioManager by audioManagerDelegate




fun Context.adjustVolume( up: Boolean) {
    audioManager.adjustStreamVolume(
        AudioManager.STREAM_MUSIC,
        if (up) AudioManager.ADJUST_RAISE else AudioManager.ADJUST_LOWER,
        AudioManager.FLAG_SHOW_UI
    )
}


val Context.maxVolume get() = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
val Context.volume get()= audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
/**
 * This is the fraction of the maximum; for example, volume 5 of a maximum of 15 gives about 0.33.
 */
val Context.progress get() = volume.toFloat() / maxVolume

fun Context.setStreamVolume(index: Int, showUI: Boolean = false) {
    // Showing the UI and playing the feedback sound are exclusive here: when showUI is false,
    // FLAG_PLAY_SOUND is passed instead.
    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, index, if (showUI) AudioManager.FLAG_SHOW_UI else AudioManager.FLAG_PLAY_SOUND)
}
