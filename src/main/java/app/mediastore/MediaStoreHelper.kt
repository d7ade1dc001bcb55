/*
 * Moves media between local files and the system MediaStore. insert copies a local image or video
 * into a new MediaStore row, delete removes a row by Uri, and the two query functions list
 * existing images or videos as PrivacyMedia. Every function runs on Dispatchers.IO and reads the
 * shared PrivacyPlayerApplication.context. When that context is missing they return false, null or
 * an empty list. Exceptions are logged and turned into those same failure values rather than
 * rethrown, so callers only ever see a result.
 */
package app.mediastore

import android.content.ContentUris
import android.content.ContentValues
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import com.ju.wuba.video.browser.application.PrivacyPlayerApplication
import com.ju.wuba.video.browser.privacy.bean.PrivacyMedia
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.datastore.Logger
import privacy.file.nameWithoutExtensionPrivacy
import java.io.File
import java.io.FileInputStream

/**
 * 把本地的媒体文件插入系统 MediaStore，进而显示在系统相册中。
 */
suspend fun insert(media: PrivacyMedia): Boolean = withContext(Dispatchers.IO) {
    try {
        // The context is checked again before the resolver is fetched and before the row is
        // inserted, so a null context at any of these points ends with false.
        if (PrivacyPlayerApplication.context == null) {
            Logger.debug("MediaUtils", "导出 context == null")
            return@withContext false
        }

        // 类型：1 为视频，2 为图片
        if (!(media.type == 1 || media.type == 2)) {
            Logger.debug("MediaUtils", "导出 不是图片或视频")
            return@withContext false
        }

        val inFile = File(media.path) // 本地文件
        if (!inFile.exists()) {
            Logger.debug("MediaUtils", "导出 本地文件不存在")
            return@withContext false
        }

        // The target name comes from originPath without its extension, plus media.extension, and
        // the target sits in originPath's directory. For example, originPath /a/clip.tmp with
        // extension mp4 gives /a/clip.mp4.
        val tempName = File(media.originPath)
            .nameWithoutExtensionPrivacy
        val tempFileParent = File(media.originPath).parentFile
        var tempFileName = "$tempName.${media.extension}"
        var tempFile =  File(tempFileParent, "$tempFileName")
        var index = 1
        // Numbered suffixes are tried until no file exists on disk: clip.mp4, then clip_1.mp4,
        // then clip_2.mp4. Only the file system is checked, not existing MediaStore rows.
        while (tempFile.exists()) {
            tempFileName = "${tempName}_$index.${media.extension}"
            tempFile =  File(tempFileParent, tempFileName)
            index++
        }

        Logger.debug("MediaUtils", "导出 开始 \nin = ${inFile.absolutePath} \nout = ${tempFile.absolutePath}")

        val contentResolver = PrivacyPlayerApplication.context?.contentResolver ?: return@withContext false

        // On Q and later the primary external volume is used, and on older releases the legacy
        // external Uri. A null collection ends in false further down.
        val collection: Uri? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            when (media.type) {
                1 -> MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
                2 -> MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
                else -> null
            }
        } else {
            when (media.type) {
                1 -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                2 -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                else -> null
            }
        }

        val values = ContentValues().apply {
            when (media.type) {
                1, 2 -> {
                    // The row records the chosen target path and name. IS_PENDING=1 on Q and later
                    // keeps the item hidden from other apps until the flag is cleared after the
                    // copy.
                    put(MediaStore.MediaColumns.DATA, tempFile.absolutePath)
                    put(MediaStore.MediaColumns.DISPLAY_NAME, tempFile.name)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) put(MediaStore.MediaColumns.IS_PENDING, 1)
                    put(MediaStore.MediaColumns.MIME_TYPE, media.mimeType)
                }
            }
        }
        Logger.debug("MediaUtils", "导出 uri = $collection mediaDetails = ${values.size()}")
        // A null Uri from ContentResolver.insert, a null collection or a lost context all return
        // false before any bytes are written.
        val contentUri = if (collection != null) {
            if (PrivacyPlayerApplication.context != null) {
                contentResolver.insert(collection, values) ?: return@withContext false
            } else {
                return@withContext false
            }
        } else {
            return@withContext false
        }

        // The copy below streams inFile into the row in 8 KiB chunks. If openOutputStream returns
        // null, the use chain yields null and the trailing !! throws, which the catch turns into
        // false.
        Logger.debug("MediaUtils", "insert contentUri = $contentUri ${inFile.absolutePath}")

        // 复制文件
        FileInputStream(inFile).use { inputStream ->
            contentResolver.openOutputStream(contentUri)?.use { outputStream ->
                inputStream.copyTo(outputStream, 8 * 1024)

                // 标记写入完成
                values.clear()
                // values is cleared so that only IS_PENDING is sent. Below Q the flag was never
                // set, so no update is needed.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    values.put(MediaStore.MediaColumns.IS_PENDING, 0)
                    contentResolver.update(contentUri, values, null, null)
                }
                Logger.debug("MediaUtils", "导出 成功")
                // This true is the value of both use blocks and becomes the function's result.
                true
            }
        }!!

    } catch (e: Exception) {
        // Failures from file access, insert, copy, update or the !! all end here as false.
        Logger.error("MediaUtils", "导出 错误", e)
        false
    }
}

