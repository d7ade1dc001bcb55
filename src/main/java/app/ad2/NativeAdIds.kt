/*
 * Feature-module slot ids, numbered consecutively from 101.
 */
package app.ad2

/**
 * Local ids of the native/feed ad slots of the feature modules (intrusion capture, playlist,
 * resource capture, video compress). MainProcessInitializer maps each to its AdConstants slot in
 * AdRequestRegistry; they lie above the AdConstants ids so that no two slots share an id.
 */
object NativeAdIds {
    /**
     * 101 to 108 lie above AdConstants' highest id, 84; a new id here continues at 109.
     */
    const val INTRUSION_CAPTURE_NATIVE_AD = 101
    const val INTRUSION_CAPTURE_MAIN_NATIVE_AD = 102
    const val PLAYLIST_NATIVE_AD = 103
    const val PLAYLIST_NATIVE_AD_TWO = 104
    /**
     * PLAYLIST_FEED_AD (105) is its own id, distinct from AdConstants.PLAY_LIST_FEED_AD (40).
     */
    const val PLAYLIST_FEED_AD = 105
    const val RESOURCE_CAPTURE_NATIVE_AD = 106
    const val VIDEO_COMPRESS_NATIVE_AD = 107
    const val VIDEO_COMPRESS_MAIN_NATIVE_AD = 108
}
