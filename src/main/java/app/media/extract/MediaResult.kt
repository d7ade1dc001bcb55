/*
 * Holds the image and video URL lists taken from one page.
 */
package app.media.extract

data class MediaResult(val images: List<String>, val videos: List<String>)