/**
 * 删除原始图片
 */
suspend fun delete(uri: Uri): Int? = withContext(Dispatchers.IO) {
    // Returns the row count from ContentResolver.delete, which is 0 when nothing matched. It
    // returns null when the context is missing (through the safe-call chain) or on an exception,
    // so callers must tell null apart from 0.
    return@withContext try {
        Logger.debug("MediaUtils", "删除原始图片 uri = $uri")
        val context = PrivacyPlayerApplication.context
        val contentResolver = context?.contentResolver
        // 尝试删除
        val deleteTemp: Int? = contentResolver?.delete(uri, null, null)
        Logger.debug("MediaUtils", "删除原始图片 result = $deleteTemp")
        deleteTemp
    } catch (e: Exception) {
        Logger.error("MediaUtils", "删除原始图片 错误", e)
        null
    }
}

// region MediaStore 查询图片，视频


/**
 * 扫描所有图片
 */
suspend fun queryAllImages(): MutableList<PrivacyMedia> = withContext(Dispatchers.IO) {
    // The list is built up row by row and returned even when a later step fails, so a partial scan
    // is possible.
    val imageList = mutableListOf<PrivacyMedia>()
    try {
        // 1. 指定查询路径（外部存储的图片集合）
        val collection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // VOLUME_EXTERNAL covers all external volumes, which is wider than the primary volume
            // that insert writes to.
            MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
        } else {
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        }

        // 2. 指定需要返回的字段
        val projection = arrayOf(
            MediaStore.Images.Media._ID,             // 图片ID（用于构建Uri）
            MediaStore.Images.Media.DISPLAY_NAME,    // 文件名（如 "IMG_20240520.jpg"）
            MediaStore.Images.Media.DATA,            // 文件绝对路径（如 "/storage/emulated/0/DCIM/Camera/IMG_20240520.jpg"）
            MediaStore.Images.Media.DATE_ADDED,      // 添加时间（秒）
            MediaStore.Images.Media.MIME_TYPE
        )
        // 4. 指定排序方式（按修改时间倒序）
        val sortOrder = "${MediaStore.Images.Media.DATE_MODIFIED} DESC"
        // 3. 查询条件（无）
        val selection = null
        // With no selection, every image row is returned, newest modification first.
        val selectionArgs = null

        // 1. 安全获取上下文和ContentResolver（避免nullPointerException）
        val context = PrivacyPlayerApplication.context ?: return@withContext imageList  // context为空时直接返回空列表
        // A missing context returns the empty list before any query runs.
        val contentResolver = context.contentResolver


        // 5. 执行查询
        val cursor = contentResolver.query(
            collection,
            projection,
            selection,
            selectionArgs,
            sortOrder,
            null
        )

        // 6. 遍历游标获取图片信息
        cursor?.use {
            // getColumnIndexOrThrow throws if a column is absent; the catch below then returns the
            // empty list.
            val idColumn = it.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
            val nameColumn = it.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)
            val dataColumn = it.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            val dateColumn = it.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_ADDED)
            val mimeTypeColumn = it.getColumnIndexOrThrow(MediaStore.Images.Media.MIME_TYPE)

            while (it.moveToNext()) {
                val id = it.getLong(idColumn)
                // The row id is appended to the collection Uri, for example id 42 gives the
                // collection Uri followed by /42. That string becomes the PrivacyMedia id.
                val imageUri = ContentUris.withAppendedId(collection, id)

                val name = it.getString(nameColumn)
                val path = it.getString(dataColumn)
                val addTime = it.getInt(dateColumn)
                val mimeType = it.getString(mimeTypeColumn)

                val file = File(path)

                // 检查文件是否存在
                if (!file.exists()) {
                    // Rows whose DATA path no longer exists on disk are logged and left out of the
                    // result.
                    Logger.debug("MediaUtils", "文件不存在，跳过: $path")
                    continue  // 跳过当前循环，处理下一个
                }

                // 封装为PrivacyMedia对象
                val image = PrivacyMedia(
                    id = imageUri.toString(),  // 唯一ID（用Uri）
                    name = file.nameWithoutExtension,
                    originPath = path,
                    path = path,
                    addDate = System.currentTimeMillis() / 1000,
                    type = 2,
                    mimeType = mimeType,
                    extension = file.extension,
                    fileName = file.parentFile?.name ?: "root"
                )
                // Each kept image gets type 2, and addDate is the scan time in seconds rather than
                // the row's DATE_ADDED. path and originPath are the same DATA path. fileName is
                // the parent folder's name or "root", so /storage/emulated/0/DCIM/Camera/x.jpg
                // gives name x, extension jpg and fileName Camera.
                Logger.debug("MediaUtils", "images = $image")
                imageList.add(image)
            }
        }
    } catch (e: Exception) {
        // Errors are logged only, and images collected before the failure are still returned.
        Logger.error("MediaUtils", "错误", e)
    }
    imageList
}

