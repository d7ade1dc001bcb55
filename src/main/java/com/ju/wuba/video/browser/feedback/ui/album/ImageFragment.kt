/*
 * Shows one image in the preview pager, stretched to the screen width with its aspect ratio kept.
 * newInstance stores the media uri under "url", and onCreate reads it back into uri. onCreateView
 * keeps the binding so the Glide callback can resize ivImage once the image has loaded. If no uri
 * was given, nothing is loaded and the view stays empty.
 */
package com.ju.wuba.video.browser.feedback.ui.album

import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bumptech.glide.request.target.CustomTarget as ResourceTarget
import com.bumptech.glide.request.transition.Transition as ResourceTransition
import com.bumptech.glide.Glide
import com.ju.wuba.video.browser.databinding.FragmentImagePreviewBinding
import com.ju.wuba.video.browser.feedback.data.LocalMedia
import com.ju.wuba.video.browser.u.getScreenWidth

class ImageFragment : Fragment() {
    private var uri: Uri? = null

    private var binding: FragmentImagePreviewBinding? = null

    companion object {
        fun newInstance(localMedia: LocalMedia): ImageFragment {
            val fragment = ImageFragment()
            val bundle = Bundle()
            bundle.putParcelable("url", localMedia.uri)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments survive recreation, so uri is restored from them rather than from saved state.
        arguments?.let {
            uri = it.getParcelable("url")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentImagePreviewBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        //图片自适应处理
        uri?.let {
            // Glide.with(this) ties the load to the fragment's lifecycle. A custom target is used
            // so the view can be sized from the loaded drawable before it is shown.
            Glide.with(this).load(it).centerInside()
                .into(object : ResourceTarget<Drawable>() {
                    override fun onResourceReady(
                        drawable: Drawable,
                        transition: ResourceTransition<in Drawable>?,
                    ) {
                        val w = drawable.intrinsicWidth
                        val h = drawable.intrinsicHeight
                        // Height-to-width ratio. For example, a 1000×500 image on a 1080-wide
                        // screen gives 0.5, so newH is 540.
                        val scale = h.toFloat() / w.toFloat()
                        val newH = (getScreenWidth() * scale).toInt()
                        val layoutParams = binding!!.ivImage.layoutParams
                        // The width is always the screen width and the height follows the ratio,
                        // so the view's box matches the image's proportions.
                        layoutParams.width = getScreenWidth()
                        layoutParams.height = newH
                        binding!!.ivImage.layoutParams = layoutParams
                        binding!!.ivImage.setImageDrawable(drawable)
                    }

                    // Does nothing, so ivImage keeps the drawable it was last given.
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
        }
    }
}
