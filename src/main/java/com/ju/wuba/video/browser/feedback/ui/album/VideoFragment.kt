/*
 * Previews one video: a cover image in ivVideoPreview and playback of the uri in videoView.
 * newInstance stores the uri under "url" and a thumbnail path under "thumbNailPath", and onCreate
 * keeps only the uri. Playback follows the lifecycle: onResume starts it, onPause stops and
 * rewinds it and shows the cover again, and onDestroyView suspends the player.
 * VideoPreparedListener handles what happens once the video is ready, and it receives this
 * fragment and its binding.
 */
package com.ju.wuba.video.browser.feedback.ui.album

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.feedback.album.VideoPreparedListener
import com.bumptech.glide.Glide
import com.ju.wuba.video.browser.databinding.FragmentVideoPreviewBinding
import com.ju.wuba.video.browser.feedback.data.LocalMedia

class VideoFragment : Fragment() {
    private var uri: Uri? = null

    private var binding: FragmentVideoPreviewBinding? = null

    companion object {
        fun newInstance(localMedia: LocalMedia): VideoFragment {
            val fragment = VideoFragment()
            val bundle = Bundle().apply {
                putParcelable("url",localMedia.uri)
                putString("thumbNailPath",localMedia.videoThumbPath)
            }
            fragment.arguments=bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            uri = it.getParcelable("url")
            it.getString("thumbNailPath")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentVideoPreviewBinding.inflate(inflater,container,false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Suspending releases the VideoView's player when the view goes away.
        binding!!.videoView.suspend()
    }

    override fun onPause() {
        super.onPause()
        val videoView = binding!!.videoView
        // Only a playing video is paused and rewound, but the cover is shown again in every case.
        if (videoView.isPlaying) {
            videoView.pause()
            // Rewinding means the next onResume starts the video from the beginning.
            videoView.seekTo(0)
        }
        binding!!.ivVideoPreview.visibility = View.VISIBLE
    }

    override fun onResume() {
        super.onResume()
        // If the video is not prepared yet, VideoView remembers the start request and begins
        // playing once preparation finishes.
        binding!!.videoView.start()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.apply {
            //封面显示
            Glide.with(requireContext())
                .load(uri)
                .into(ivVideoPreview)
            // The listener is set before setVideoURI so that it is in place when the preparation
            // started by setVideoURI completes.
            videoView.setOnPreparedListener(VideoPreparedListener(
                this@VideoFragment,binding!!
            ))
            videoView.setVideoURI(uri)
        }
    }
}
