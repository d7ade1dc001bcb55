/*
 * Shows progress for converting one media item to the format passed in arguments. On first view
 * creation it asks the activity-scoped view model to convert the media's uri. Progress updates
 * drive the title and bar, clamped to 0–100. A new conversionResult sets them to 100% and shows a
 * success or failure toast.
 */
package com.selneno.video.conversion.dialog

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.ju.wuba.video.browser.baselib.album.data.AlbumMedia
import com.ju.wuba.video.browser.baselib.base.BaseSimpleDialogFragment
import com.selneno.video.conversion.R
import com.selneno.video.conversion.databinding.ConversionDialogVideoConversionProgressBinding
import com.selneno.video.conversion.vm.VideoConversionViewModel
import kotlinx.coroutines.launch

class VideoConvertProgressDialog : BaseSimpleDialogFragment<ConversionDialogVideoConversionProgressBinding>() {

    companion object ProgressDialogFactory {

        const val DEFAULT_PROGRESS = 0

        /**
         * A null media still builds the dialog, but onViewCreated then starts no conversion
         * because it finds no uri.
         */
        fun newInstance(media: AlbumMedia?, mediaFormat: String): VideoConvertProgressDialog {
            val dialog = VideoConvertProgressDialog()
            val args = Bundle()
            args.putParcelable("media", media)
            args.putString("format", mediaFormat)
            dialog.arguments = args
            return dialog
        }
    }

    var media: AlbumMedia? = null
    private val mFormat: String? by lazy {
        arguments?.getString("format")
    }
    /**
     * Scoped to the host activity, so the view model and its LiveData outlive this dialog.
     */
    private val viewModel by activityViewModels<VideoConversionViewModel>()

    // API 33 起使用带类型的 getParcelable
    private fun getMediaArgument(key: String): AlbumMedia? {
        val args = arguments ?: return null
        // API 33 and above use the typed overload. Older versions cast and yield null when the
        // stored Parcelable is not an AlbumMedia.
        return if (Build.VERSION.SDK_INT >= 33) {
            args.getParcelable(key, AlbumMedia::class.java)
        } else {
            @Suppress("DEPRECATION")
            args.getParcelable<Parcelable>(key) as? AlbumMedia
        }
    }

    override fun build(savedInstanceState: Bundle?) {
        onView {
            media = getMediaArgument("media")
            binding?.ivConvertClose?.setOnClickListener {
                dismiss()
            }
            Log.i("Convert", "build: $media : $mFormat")

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // LiveData delivers its current value as soon as a new observer is added. Capturing it
        // first lets the identity check skip a result left from an earlier conversion, while a
        // newly posted result object passes.
        val earlierResult = viewModel.conversionResult.value
        viewModel.conversionResult.observe(viewLifecycleOwner) { convertResult ->
            Log.i("Convert", "the convertResult is $convertResult")
            if (convertResult === earlierResult) return@observe
            binding?.tvProgressTitle?.text = getString(R.string.conversion_progress_title, "100%")
            binding?.progressBar?.setProgress(100)
            Toast.makeText(requireContext() ,if (convertResult.success) "导出成功" else "导出失败" , Toast.LENGTH_SHORT  ).show()
        }
        viewModel.progress.observe(viewLifecycleOwner) { progress ->
            Log.i("Convert", "the progress is $progress ")
            // Clamping keeps the bar in range, for example 130 shows as 100% and -5 as 0%.
            val currentProgress = progress!!.coerceIn(0, 100)
            binding?.apply {
                tvProgressTitle.text = getString(R.string.conversion_progress_title, "$currentProgress%")
                progressBar.progress = currentProgress
            }
        }
        binding?.ivConvertClose?.setOnClickListener {
            dismiss()
        }
        // A new conversion starts when the view is first created, not after recreation.
        if (savedInstanceState == null) lifecycleScope.launch {
            val albumMedia = getMediaArgument("media")
            // A missing format becomes an empty string and is passed on unchanged.
            val targetPath = arguments?.getString("format") ?: ""
            // Without media or a uri nothing starts, and the dialog keeps its initial state.
            val uri = albumMedia?.uri() ?: return@launch

            viewModel.startConversion(requireContext(), uri, targetPath)
        }

    }

}
