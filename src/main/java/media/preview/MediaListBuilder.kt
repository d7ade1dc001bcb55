/*
 * Turns extracted web resources into one flat list: a video header and its videos, then an image
 * header and its images.
 */
@file:JvmName("MediaListBuilder")

package media.preview

fun buildMediaList(resources: List<WebExtractResource>): List<MediaItem2> {
    // Types other than 0 and 1 are dropped. A group with no items gets no header, so empty input
    // gives an empty list.
    val videoResources = resources.filter { it.type == 0 }
    val imageResources = resources.filter { it.type == 1 }

    val mediaList = mutableListOf<MediaItem2>()

    // 添加视频标题分组
    if (videoResources.isNotEmpty()) {
        mediaList.add(MediaItem2.Header("共找到${videoResources.size}个视频", 1))
        // A missing url becomes an empty string, so the row is kept.
        videoResources.forEach { video ->
            mediaList.add(MediaItem2.Video(video.url ?: ""))
        }
    }

    // 添加图片标题分组
    if (imageResources.isNotEmpty()) {
        mediaList.add(MediaItem2.Header("共找到${imageResources.size}张图片", 2))
        imageResources.forEach { image ->
            mediaList.add(MediaItem2.Image(image.url ?: ""))
        }
    }

    return mediaList
}
