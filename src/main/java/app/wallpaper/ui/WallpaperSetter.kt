/*
 * Turns an image file into the device wallpaper and reports success or failure through a suspend
 * callback. setImageWallpaper drives the flow, using helpers that scale a bitmap to cover the
 * WallpaperManager's desired size and center-crop it to the exact screen size. On Android Q and
 * later a bitmap is set; older versions get the file's bytes as a stream.
 */
package app.wallpaper.ui

import android.app.WallpaperManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.os.Build
import android.util.DisplayMetrics
import com.ju.wuba.video.browser.application.PrivacyPlayerApplication
import com.ju.wuba.video.browser.u.getScreenHeight
import com.ju.wuba.video.browser.u.getScreenWidth
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

object WallpaperSetter {

    private val wallpaperManager: WallpaperManager by lazy {
        WallpaperManager.getInstance(PrivacyPlayerApplication.context)
    }

    /**
     * 根据指定的布局宽、高比例裁剪原始Bitmap，然后缩放拉伸到指定的布局宽、高大小。
     */
    fun centerCropInDes(
        srcBitmap: Bitmap,
        targetWidth: Int = getScreenWidth(),
        targetHeight: Int = getScreenHeight(),
        config: Bitmap.Config = Bitmap.Config.ARGB_8888
    ): Bitmap {
        // When the sizes already match, the same Bitmap object is returned rather than a copy, so
        // recycling the result also recycles the input.
        val srcWidth = srcBitmap.width
        val srcHeight = srcBitmap.height

        // 如果宽高对应相等，则直接返回原始Bitmap
        if (srcWidth == targetWidth && targetHeight == srcHeight) {
            return srcBitmap
        }

        val srcRatio = srcWidth * 1f / srcHeight
        val desRatio = targetWidth * 1f / targetHeight

        // 裁剪后绘制到目标Bitmap
        var desBitmap = Bitmap.createBitmap(targetWidth, targetHeight, config)
        val canvas = Canvas(desBitmap)
        val srcR: Rect
        //原始比例大于目标比例，裁剪宽度
        srcR = if (srcRatio > desRatio) {
            // Full height is kept and a centered strip of matching ratio is taken: a 1000x2000
            // source for a 1080x2400 target (0.5 > 0.45) gives width 900 and the rectangle
            // 50..950.
            val srcChangeWidth = (desRatio * srcHeight).toInt()
            Rect((srcWidth - srcChangeWidth) / 2, 0, srcChangeWidth + (srcWidth - srcChangeWidth) / 2, srcHeight)
        } else {
            //宽度不变，裁剪高度
            val srcChangeHeight = (srcWidth / desRatio).toInt()
            // For a 900x2400 source and a 1080x2400 target (0.375 ≤ 0.45), the height becomes 900
            // / 0.45 = 2000, so rows 200..2200 are kept.
            Rect(0, (srcHeight - srcChangeHeight) / 2, srcWidth, srcChangeHeight + (srcHeight - srcChangeHeight) / 2)
        }
        canvas.drawBitmap(
            srcBitmap, srcR, Rect(0, 0, targetWidth, targetHeight),
            Paint().apply { isAntiAlias = true }
        )
        return desBitmap
    }

    // 按比例缩放bitmap，使其完整覆盖指定的宽高
    fun scaleBitmapToContainScreen(bitmap: Bitmap, screenMetrics: DisplayMetrics): Bitmap {
        var height: Int = screenMetrics.heightPixels
        var width: Int = screenMetrics.widthPixels

        val ratio = bitmap.height / bitmap.width.toDouble()
        // Scales to cover and may enlarge: a 1000x1500 image (ratio 1.5) on a 1080x2400 target
        // (about 2.22) keeps height 2400 and gets width 2400 / 1.5 = 1600, so it overflows
        // horizontally instead of leaving bars.
        if (ratio < height / width.toDouble()) {
            width = (height / ratio).toInt()
        } else {
            height = (width * ratio).toInt()
        }

        return Bitmap.createScaledBitmap(bitmap, width, height, true)
    }
    /**
     * 设置指定路径图片文件为壁纸
     * @param outPath  图片完成路径
     */
    suspend fun setImageWallpaper(outPath: String, block: suspend (Boolean) -> Unit) {
        // block(true) is called only after the wallpaper is set. Failures inside runCatching are
        // logged and reported through block(false).
        try {
            val tempFile = File(outPath)
            if (!tempFile.exists()) {
                runCatching {
                    val bitmap = BitmapFactory.decodeFile(outPath)
                    val bmp: Bitmap =
                        scaleBitmapToContainScreen(
                            bitmap,
                            setWallpaperManagerFitScreen(
                                PrivacyPlayerApplication.context!!
                            )
                        )
                    //以png形式压缩图片，质量100%
                    BufferedOutputStream(FileOutputStream(tempFile),8192).use{
                        // Android ignores the quality argument for lossless PNG, so the value 100
                        // has no effect here.
                        bmp.compress(Bitmap.CompressFormat.PNG, 100,it )
                    }
                    // Both branches of the file check share this split: Q and later decode the
                    // file and set a bitmap cropped to the exact screen size, while older versions
                    // pass the file's encoded bytes as a stream.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        //对于高版本，直接设置居中裁剪后的bitmap
                        //先把图片拉伸
                        val b: Bitmap? = BitmapFactory.decodeFile(tempFile.path)
                        val scaleBitmap = centerCropInDes(b!!, getScreenWidth(), getScreenHeight())
                        wallpaperManager.setBitmap(scaleBitmap)
                    } else {
                        wallpaperManager.setStream(FileInputStream(tempFile))
                    }
                    // runCatching catches every Throwable, so an exception thrown from block(true)
                    // also ends in onFailure, and block(false) then runs after block(true).
                    block(true)
                }.onFailure {
                    it.printStackTrace()
                    block(false)
                }
            } else {
                runCatching {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        val b: Bitmap? = BitmapFactory.decodeFile(tempFile.path)
                        val scaleBitmap = centerCropInDes(b!!, getScreenWidth(), getScreenHeight())
                        wallpaperManager.setBitmap(scaleBitmap)
                    } else {
                        wallpaperManager.setStream(BufferedInputStream(FileInputStream(tempFile),8192))
                    }
                    block(true)
                }.onFailure {
                    it.printStackTrace()
                    block(false)
                }
            }
        } catch (e: OutOfMemoryError) {
            // Only throwables that escape runCatching arrive here, such as one thrown from
            // block(false) inside onFailure; for an OutOfMemoryError the callback is not invoked
            // at all.
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
            block(false)
        }
    }

    /**
     * 向WallpaperManager建议壁纸尺寸为屏幕大小，并返回其期望的最小宽、高。
     */
    fun setWallpaperManagerFitScreen(context: Context): DisplayMetrics {
        val wallpaperManager = WallpaperManager.getInstance(context)
        wallpaperManager.suggestDesiredDimensions(
            getScreenWidth(),
            getScreenHeight()
        )
        // Only widthPixels and heightPixels are filled, read back after the suggestion above;
        // density and the other fields keep their DisplayMetrics defaults.
        val displayMetrics = DisplayMetrics()
        displayMetrics.apply {
            widthPixels = wallpaperManager.desiredMinimumWidth
            heightPixels = wallpaperManager.desiredMinimumHeight
        }
        return displayMetrics
    }
}
