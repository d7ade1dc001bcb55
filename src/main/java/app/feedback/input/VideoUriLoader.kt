/*
 * Lists external videos from 1 s up to but not including 20 s, newest modified first. Each becomes
 * a MediaData with its URI, modified date, duration in ms and a converted duration. The length
 * limits sit in the query's selection, so the provider drops other rows itself. The list is empty
 * when the cursor is null or no video fits.
 */
package app.feedback.input

import android.content.ContentUris
import android.content.Context
import android.provider.MediaStore
import com.ju.wuba.video.browser.feedback.data.MediaData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VideoUriLoader(private val context: Context) {
    suspend fun getVideoUri(): ArrayList<MediaData> {
        val queryUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        val projections = arrayOf(
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DATE_MODIFIED,
            MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media.DATE_ADDED,
            MediaStore.Video.Media.MIME_TYPE,
            MediaStore.Video.Media.DISPLAY_NAME
        )
        val selection = "${MediaStore.Video.Media.DURATION}<? and ${MediaStore.Images.Media.DURATION}>=?" // 最大20s的
        // The first ? takes the upper bound of 20000 ms (exclusive), and the second takes the
        // lower bound of 1000 ms (inclusive). So 19999 ms is kept, while 20000 ms and 999 ms are
        // dropped.
        val selectionArgs = arrayOf(
            ((1000 * 20).toString()),
            ((1000).toString())
        )
        // Sorting by modified date in descending order puts the most recently changed video first.
        val sortOrder = "${MediaStore.Video.Media.DATE_MODIFIED} DESC" // 降序

        val cursor = context.contentResolver.query(
            queryUri,
            projections,
            selection,
            selectionArgs,
            sortOrder
        )
        val mediaList = arrayListOf<MediaData>()
        cursor?.apply {
            while (cursor.moveToNext()) {
                withContext(Dispatchers.IO){
                    val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID)
                    val id = cursor.getLong(idColumn)
                    // The row id is appended to the video collection URI to build this video's
                    // URI.
                    val uri = ContentUris.withAppendedId(queryUri, id)
                    val durationColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)
                    // The duration is held at 1000 ms or more, so a stored 0 becomes 1000.
                    val duration = cursor.getLong(durationColumn).coerceAtLeast((1000)) // 最小时长1000ms
                    val modifyDate = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DATE_MODIFIED)).coerceAtLeast(0)
                    // The duration is passed both as raw milliseconds and as the result of
                    // MediaLoader.convertDuration.
                    mediaList.add(MediaData(uri,true,modifyDate,duration,MediaLoader.convertDuration(duration)))
                }
            }
        }
        // The cursor is closed once every row has been read.
        cursor?.close()
        return mediaList
    }
}
