/*
 * Copies the bundled videos out of raw resources into the app's files directory on a background IO
 * coroutine, and records each finished file's absolute path under its file name. prepareVideos
 * must run first: getVideoPath and getVideoFile return null for a name until its copy has
 * finished, and the copies run one after another in the order listed. copyIfNeeded skips a copy
 * when a file of matching size is already present.
 */
package app.datastore

import android.content.Context
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.application.PrivacyPlayerApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileOutputStream

object SubVideoCacheHelper {

    /**
     * Keyed by target file name such as "buy_new_sub_x.mp4"; written only by copyIfNeeded, after
     * the file is in place.
     */
    private val videoPaths = mutableMapOf<String, String>()

    fun prepareVideos(context: Context) {
        // An exception from any copy ends this coroutine, so the videos listed after it are
        // neither copied nor recorded.
        PrivacyPlayerApplication.applicationScope.launch(Dispatchers.IO) {
            copyIfNeeded(context, R.raw.normal_sub_new_video, "normal_sub_new_video.mp4")
            copyIfNeeded(context, R.raw.buy_new_sub_x, "buy_new_sub_x.mp4")

            copyIfNeeded(context, R.raw.buy_sub_new_video, "buy_sub_new_video.mp4")

            copyIfNeeded(context, R.raw.buy_new_sub_video_two, "buy_new_sub_video_two.mp4")
            copyIfNeeded(
                context,
                R.raw.player_turial_short_step_one,
                "player_turial_short_step_one.mp4"
            )
            copyIfNeeded(
                context,
                R.raw.player_turial_short_step_two,
                "player_turial_short_step_two.mp4"
            )
            copyIfNeeded(
                context,
                R.raw.player_turial_short_step_three,
                "player_turial_short_step_three.mp4"
            )
            copyIfNeeded(context, R.raw.player_turial_step_one, "player_turial_step_one.mp4")
            copyIfNeeded(context, R.raw.player_turial_step_two, "player_turial_step_two.mp4")
            copyIfNeeded(context, R.raw.player_turial_step_three, "player_turial_step_three.mp4")


        }
    }

    /**
     * Copies the raw resource into app internal storage unless a copy of the same size already exists.
     */
    private fun copyIfNeeded(context: Context, rawId: Int, fileName: String) {
        val resources = context.resources
        val outFile = File(context.filesDir, fileName)

        // Null when the descriptor cannot be opened, as happens for a compressed resource, or when
        // its length is reported as unknown (negative).
        val rawLength = try {
            resources.openRawResourceFd(rawId)?.use { assetFileDescriptor ->
                assetFileDescriptor.length.takeIf { it >= 0L }
            }
        } catch (e: Throwable) {
            null
        }

        // An unknown length forces a copy every time; for example, a 1,200-byte resource against
        // an existing 1,000-byte file also copies.
        val needsCopy = !outFile.exists() || rawLength == null || outFile.length() != rawLength
        if (needsCopy) {
            // Writing to a separate .tmp file keeps a partly written copy from ever sitting under
            // the final name; any leftover from an earlier run is removed first.
            val tempFile = File(context.filesDir, "$fileName.tmp")
            if (tempFile.exists()) {
                tempFile.delete()
            }

            resources.openRawResource(rawId).use { input ->
                FileOutputStream(tempFile).use { output ->
                    input.copyTo(output)
                }
            }

            // The old file is deleted before renaming because File.renameTo may fail when the
            // target exists; on either failure the temp file is removed before throwing.
            if (outFile.exists() && !outFile.delete()) {
                tempFile.delete()
                throw IllegalStateException("failed to replace cached video: $fileName")
            }
            if (!tempFile.renameTo(outFile)) {
                tempFile.delete()
                throw IllegalStateException("failed to finalize cached video: $fileName")
            }
        }

        videoPaths[fileName] = outFile.absolutePath
    }

    fun getVideoPath(fileName: String): String? = videoPaths[fileName]
    fun getVideoFile(fileName: String): File? = videoPaths[fileName]?.let { File(it) }?.takeIf { it.exists() }
}
