/*
 * Shows one wallpaper image full screen. newInstance packs the WallpaperResource into the fragment
 * arguments under a fixed key, and init reads it back. Glide then loads its source into the image
 * view, and a LoadingIndicatorListener watches that request.
 */
package com.ju.wuba.video.browser.wallpaper

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.ju.wuba.video.browser.databinding.FragmentWallpaperImgDetailBinding
import com.ju.wuba.video.browser.ui.base.BaseFragment
import com.ju.wuba.video.browser.wallpaper.data.WallpaperResource
import com.ju.wuba.video.browser.wallpaper.vm.WallpaperViewModel
import loading.LoadingIndicatorListener

class ImageDetailFragment : BaseFragment<FragmentWallpaperImgDetailBinding>() {


    private val viewModel: WallpaperViewModel by viewModels()

    var wallpaper: WallpaperResource? = null

    override fun FragmentWallpaperImgDetailBinding.init(bundle: Bundle?) {
        // The key must match the one written in newInstance. If the arguments are missing,
        // wallpaper stays null and a null source is passed to Glide.
        wallpaper = arguments?.getParcelable("ext_wallpaper_bean")
        binding?.ivResource?.let {
            Glide.with(requireContext())
                .load(wallpaper?.source)
                .addListener(LoadingIndicatorListener(binding?.lottieLoading))
                .into(it)
        }
        binding?.ivResource?.setOnClickListener { }
    }

    companion object {

        /**
         * Arguments set here are kept when the system recreates the fragment, which constructor
         * parameters would not be.
         */
        fun newInstance(bean: WallpaperResource): ImageDetailFragment {
            val bundle = Bundle().apply {
                putParcelable("ext_wallpaper_bean", bean)
            }

            return ImageDetailFragment().apply {
                arguments = bundle
            }
        }

    }

}
