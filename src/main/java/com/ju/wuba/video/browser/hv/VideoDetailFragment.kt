/*
 * Plays one hot video passed in through the fragment arguments, drawing it into the binding's
 * surface view with a first-frame image and a Lottie loading view. init reads the video,
 * onLazyLoad starts the first load, and onPause or onStop pause the player and set resumeNeeded.
 * onResume then loads the same video again and clears the flag. onDestroy clears the player, and
 * the video and the resume flag are the state these callbacks share.
 */
package com.ju.wuba.video.browser.hv

import android.os.Build
import android.os.Bundle
import android.view.SurfaceView
import android.widget.ImageView
import androidx.annotation.OptIn
import androidx.fragment.app.viewModels
import androidx.media3.common.util.UnstableApi
import app.ads.ActionClickListener
import com.ju.wuba.video.browser.databinding.FragmentLockVideoDetailBinding
import com.ju.wuba.video.browser.hv.bean.HotVideoResource
import com.ju.wuba.video.browser.hv.vm.HotVideoViewModel
import com.ju.wuba.video.browser.ui.base.BaseLazyFragment
import app.hotvideo.VideoPlayerHost
import java.lang.ref.WeakReference

class VideoDetailFragment : BaseLazyFragment<FragmentLockVideoDetailBinding>() {

    companion object {
        /**
         * The argument key must match the one read back in init, or video stays null and nothing
         * plays.
         */
        fun newInstance(bean: HotVideoResource) = VideoDetailFragment().apply {
            arguments = Bundle().apply {
                putParcelable("ext_hot_video_bean", bean)
            }
        }
    }

    private val viewModel: HotVideoViewModel by viewModels()

    /**
     * Lazy, so one player instance is created on first use and reused by every lifecycle callback
     * until onDestroy clears it.
     */
    private val player by lazy { VideoPlayerHost() }

    /**
     * Each access wraps the current binding's view in a new WeakReference, holding null once the
     * binding is gone.
     */
    val imageView: WeakReference<ImageView?>
        get() = WeakReference(binding?.ivResource)

    val surfaceView: WeakReference<SurfaceView?>
        get() = WeakReference(binding?.playerSource)

    /**
     * Stays null until init reads the arguments, and every load call is skipped while it is null.
     */
    private var video: HotVideoResource? = null

    // Set when playback was paused, so the video is loaded again on resume
    private var resumeNeeded = false

    override fun onDestroy() {
        super.onDestroy()
        player.clearAll()
    }

    /**
     * The first load happens here rather than in init, which relies on init having already set
     * video.
     */
    override fun onLazyLoad() {
        super.onLazyLoad()
        video?.let {
            player.load(
                it.resource,
                it.firstFrame,
                surfaceView,
                imageView,
                binding?.lottieLoading
            )
        }
    }

    override fun onPause() {
        super.onPause()
        player.pause()
        resumeNeeded = true
    }

    override fun onResume() {
        super.onResume()
        // A pause followed by a stop sets the flag twice, but resume still reloads only once
        // because the flag is cleared afterwards.
        if (resumeNeeded) {
            video?.let {
                player.load(
                    it.resource,
                    it.firstFrame,
                    surfaceView,
                    imageView,
                    binding?.lottieLoading
                )
            }
            // Cleared even when video is null, so a later resume does not retry.
            resumeNeeded = false
        }
    }

    override fun onStop() {
        super.onStop()
        player.pause()
        resumeNeeded = true
    }

    @OptIn(UnstableApi::class)
    override fun FragmentLockVideoDetailBinding.init(savedInstanceState: Bundle?) {
        // On API 33 and above the typed getParcelable is used; older versions use the deprecated
        // call with a safe cast that yields null for any other type.
        video = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(
                "ext_hot_video_bean",
                HotVideoResource::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable("ext_hot_video_bean") as? HotVideoResource
        }

        this@VideoDetailFragment.binding?.playerSource?.setOnClickListener(ActionClickListener(1))
    }

}
