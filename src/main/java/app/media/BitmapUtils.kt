/*
 * Image geometry and loading helpers for Android bitmaps. Most functions share one fitting rule.
 * They compute the ratio of target to source size on each axis, take the smaller ratio to fit
 * inside (leaving bars) or the larger to cover (cropping the overflow), and centre the result by
 * halving the leftover space. Some functions create a new ARGB_8888 bitmap, one draws straight
 * into a caller's Canvas, and others only compute a rectangle. Loading runs Glide on the IO
 * dispatcher with both caches off, and zoomImgMax reuses zoomImg's matrix scaling.
 */
package app.media

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Bitmap.Config.ARGB_8888
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.net.Uri
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object BitmapUtils {


    /**
     * 调整位图尺寸为指定尺寸，自动添加填充物确保比例一致
     *
     * @param bitmap 原始位图
     * @param targetWidth 目标宽度
     * @param targetHeight 目标高度
     * @param backgroundColor 填充区域的背景颜色（如果为 null 则填充透明区域）
     * @return 调整并填充后的新位图
     */
    fun bitmapCenterInside(
        bitmap: Bitmap,
        targetWidth: Int,
        targetHeight: Int,
        backgroundColor: Int? = null
    ): Bitmap {
        // 创建目标大小的新位图
        val resultBitmap = Bitmap.createBitmap(targetWidth, targetHeight, ARGB_8888)

        // 获取原始位图的宽高
        val srcWidth = bitmap.width
        val srcHeight = bitmap.height

        val canvas = Canvas(resultBitmap)

        // Without a colour the bars stay transparent, because a freshly created ARGB_8888 bitmap
        // starts fully transparent.
        if (backgroundColor != null) {
            // 用指定颜色填充背景
            canvas.drawColor(backgroundColor)
        }

        // 计算绘制原始位图的 src 和 dst 矩形
        val src = Rect(0, 0, srcWidth, srcHeight)
        val dst = RectF()

        // 按比例缩放原始图片并居中填充
        val scale: Float

        val scaleX = targetWidth.toFloat() /1.0f/  srcWidth
        val scaleY = targetHeight.toFloat()*1.0f / srcHeight *1.0f

        // The smaller ratio wins so the whole image fits. For example, 400x200 into 100x100 gives
        // scaleX 0.25 and scaleY 0.5. The else branch takes 0.25, giving a scaled height of 50 and
        // offsetY 25, with bars above and below.
        if (scaleX > scaleY) {
            // 缩放比例以高度为基准
            scale = scaleY
            val scaledWidth = srcWidth * scale
            val offsetX = (targetWidth - scaledWidth) / 2f
            dst.set(offsetX, 0f, offsetX + scaledWidth, targetHeight.toFloat())
        } else {
            // 缩放比例以宽度为基准
            scale = scaleX
            val scaledHeight = srcHeight * scale
            val offsetY = (targetHeight - scaledHeight) / 2f
            dst.set(0f, offsetY, targetWidth.toFloat(), offsetY + scaledHeight)
        }

        // 绘制缩放后的位图
        canvas.drawBitmap(bitmap, src, dst, null)

        return resultBitmap
    }


    /**
     * 调试用的位图输出入口，当前不做任何处理
     */
    @JvmStatic
    fun Bitmap?.debugToTestBitmap(context: Context,   name:String?=null) {
    }


    /**
     * 保存位图到指定文件
     *
     * @param file 要保存到的文件
     * @param format 保存图片的格式（默认 PNG）
     * @return 返回是否保存成功
     */
    fun saveBitmapToFile(bitmap: Bitmap, file: File, format: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG ): Boolean {
        // out is declared outside try so that finally can close it. It stays null if createNewFile
        // or opening the stream throws.
        var out: FileOutputStream? = null
        try {
            // 创建文件（如果文件不存在则新建）
            if (!file.exists()) {
                file.createNewFile()
            }
            out = FileOutputStream(file)
            // 将位图压缩保存到文件
            bitmap.compress(format, 100, out)
            out.flush()
            return true
        } catch (e: IOException) {
            e.printStackTrace()
            return false
        } finally {
            try {
                out?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }




    /**
     * 调整位图尺寸为指定尺寸，自动裁剪填充物确保比例一致
     *
     * @param bitmap 原始位图
     * @param targetWidth 目标宽度
     * @param targetHeight 目标高度
     * @return 调整并裁剪后的新位图
     */
    fun bitmapCenterCrop(
        bitmap: Bitmap,
        targetWidth: Int,
        targetHeight: Int
    ): Bitmap {
        // 获取原始位图的宽高
        val srcWidth = bitmap.width
        val srcHeight = bitmap.height

        // 获取原始图片的缩放比例，确保覆盖目标区域
        val scale: Float

        // 计算缩放比例，选择最大的缩放值
        val scaleX = targetWidth.toFloat() * 1.0f / srcWidth
        val scaleY = targetHeight.toFloat() *1.0f / srcHeight
        // The larger ratio makes the image cover both axes, so one axis overflows and is cut at
        // the bitmap edge. For example, 400x200 into 100x100 gives scale 0.5, a 200x100 image and
        // offsetX -50, trimming 50 pixels from each side.
        scale = Math.max(scaleX, scaleY)  // 使用最大的缩放比例，以确保填充整个区域

        // 计算缩放后的宽度和高度
        val scaledWidth = srcWidth * scale
        val scaledHeight = srcHeight * scale

        // 计算裁剪的偏移量（使图像居中）
        val offsetX = (targetWidth - scaledWidth) / 2f
        val offsetY = (targetHeight - scaledHeight) / 2f

        // 确定裁剪区域（dst矩形）
        val dst = RectF(offsetX, offsetY, offsetX + scaledWidth, offsetY + scaledHeight)

        // 定义源区域（无需裁剪）
        val src = Rect(0, 0, srcWidth, srcHeight)

        // 创建一个新的目标位图
        val resultBitmap = Bitmap.createBitmap(targetWidth, targetHeight, ARGB_8888)

        // 将图像绘制到目标位图中，裁剪不必要的部分
        val canvas = Canvas(resultBitmap)
        canvas.drawBitmap(bitmap, src, dst, null)  // 裁剪并绘制
        return resultBitmap
    }


    /**
     * 计算指定尺寸的内容按 centerInside 方式放入 parent 后的矩形
     */
    fun calculateCenterInsideRect(parent: Rect, contentWidth: Int, contentHeight: Int): Rect {
        val parentWidth = parent.width()
        val parentHeight = parent.height()
        // 取较小的缩放比例，使内容完整放入 parent
        var scale = parentWidth / contentWidth.toFloat()
        val scaleY = parentHeight / contentHeight.toFloat()
        if (scaleY < scale) {
            scale = scaleY
        }
        // toInt truncates, so the rectangle can be a pixel short of the exact fit. For example,
        // 300x200 content in a 100x100 parent at (10,10) gives scale 1/3 and size 100x66. The top
        // offset is 17, so the result is (10,27,110,93).
        val scaledWidth = (contentWidth * scale).toInt()
        val scaledHeight = (contentHeight * scale).toInt()
        val left = parent.left + ((parentWidth - scaledWidth) / 2f).toInt()
        val top = parent.top + ((parentHeight - scaledHeight) / 2f).toInt()
        return Rect(left, top, scaledWidth + left, scaledHeight + top)
    }




    /**
     * Blocks an IO-dispatcher thread on Glide's future until the image is decoded at its original
     * size. Memory and disk caching are skipped, so each call loads afresh. Any exception is
     * logged and replaced by a blank, transparent 100x100 bitmap, so callers get a bitmap instead
     * of an error.
     */
    suspend fun getBitmap(context: Context, uri: Uri): Bitmap {
        return withContext(Dispatchers.IO) {
            try {
                Glide.with(context)
                    .asBitmap()
                    .load(uri)
                    .skipMemoryCache(true)  // 禁用内存缓存
                    .diskCacheStrategy(DiskCacheStrategy.NONE)  // 禁用磁盘缓存
                    .submit().get()
            } catch (e: Exception) {
                e.printStackTrace()
                // 出错时返回一个空位图或者默认的占位图像
                Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
            }
        }
    }

    /**
     * Behaves like the Uri overload, except that the source is a string for Glide to resolve, such
     * as a URL or file path.
     */
    suspend fun getBitmap(context: Context, url: String): Bitmap {
        return withContext(Dispatchers.IO) {
            try {
                Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .skipMemoryCache(true)  // 禁用内存缓存
                    .diskCacheStrategy(DiskCacheStrategy.NONE)  // 禁用磁盘缓存
                    .submit().get()
            } catch (e: Exception) {
                e.printStackTrace()
                // 出错时返回一个空位图或者默认的占位图像
                Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
            }
        }
    }


    /**
     * 以 centerCrop 方式将位图绘制到 canvas 上
     */
    fun drawBitmapCenterCrop(
        canvas: Canvas,
        bitmap: Bitmap,
        destRect: RectF  // 输出区域
    ) {
        // 获取原始图片的宽高比
        val srcWidth = bitmap.width.toFloat()
        val srcHeight = bitmap.height.toFloat()
        val destWidth = destRect.width()  // 输出区域的宽度
        val destHeight = destRect.height()  // 输出区域的高度

        // 计算原始图片的宽高比和输出区域的宽高比
        val srcAspectRatio = srcWidth / srcHeight
        val destAspectRatio = destWidth / destHeight

        // 创建变换矩阵
        val matrix = Matrix()

        // 根据宽高比调整图片缩放比例
        if (srcAspectRatio > destAspectRatio) {
            // 如果原图比较宽，按高度缩放
            val scale = destHeight / srcHeight
            matrix.postScale(scale, scale)

            // 计算裁剪偏移
            val scaledWidth = srcWidth * scale
            val offsetX = (scaledWidth - destWidth) / 2f
            matrix.postTranslate(-offsetX, 0f)
        } else {
            // 如果原图比较窄，按宽度缩放
            val scale = destWidth / srcWidth
            matrix.postScale(scale, scale)

            // 计算裁剪偏移
            val scaledHeight = srcHeight * scale
            val offsetY = (scaledHeight - destHeight) / 2f
            matrix.postTranslate(0f, -offsetY)
        }

        // 平移到输出区域的位置
        matrix.postTranslate(destRect.left, destRect.top)

        // 将变换后的图片绘制到输出区域
        canvas.save()
        canvas.clipRect(destRect)
        canvas.drawBitmap(bitmap, matrix, null)
        canvas.restore()
    }


    /**
     * 计算 Bitmap 在绘制区域内居中显示时的矩形
     *
     * @param bitmap 原始位图
     * @param drawRect 绘制区域（目标矩形）
     * @param resultRect 绘制后的实际矩形（包含绘制的 Bitmap 的边界）
     */
    fun drawBitmapCenterInsideRectF(
        bitmap:Bitmap,
        drawRect: RectF,
        resultRect: RectF
    ) {
        // 获取绘制区域的宽高
        val targetWidth = drawRect.width()
        val targetHeight = drawRect.height()

        // 获取原始位图的宽高
        val srcWidth:Int = bitmap.getWidth()
        val srcHeight:Int = bitmap.getHeight()

        var scaledLeft = 0f
        var scaledTop = 0f
        var scaledRight = 0f
        var scaledBottom = 0f

        // 按比例缩放原图并居中填充
        val scaleX = targetWidth * 1.0f / srcWidth
        val scaleY = targetHeight * 1.0f / srcHeight

        // Applies the same fit-inside rule as bitmapCenterInside, but offsets the result by
        // drawRect's origin and writes it into the caller's resultRect instead of drawing. For
        // example, a 200x100 bitmap in (10,10,110,110) gives scaleX 0.5 and scaleY 1.0. The width
        // branch takes 0.5, and offsetY 25 gives (10,35,110,85).
        if (scaleX > scaleY) {
            // 高度基准缩放
            val scale: Float = scaleY
            val scaledWidth = srcWidth * scale
            val offsetX = (targetWidth - scaledWidth) / 2f

            scaledLeft = drawRect.left + offsetX
            scaledTop = drawRect.top
            scaledRight = scaledLeft + scaledWidth
            scaledBottom = scaledTop + srcHeight * scale
        } else {
            // 宽度基准缩放
            val scale = scaleX
            val scaledHeight = srcHeight * scale
            val offsetY = (targetHeight - scaledHeight) / 2f

            scaledLeft = drawRect.left
            scaledTop = drawRect.top + offsetY
            scaledRight = scaledLeft + srcWidth * scale
            scaledBottom = scaledTop + scaledHeight
        }

        // 设置结果矩形
        resultRect.set(scaledLeft, scaledTop, scaledRight, scaledBottom)

    }




    /**
     * Returns where rectDraw's shape, scaled to cover rect, would sit. The offsets are relative to
     * rect's own top-left corner, since rect.left and rect.top are never added. For example, rect
     * 100x100 and rectDraw 50x25 give scales 2 and 4, so the scale is 4. The size is then 200x100,
     * giving (-50, 0, 150, 100).
     */
    fun rectCenterCrop(
        rect: RectF,
        rectDraw: RectF,
    ): RectF {
        // 计算原图在目标区域的缩放比例
        val scaleX = rect.width()*1.0f / rectDraw.width()
        val scaleY = rect.height()*1.0f / rectDraw.height()

        // 计算缩放比例，选择最大的缩放值
        val scale = Math.max(scaleX, scaleY)  // 使用最大的缩放比例，以确保填充整个区域

        // 计算缩放后的宽度和高度
        val scaledWidth = rectDraw.width()*1.0f * scale
        val scaledHeight = rectDraw.height()*1.0f * scale

        // 计算裁剪的偏移量（使图像居中）
        val offsetX = (rect.width()- scaledWidth) / 2f
        val offsetY = (rect.height()- scaledHeight) / 2f

         val dst = RectF(offsetX, offsetY, offsetX + scaledWidth, offsetY + scaledHeight)
         return dst
    }


    /**
     * Scales each axis on its own, so the aspect ratio changes unless newWidth and newHeight keep
     * the source proportions. The true flag turns on filtering for smoother results.
     */
    fun zoomImg(bm: Bitmap, newWidth: Int, newHeight: Int): Bitmap {
        // 获得图片的宽高
        val width = bm.width
        val height = bm.height
        // 计算缩放比例
        val scaleWidth = (newWidth.toFloat() / width)
        val scaleHeight = (newHeight.toFloat() / height)
        // 取得想要缩放的matrix参数
        val matrix = Matrix()
        matrix.postScale(scaleWidth, scaleHeight)
        // 得到新的图片
        val newbm = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true)
        return newbm
    }
    /**
     * Only shrinks. When either side exceeds max, both sides are divided by longEdge/max, so the
     * long edge becomes max and the proportions hold. Smaller images are returned unchanged as the
     * same object. For example, 4000x3000 with max 1000 gives scale 4.0 and a new size of
     * 1000x750.
     */
    suspend fun zoomImgMax(context:Context, bitmap: Bitmap, max: Int): Bitmap {
        // 计算缩放比例，使图片的长边为 max
        if (bitmap.width > max || bitmap.height > max) {
            val scale = (if (bitmap.width > bitmap.height) bitmap.width else bitmap.height) / max.toDouble()
            val newSize = Pair((bitmap.width / scale).toInt(), (bitmap.height / scale).toInt())
            val newWidth = newSize.first
            val newHeight = newSize.second
            // 缩放图片
            val newbm = zoomImg(bitmap, newWidth, newHeight)
            return newbm
        }
        return bitmap
    }

}
