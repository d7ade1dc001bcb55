/*
 * Ties a Lottie loading view to one Glide request: building the listener shows the view, and
 * either outcome hides it again.
 */
package loading

import android.graphics.drawable.Drawable
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Shows the loading animation while Glide fetches a picture and hides it once the picture is in
 * (or failed); Glide still puts the result on its target.
 */
class LoadingIndicatorListener(private val loadingView: LottieAnimationView?) : RequestListener<Drawable> {

    /**
     * Runs at construction, so the spinner appears when the listener is created; a null view makes
     * every step do nothing.
     */
    init {
        loadingView?.visibility = View.VISIBLE
        loadingView?.playAnimation()
    }

    private fun hideLoading() {
        loadingView?.cancelAnimation()
        loadingView?.visibility = View.GONE
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        hideLoading()
        // false lets Glide go on with its usual failure handling.
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        hideLoading()
        // false lets Glide set the drawable on the target.
        return false
    }
}
