/*
 * Moves media in and out of a private library kept under the public external-storage directories
 * privacyLib/Picture and privacyLib/Video, and keeps the media database in step with each change.
 * Each suspend function switches to Dispatchers.IO, logs through Logger2 and catches its own
 * exceptions. When it fails it returns null or a partial list instead of throwing. Imported files
 * are named with an encrypted base name plus the original extension and a trailing ".abc".
 * nameWithoutExtensionPrivacy strips those two suffixes again.
 */
package privacy.file

import android.os.Environment.getExternalStoragePublicDirectory
import android.util.Base64
import app.datastore.AesCipher
import app.datastore.Logger2
import com.ju.wuba.video.browser.privacy.bean.PrivacyMedia
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import media.database.MediaDatabase
import java.io.File
import java.io.FileNotFoundException
import java.util.UUID

private const val TAG_PRIVACY_FILE_UTILS = "privacy_file_utils"

/**
 * 文件管理
 * 创建新文件夹
 */
suspend fun addFolder(source: String, type: String?): File? = withContext(Dispatchers.IO) {
    try {
        // Any type other than "EXT_PICTURE" or "EXT_VIDEO" makes the function return null before
        // anything is touched on disk.
        val name = when (type) {
            "EXT_PICTURE" -> "privacyLib/Picture"
            "EXT_VIDEO" -> "privacyLib/Video"
            else -> null
        } ?: return@withContext null
        // A random UUID is the folder name, so each call aims at a new directory under the library
        // root.
        val newFolder = File(getExternalStoragePublicDirectory(name), UUID.randomUUID().toString())
        if (!newFolder.exists()) {
            // The mkdirs result is only logged, and the folder object is returned whichever way it
            // went.
            val mkdirs = newFolder.mkdirs()
            Logger2.debug(TAG_PRIVACY_FILE_UTILS, "newFolder mkdirs success = $mkdirs")
        }
        return@withContext newFolder
    } catch (e: Exception) {
        Logger2.error(TAG_PRIVACY_FILE_UTILS, "newFolder 错误", e)
    }
    return@withContext null
}

/**
 * 文件管理
 * 删除文件
 */
suspend fun deleteFiles(
    mediaList: List<PrivacyMedia>,
    force: Boolean = false // 强制删除
): List<PrivacyMedia> = withContext(Dispatchers.IO) {
    // The result starts as a copy of the input, and only items whose file was actually deleted are
    // removed from it.
    val mediaListTmp = mediaList.toMutableList()
    try {
        // When force is true, every item is deleted whatever its checked flag says.
        mediaList.filter { (force || it.checked) }.forEach { media ->
            if (0 < media.path.length) {
                val name = File(media.path)
                Logger2.debug(TAG_PRIVACY_FILE_UTILS, "删除 name = ${name.absolutePath}")
                if (name.exists()) {
                    val delete = name.delete()
                    Logger2.debug(
                        TAG_PRIVACY_FILE_UTILS,
                        "删除 delete name = ${name.absolutePath} $delete"
                    )
                    // The database row is removed only after the disk delete succeeds. A missing
                    // file leaves both the row and the list entry in place.
                    if (delete) {
                        mediaListTmp.remove(media)
                        MediaDatabase.dbMedia.mediaDao().delete(media)
                    }
                }
            }
        }
    } catch (e: Exception) {
        // An exception ends the loop, so the list returned reflects only the deletions made before
        // it.
        Logger2.error(TAG_PRIVACY_FILE_UTILS, "删除 错误", e)
    }
    mediaListTmp.toList()
}


/**
 * 文件管理
 * 导出文件
 */
suspend fun exportFile(media: PrivacyMedia): PrivacyMedia? = withContext(Dispatchers.IO) {
    try {
        Logger2.debug(
            TAG_PRIVACY_FILE_UTILS,
            "exportFile originPath = ${media.originPath} \npath = ${media.path}"
        )
        // When the insert reports false, the private copy is kept and the function returns null.
        val insert = app.mediastore.insert(media)
        if (insert) {
            Logger2.debug(TAG_PRIVACY_FILE_UTILS, "exportFile 删除文件")
            // force = true makes the private copy be deleted even if the item is not checked.
            deleteFiles(listOf(media), true)
            return@withContext media
        }
    } catch (e: Exception) {
        Logger2.error(TAG_PRIVACY_FILE_UTILS, "newFolder 错误", e)
    }
    return@withContext null
}


/**
 * 扩展属性：获取文件在隐私库中的显示名称
 */
val File.nameWithoutExtensionPrivacy: String
    get() {
        // For "x9.jpg.abc" the first step gives "x9.jpg" and the second gives "x9". A name without
        // ".abc" skips the first cut.
        val str = name.substringBeforeLast(".abc")
        return str.substringBeforeLast(".")
    }

// 密钥
val k = "YOUR_KEY_HERE"

// 扩展属性：加密字符串（AesCipher 加密，URL 安全的 Base64，可作文件名）
val String.encrypt: String
    get() = AesCipher.encrypt(this)?.let { Base64.encodeToString(it, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING) } ?: this

// 扩展属性：解密字符串（AesCipher 补齐的零字节去掉；不是密文时原样返回）
val String.decrypt: String
    get() = runCatching { AesCipher.decrypt(Base64.decode(this, Base64.URL_SAFE))?.trimEnd('\u0000') }.getOrNull() ?: this

/**
 * 文件管理
 * 导入文件到隐私库
 */
