/*
 * Reads and changes the music stream volume through the AudioManager property delegated on
 * Context; the VolumeUtils object exposes some of these as plain functions taking a context.
 */
package app.media

import android.content.Context
import android.media.AudioManager

public val Context.audioManager: AudioManager by AudioManagerDelegate()

public fun Context.adjustVolume(raise: Boolean): Unit {
    audioManager.adjustStreamVolume(
        AudioManager.STREAM_MUSIC,
        if (raise) AudioManager.ADJUST_RAISE else AudioManager.ADJUST_LOWER,
        AudioManager.FLAG_SHOW_UI
    )
}

public val Context.maxVolume: Int get() = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)

/**
 * Current level over the maximum, in Float: 5 of 15 gives about 0.33; a maximum of 0 yields NaN or
 * Infinity rather than an exception.
 */
public val Context.progress: Float get() = volume.toFloat() / maxVolume

public val Context.volume: Int get() = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)

public fun Context.setStreamVolume(volume: Int, showUi: Boolean = false): Unit {
    audioManager.setStreamVolume(
        AudioManager.STREAM_MUSIC, volume,
        if (showUi) AudioManager.FLAG_SHOW_UI else AudioManager.FLAG_PLAY_SOUND
    )
}

/**
 * The same volume helpers called as `VolumeUtils.getProgress(context)`, as the player screens do.
 */
object VolumeUtils {
    fun getProgress(context: Context): Float = context.progress

    fun getMaxVolume(context: Context): Int = context.maxVolume

    fun setStreamVolume(context: Context, volume: Int) = context.setStreamVolume(volume)
}
