/*
 * Lists every image in external media storage as a MediaData with its content URI and its modified
 * date. The query has no filter or sort, so rows come in the provider's own order. The list is
 * empty when the cursor is null or has no rows.
 */
package app.feedback.input

import android.content.ContentUris
import android.content.Context
import android.provider.MediaStore
import com.ju.wuba.video.browser.feedback.data.MediaData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 获取设备中的图片uri
 */
class PhotoUriLoader(private val context: Context) {
    suspend fun getPhotoUri(): ArrayList<MediaData> {
        val queryUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val projections = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATE_MODIFIED,
            MediaStore.Images.Media.DATE_ADDED
        )
        val mediaList = arrayListOf<MediaData>()
        val cursor = context.contentResolver.query( queryUri, projections, null, null, null )
        cursor?.apply{
            while (cursor.moveToNext()){
                withContext(Dispatchers.IO){
                    val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
                    val id = cursor.getLong(idColumn)
                    // Each row's id is appended to the images collection URI to build that image's
                    // own URI.
                    val uri = ContentUris.withAppendedId(queryUri, id)
                    // A negative modified date is clamped to 0.
                    val modifyDate =
                        cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.DATE_MODIFIED)).coerceAtLeast(
                            0
                        )
                    // The second argument is false here, while VideoUriLoader passes true.
                    mediaList.add(MediaData(uri,false,modifyDate))
                }
            }
        }
        // The cursor is closed after the loop; if query returned null there is nothing to close.
        cursor?.close()
        return mediaList
    }
}