suspend fun importFileToPrivacyLib(
    selectedFiles: List<PrivacyMedia>,
    type: String,
    dirMedia: PrivacyMedia? = null
): List<PrivacyMedia>? = withContext(Dispatchers.IO) {
    val successList = ArrayList<PrivacyMedia>()
    try {
        val name = when (type) {
            "EXT_PICTURE" -> "privacyLib/Picture"
            "EXT_VIDEO" -> "privacyLib/Video"
            else -> null
        } ?: return@withContext null

        val root = if (dirMedia != null) {
            // dirMedia.path is resolved as a child of the library root.
            File(getExternalStoragePublicDirectory(name), dirMedia.path)
        } else {
            getExternalStoragePublicDirectory(name)
        }
        Logger2.debug(TAG_PRIVACY_FILE_UTILS, "root = ${root.absolutePath}")
        if (!root.exists()) {
            val mkdirs = root.mkdirs()
            Logger2.debug(TAG_PRIVACY_FILE_UTILS, "mkdirs success = $mkdirs")
        }

        selectedFiles.forEach { mediaOri ->
            try {
                // The id is tried first. On a clash the code switches to the display name with a
                // counter, so "a" becomes "a_1", then "a_2", until an unused name is found.
                var count = 1
                var name = mediaOri.id
                var toFile = File(root, "${name.encrypt}.${mediaOri.extension}.abc")
                while (toFile.exists()) {
                    name = "${mediaOri.name}_${count++}"
                    toFile = File(root, "${name.encrypt}.${mediaOri.extension}.abc")
                }
                Logger2.debug(
                    TAG_PRIVACY_FILE_UTILS,
                    "文件导入开始\n${mediaOri.originPath}\n导入至 ${toFile.absolutePath} " +
                            "\n加密=${name.encrypt} " +
                            "\n解密=${name.encrypt.decrypt}"
                )

                // 确保源文件存在
                val fromFile = File(mediaOri.originPath)
                // A missing source is caught by the per-file catch below, so only that file is
                // skipped and the loop continues.
                if (!fromFile.exists()) {
                    throw FileNotFoundException("源文件不存在: ${mediaOri.originPath}")
                }
                // copyTo does not overwrite, and the loop above avoids a clash. The original file
                // is left where it was.
                val path = fromFile.copyTo(toFile).absolutePath
                // The caller's objects are changed in place, so their path and parentId point to
                // the copy afterwards.
                mediaOri.path = path
                if (dirMedia != null) {
                    mediaOri.parentId = dirMedia.id
                }
                successList += mediaOri
            } catch (e: Exception) {
                Logger2.error(TAG_PRIVACY_FILE_UTILS, "导入文件失败: ${mediaOri.originPath}", e)
            }
        }

        // 批量插入数据库（如果有成功导入的文件）
        if (successList.isNotEmpty()) {
            // Only files that were copied are inserted, in a single batch after the loop.
            MediaDatabase.dbMedia.mediaDao().insertAll(successList)
        }

        return@withContext successList
    } catch (e: Exception) {
        Logger2.error(TAG_PRIVACY_FILE_UTILS, "importFileToPrivacyLib 总体错误", e)
    }
    // null means an unknown type or an outer failure. An empty list means nothing was copied.
    return@withContext null
}

/**
 * 文件管理 检查是否为隐私库私有文件
 */
fun File.isPrivacyFile(type: String?): Boolean {
    // Only the immediate parent directory name is compared, so any directory named "Video" or
    // "Picture" matches.
    return when (type) {
        "EXT_VIDEO" -> parentFile?.name == "Video"
        "EXT_PICTURE" -> parentFile?.name == "Picture"
        else -> false
    }
}


suspend fun moveToDir(
    mediaList: MutableList<PrivacyMedia>,
    dirMedia: PrivacyMedia?,
    type: String
): MutableList<PrivacyMedia> = withContext(Dispatchers.IO) {
    try {
        val name = when (type) {
            "EXT_PICTURE" -> "privacyLib/Picture"
            "EXT_VIDEO" -> "privacyLib/Video"
            else -> null
        } ?: return@withContext mediaList

        mediaList.forEach {
            // 类型 3 为文件夹，不移动
            if (it.type != 3) {
                Logger2.debug(TAG_PRIVACY_FILE_UTILS, "移动 开始 $it")
                val path = it.path
                val currentFile = File(path)

                // With no dirMedia, the target is the library root for the type.
                val newPath = dirMedia?.path ?: getExternalStoragePublicDirectory(name).absolutePath
                // Here the whole "id.extension.abc" string is encrypted, and no check is made for
                // an existing target.
                val file = File(newPath, "${it.id}.${it.extension}.abc".encrypt)
                Logger2.debug(
                    TAG_PRIVACY_FILE_UTILS,
                    "移动 path = ${currentFile.absolutePath} " +
                            "newPath = ${file.absolutePath} " +
                            "exists = ${currentFile.exists()}"
                )
                if (currentFile.exists()) {
                    // 移动文件到新路径
                    currentFile.copyTo(file)
                    currentFile.delete()

                    it.path = file.absolutePath
                    // The parent is cleared when moving to the root, or when dirMedia has no path.
                    it.parentId = if (dirMedia?.path != null) dirMedia.id else null
                    Logger2.debug(TAG_PRIVACY_FILE_UTILS, "移动 成功 $it")
                    MediaDatabase.dbMedia.mediaDao().update(it)
                }
            }
        }
    } catch (e: Exception) {
        Logger2.error(TAG_PRIVACY_FILE_UTILS, "移动 错误", e)
    }
    // The same list is returned, with the moved items' path and parentId updated in place.
    return@withContext mediaList
}
