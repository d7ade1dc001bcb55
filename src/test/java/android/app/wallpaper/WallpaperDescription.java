/*
 * Host stand-in: Robolectric 4.18.1's ShadowWallpaperManager names this class (Android 16's
 * wallpaper description) in its fields and methods, and the SDK 35 android-all jar the runs use
 * lacks it, so WallpaperManager could not load under Robolectric. Nothing in the app uses it.
 */
package android.app.wallpaper;

/**
 * Deliberately empty: no constructor or member is needed, only a class by this name on the test
 * classpath.
 */
public final class WallpaperDescription {
}
