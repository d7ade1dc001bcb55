/*
 * One WallpaperClient for the whole process, created with this object.
 */
package app.client


/**
 * The live-wallpaper client of the app.
 */
object ClientProvider {
    private val client = WallpaperClient()

    fun getClient(): WallpaperClient = client
}
