package app.wallpaper

/**
 * What a screen asks of WallpaperViewModel: fetch the wallpaper list, retry a failed fetch, or
 * reset the load state to idle.
 */
sealed class WallpaperViewAction {

    object FetchWallpaper : WallpaperViewAction()

    object RetryWallpaper : WallpaperViewAction()

    object RefreshWallpaperState : WallpaperViewAction()
}
