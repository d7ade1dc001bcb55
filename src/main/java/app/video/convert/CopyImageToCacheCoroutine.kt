/*
 * Produces a cached PNG of the image at uri and returns its File. The image is scaled to
 * desiredWidth with the source aspect ratio kept, or, without a width, passed through
 * BitmapUtils.zoomImgMax with a cap of 1800. Every call writes to the same fixed path under the
 * cache directory.
 */
package app.video.convert

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.net.Uri
import app.media.BitmapUtils
import java.io.File
import kotlinx.coroutines.CoroutineScope

class CopyImageToCacheCoroutine(
    private val context: Context,
    private val uri: Uri,
    private val desiredWidth: Int?,
) : suspend (CoroutineScope) -> File {
    override suspend fun invoke(scope: CoroutineScope): File {
        // 智能縮放/複製
        val finalBmp: Bitmap = if (desiredWidth != null) {
            // ① 依指定寬度縮圖
            val src = BitmapUtils.getBitmap(context, uri)
            // Height follows the source aspect ratio and is truncated, so a 1000x750 source at
            // width 400 gives 400*750/1000 = 300.
            val dstHeight = (desiredWidth * src.height.toFloat() / src.width).toInt()
            Bitmap.createBitmap(desiredWidth, dstHeight, Bitmap.Config.ARGB_8888).also { bmp ->
                Canvas(bmp).drawBitmap(src, null, Rect(0, 0, bmp.width, bmp.height), null)
            }
        } else {
            // 沒指定寬度：限制最大 1800
            val src = BitmapUtils.getBitmap(context, uri)
            BitmapUtils.zoomImgMax(context, src, 1800)
        }

        // 寫入快取檔案
        val dir = File(context.cacheDir, "waterMarkImage").apply { if (!exists()) mkdirs() }
        val outFile = File(dir, "IMAGE_WATER_MARK.png")
        BitmapUtils.saveBitmapToFile(finalBmp, outFile)
        return outFile
    }
}
