/*
 * Shows one of two image slots in a feedback chat row and fills it from a URL. The image is first
 * decoded to a bitmap to learn its aspect ratio. It is then loaded again, sized to 120dp wide with
 * a height that keeps that ratio, center-cropped and rounded by 12dp.
 */
package feedback.photo

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import app.util3.getDp
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.feedback.adapter.FeedBackChatAdapter
import com.ju.wuba.video.browser.u.visible
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

internal suspend fun photoLoadCoroutine(index: Int, holder: QuickViewHolder, adapter: FeedBackChatAdapter, url: String) {
    // Makes the slot visible and starts Glide on the main thread, running at once if already
    // there.
    withContext(Dispatchers.Main.immediate) {
        // Index 0 uses the first slot; every other index uses the second.
        if (index == 0) {
            holder.getView<View>(R.id.iv_image_one).visible()
        }else{
            holder.getView<View>(R.id.iv_image_two).visible()
        }

        adapter.glide.asBitmap()
            .load(url)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    val w = resource.width
                    val h = resource.height
                    // A 400×300 bitmap gives 0.75, so the slot is 120dp wide and 90dp tall.
                    val ratio: Float = h.toFloat() / w

                    adapter.glide.load(resource)
                        .override(getDp(120).toInt(), (getDp(120) * ratio).toInt())
                        .transform(CenterCrop(), RoundedCorners(getDp(12).toInt()))
                        .into(holder.getView<ImageView>(if (index == 0) R.id.iv_image_one else R.id.iv_image_two))
                }

                // The bitmap is not kept by this target, so there is nothing to release.
                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }
}