/**
 * 扫描所有视频
 */
suspend fun queryAllVideos(): MutableList<PrivacyMedia> = withContext(Dispatchers.IO) {
    // Same flow as queryAllImages over the video collection, with type 1 and the duration column
    // added.
    val videoList = mutableListOf<PrivacyMedia>()
    try {
        // 1. 指定查询路径（外部存储的视频集合）
        val collection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
        } else {
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        }


        // 2. 指定需要返回的字段
        val projection = arrayOf(
            MediaStore.Video.Media._ID,             // 视频ID（用于构建Uri）
            MediaStore.Video.Media.DISPLAY_NAME,    // 视频名称（如 "abc.mp4"）
            MediaStore.Video.Media.DURATION,        // 视频时长
            MediaStore.Video.Media.DATA,            // 文件绝对路径（如 "/storage/emulated/0/DCIM/Camera/video_xxx.mp4"）
            MediaStore.Video.Media.DATE_ADDED,      // 添加时间（秒）
            MediaStore.Video.Media.MIME_TYPE
        )
        // 4. 指定排序方式（按修改时间倒序）
        val sortOrder = "${MediaStore.Video.Media.DATE_MODIFIED} DESC"

        // 3. 查询条件（无）
        val selection = null
        val selectionArgs = null

        // 1. 安全获取上下文和ContentResolver（避免nullPointerException）
        val context = PrivacyPlayerApplication.context ?: return@withContext videoList  // context为空时直接返回空列表
        val contentResolver = context.contentResolver


        // 5. 执行查询
        val cursor = contentResolver.query(
            collection,
            projection,
            selection,
            selectionArgs,
            sortOrder,
            null
        )

        // 6. 遍历游标获取视频信息
        cursor?.use {
            val idColumn = it.getColumnIndexOrThrow(MediaStore.Video.Media._ID)
            val nameColumn = it.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME)
            // duration holds a column index, not a time. The value is read per row below.
            val duration = it.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)
            val dataColumn = it.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)
            val dateColumn = it.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_ADDED)
            val mimeTypeColumn = it.getColumnIndexOrThrow(MediaStore.Video.Media.MIME_TYPE)

            while (it.moveToNext()) {
                val id = it.getLong(idColumn)
                // 转换为可访问的视频Uri
                val videoUri = ContentUris.withAppendedId(collection, id)

                val name = it.getString(nameColumn)
                // DURATION is read as an Int, which MediaStore stores in milliseconds.
                val mDuration = it.getInt(duration)
                val path = it.getString(dataColumn)
                val addTime = it.getInt(dateColumn)
                val mimeType = it.getString(mimeTypeColumn)

                val file = File(path)

                // 检查文件是否存在
                if (!file.exists()) {
                    Logger.debug("MediaUtils", "文件不存在，跳过: $path")
                    continue  // 跳过当前循环，处理下一个
                }

                // 封装为PrivacyMedia对象
                val video = PrivacyMedia(
                    id = videoUri.toString(),  // 唯一ID（用Uri）
                    name = file.nameWithoutExtension,
                    originPath = path,
                    path = path,
                    addDate = System.currentTimeMillis() / 1000,
                    type = 1,
                    mimeType = mimeType,
                    duration = mDuration,
                    extension = file.extension,
                    fileName = file.parentFile?.name ?: "root"
                )
                // As with images, addDate is the scan time in seconds, path and originPath are the
                // same DATA path, and fileName is the parent folder or "root". The video also
                // carries its duration.
                Logger.debug("MediaUtils", "video = $video")
                videoList.add(video)
            }
        }
    } catch (e: Exception) {
        // Errors are logged only, and videos collected before the failure are still returned.
        Logger.error("MediaUtils", "错误", e)
    }
    videoList
}
// endregion
