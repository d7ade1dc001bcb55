/*
 * Plays one wallpaper video in a loop. newInstance stores the WallpaperResource in the arguments,
 * and init shows its preview image through Glide. init then builds an ExoPlayer, binds it to the
 * player view and starts the source URI. A listener hides the preview once the player reaches the
 * ready state, so the still image covers the view until video can show. The lifecycle overrides
 * share the player field: they pause it on pause and stop, may restart it on resume, and release
 * it on destroy.
 */
package com.ju.wuba.video.browser.wallpaper

import android.os.Bundle
import androidx.annotation.OptIn
import androidx.fragment.app.viewModels
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import com.bumptech.glide.Glide
import com.ju.wuba.video.browser.databinding.FragmentWallpaperVideoDetailBinding
import com.ju.wuba.video.browser.u.gone
import com.ju.wuba.video.browser.ui.base.BaseFragment
import com.ju.wuba.video.browser.wallpaper.data.WallpaperResource
import com.ju.wuba.video.browser.wallpaper.vm.WallpaperViewModel
import loading.LoadingIndicatorListener

class VideoDetailFragment : BaseFragment<FragmentWallpaperVideoDetailBinding>() {


    private val viewModel: WallpaperViewModel by viewModels()

    var wallpaper: WallpaperResource? = null

    var player: ExoPlayer? = null

    @OptIn(UnstableApi::class)
    override fun FragmentWallpaperVideoDetailBinding.init(bundle: Bundle?) {

        wallpaper = arguments?.getParcelable("ext_wallpaper_bean")

        binding?.ivResource?.let {
            Glide.with(requireContext())
                .load(wallpaper?.preview)
                .addListener(LoadingIndicatorListener(binding?.lottieLoading))
                .into(it)
        }

        // Releases a player left by an earlier init call, so running init twice does not leave the
        // old instance holding its resources.
        player?.release()
        player = ExoPlayer.Builder(requireContext())
            .build()
        binding?.playerSource?.let {
            it.player = player
            // REPEAT_MODE_ALL loops the single item, so the video restarts at its end instead of
            // reaching the ended state.
            player?.repeatMode = ExoPlayer.REPEAT_MODE_ALL

            // Calling toString on a null source gives the text "null", so a missing wallpaper
            // still builds a MediaItem here rather than throwing.
            val mediaItem = MediaItem.fromUri(wallpaper?.source.toString())
            player?.setMediaItem(mediaItem)
            player?.prepare()
            player?.play()
            player?.playWhenReady = true


            player?.addListener(object : Player.Listener {
                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                    // Hide the preview image once the video is ready to play
                    if (playbackState == Player.STATE_READY) {
                        binding?.ivResource?.gone()
                    }
                }

                override fun onPlayerError(error: PlaybackException) {
                }
            })
        }


        binding?.playerSource?.setOnClickListener {

        }


    }


    companion object {

        fun newInstance(bean: WallpaperResource): VideoDetailFragment {
            val bundle = Bundle().apply {
                putParcelable("ext_wallpaper_bean", bean)
            }

            return VideoDetailFragment().apply {
                arguments = bundle
            }
        }

    }

    /**
     * The player is created in init, which releases any earlier one, and is otherwise released
     * only here. Until then it keeps its decoder and
     * network resources.
     */
    override fun onDestroy() {
        super.onDestroy()

        player?.release()
    }

    /**
     * onStop pauses the player again; a second pause on a player that is already paused changes
     * nothing.
     */
    override fun onPause() {
        super.onPause()
        try {
            player?.pause()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            // Restarts only when media is ready and play was turned off, as pause does. In the
            // idle or buffering states, nothing is called.
            if (player?.playbackState == ExoPlayer.STATE_READY && player?.playWhenReady == false) {
                player?.play()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun onStop() {
        super.onStop()
        try {
            player?.pause()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
