/*
 * Reads the device's shared media store on the IO dispatcher and turns each row into an
 * AlbumMedia: one function returns every image, one every video, and one only MP4 videos. Each
 * builds a content URI from the row id, takes name, extension and parent folder from the file
 * path, and sorts newest modified first. Videos can be capped by length. Any exception is printed
 * and the rows gathered up to then are returned, so callers get a list, possibly empty, and never
 * an error.
 */
package app.media

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import com.ju.wuba.video.browser.baselib.album.data.AlbumMedia
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * 获取所有图片
 * */
suspend fun Context.queryAllImages(): MutableList<AlbumMedia> = withContext(Dispatchers.IO) {
    // Filled row by row; stays empty if the resolver or cursor is null, since the safe calls then
    // skip the whole block.
    val albumMedia = mutableListOf<AlbumMedia>()
    try {
        val queryUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf(
            MediaStore.MediaColumns._ID,
            MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.DATE_ADDED,
            MediaStore.MediaColumns.MIME_TYPE,
        )
        val selection = null
        val selectionArgs = null
        // Descending modification time puts the most recently modified image first, though the
        // item keeps DATE_ADDED as its date.
        val sortOrder = MediaStore.MediaColumns.DATE_MODIFIED+" DESC"
        // use closes the cursor even when a column lookup or a row throws; getColumnIndexOrThrow
        // fails if a projected column is absent, which the catch turns into an empty result.
        applicationContext?.contentResolver?.query(queryUri,projection,selection,selectionArgs,sortOrder,null)?.use { cursor ->
            val idColumn: Int = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID)
            val nameColumn: Int = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME)
            val pathColumn: Int = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)
            val dateColumn: Int = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATE_ADDED)
            val mimeTypeColumn: Int = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.MIME_TYPE)
            while (cursor.moveToNext()) {
                val id: Long = cursor.getLong(idColumn)
                // Appending the id to the collection URI gives the row's own content URI, e.g. id
                // 42 gives the images URI followed by /42.
                val contentUri: Uri = ContentUris.withAppendedId(queryUri,id)
                val displayName = cursor.getString(nameColumn)
                val filePath = cursor.getString(pathColumn)
                // DATE_ADDED holds seconds since the epoch, read as Int and widened to Long for
                // the item.
                val date: Int = cursor.getInt(dateColumn)
                val mimeType = cursor.getString(mimeTypeColumn)
                // The path supplies the rest: for /sdcard/DCIM/Camera/a.jpg the name is a, the
                // extension jpg and the parent id Camera; a path with no parent folder gets root.
                val file = File(filePath)
                val media = AlbumMedia(
                    uri = contentUri.toString(),
                    originPath = filePath,
                    name = file.nameWithoutExtension,
                    addDate = date.toLong(),
                    2,
                    mimeType,
                    extension = file.extension,
                    parentId = file.parentFile?.name ?: "root"
                )
                media.let { albumMedia.add(it) }
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    albumMedia
}

/**
 * 获取所有视频
 * */
suspend fun Context.queryAllVideos(maxDuration: Int = -1): MutableList<AlbumMedia> = withContext(Dispatchers.IO) {
    // Same row handling as for images, with duration added and an optional length cap.
    val albumMedia = mutableListOf<AlbumMedia>()
    try {
        // Above Android 9 the collection URI comes from the external volume name; older versions
        // use the fixed external URI.
        val queryUri = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P)
            MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
        else
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf(
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.DATE_ADDED,
            MediaStore.MediaColumns.MIME_TYPE,
        )
        val selection = null
        val selectionArgs = null
        val sortOrder = MediaStore.MediaColumns.DATE_MODIFIED+" DESC"
        applicationContext?.contentResolver?.query(queryUri,projection,selection,selectionArgs,sortOrder,null)?.use { cursor ->
            val idColumn: Int = cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID)
            val nameColumn: Int = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME)
            val durationColumn: Int = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)
            val pathColumn: Int = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)
            val dateColumn: Int = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_ADDED)
            val mimeTypeColumn: Int = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.MIME_TYPE)
            while (cursor.moveToNext()) {
                val id: Long = cursor.getLong(idColumn)
                val contentUri: Uri = ContentUris.withAppendedId(queryUri,id)
                val displayName = cursor.getString(nameColumn)
                val duration: Int = cursor.getInt(durationColumn)
                val filePath = cursor.getString(pathColumn)
                val date: Int = cursor.getInt(dateColumn)
                val mimeType = cursor.getString(mimeTypeColumn)
                val file = File(filePath)
                // Duration is in milliseconds and maxDuration in seconds, so a cap of 60 skips
                // videos longer than 60000 ms; -1, the default, keeps every video, and a video
                // exactly at the cap is kept.
                if (maxDuration != -1 && duration > maxDuration * 1000) {
                    continue
                }
                val media = AlbumMedia(
                    uri = contentUri.toString(),
                    originPath = filePath,
                    name = file.nameWithoutExtension,
                    addDate = date.toLong(),
                    1,
                    mimeType,
                    extension = file.extension,
                    parentId = file.parentFile?.name ?: "root",
                    duration = duration
                )
                media.let { albumMedia.add(it) }
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    albumMedia
}


/**
 *  获取所有视频MP4
 */
suspend fun Context.queryAllVideosByMp4(maxDuration: Int = -1): MutableList<AlbumMedia> = withContext(Dispatchers.IO) {
    val albumMedia = mutableListOf<AlbumMedia>()
    try {
        val queryUri = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P)
            MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
        else
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf(
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.DATE_ADDED,
            MediaStore.MediaColumns.MIME_TYPE,
        )
        // The query only returns rows whose MIME type is video/mp4.
        val selection= MediaStore.MediaColumns.MIME_TYPE + "=?"
        val selectionArgs = arrayOf("video/mp4")
        val sortOrder = MediaStore.MediaColumns.DATE_MODIFIED+" DESC"
        // Uses the five-argument query, with no cancellation signal, and reaches contentResolver
        // directly on applicationContext.
        applicationContext.contentResolver?.query(queryUri,projection,selection,selectionArgs,sortOrder)?.use { cursor ->
            val idColumn: Int = cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID)
            val nameColumn: Int = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME)
            val durationColumn: Int = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)
            val pathColumn: Int = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)
            val dateColumn: Int = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_ADDED)
            val mimeTypeColumn: Int = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.MIME_TYPE)
            while (cursor.moveToNext()) {
                val id: Long = cursor.getLong(idColumn)
                val contentUri: Uri = ContentUris.withAppendedId(queryUri,id)
                val displayName = cursor.getString(nameColumn)
                val duration: Int = cursor.getInt(durationColumn)
                val filePath = cursor.getString(pathColumn)
                val date: Int = cursor.getInt(dateColumn)
                val mimeType = cursor.getString(mimeTypeColumn)
                val file = File(filePath)
                if (maxDuration != -1 && duration > maxDuration * 1000) {
                    continue
                }
                // A second check on the path keeps only files ending in mp4 in any case, so
                // clip.MP4 passes while a video/mp4 row named clip.mov is dropped; the length cap
                // runs first.
                if (file.extension.equals("mp4",ignoreCase = true)) {
                    val media = AlbumMedia(
                        uri = contentUri.toString(),
                        originPath = filePath,
                        name = file.nameWithoutExtension,
                        addDate = date.toLong(),
                        1,
                        mimeType,
                        extension = file.extension,
                        parentId = file.parentFile?.name ?: "root",
                        duration = duration
                    )
                    media.let { albumMedia.add(it) }
                }
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    // As with the other queries, the list holds whatever was collected before any exception.
    albumMedia
}
