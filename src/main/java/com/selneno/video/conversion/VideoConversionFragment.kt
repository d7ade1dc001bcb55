/*
 * Fragment that wires a format grid and the pick, preview and import controls to a view model.
 * Clicks go to ActionClickListener with an action number, picker results and grid taps go to
 * MediaResultListener, and LiveData observers push the chosen video and format back into the
 * views.
 */
package com.selneno.video.conversion

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.AndroidViewModel
import androidx.recyclerview.widget.GridLayoutManager
import com.ju.wuba.video.browser.baselib.album.BaseMediaActivity
import com.ju.wuba.video.browser.baselib.base.BaseFragment
import com.ju.wuba.video.browser.baselib.dialog.LoadingDialog
import com.selneno.video.conversion.adapter.VideoConvertFormatAdapter
import com.selneno.video.conversion.databinding.ConversionFragmentVideoConversionBinding
import com.selneno.video.conversion.vm.VideoConversionViewModel
import conversion.ui.ActionClickListener
import conversion.ui.FormatSelectionBinder
import conversion.ui.MediaResultListener
import conversion.ui.MediaSelectionBinder
import format.ConvertFormat

/**
 * 视频格式转换: pick a local video, pick an output format, then preview the video or export it
 * in that format (the export runs in VideoConversionProgressActivity).
 */
class VideoConversionFragment :
    BaseFragment<ConversionFragmentVideoConversionBinding, AndroidViewModel>() {

    /** The chosen video and format; scoped to this fragment. */
    internal val viewModel: VideoConversionViewModel by viewModels()

    /**
     * Lazy, so it is created on first access, which happens in init.
     */
    internal val adapter by lazy { VideoConvertFormatAdapter() }

    /** Shown while the picked video is copied for the preview; built on first use. */
    internal val loadingDialogDelegate = lazy { LoadingDialog.newInstance() }

    /** Registered at construction, as activity result launchers must be. */
    private val pickerLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        MediaResultListener(this)
    )

    /**
     * No arguments are read; newInstance passes an empty Bundle.
     */
    override fun onBundle(bundle: Bundle) {
    }

    override fun init(savedInstanceState: Bundle?) {
        // binding is nullable, so each call is skipped while it is null.
        binding?.toolbar?.setNavigationOnClickListener { requireActivity().finish() }
        // Three columns, so the six formats fill two rows.
        binding?.rvFormatList?.layoutManager = GridLayoutManager(requireContext(), 3)
        binding?.rvFormatList?.adapter = adapter
        // Each extension string becomes a ConvertFormat item, in list order.
        adapter.submitList(FORMATS.map { ConvertFormat(it) })
        // A second MediaResultListener instance, separate from the one the picker launcher uses.
        adapter.setOnItemClickListener(MediaResultListener(this))
        // The number selects the action: 0 is shared by the empty panel and the import-video
        // frame, so both act alike, while 1, 2 and 3 each go to their own view.
        binding?.flEmptyStatus?.setOnClickListener(ActionClickListener(this, 0))
        binding?.flImportVideo?.setOnClickListener(ActionClickListener(this, 0))
        binding?.ivVideoClean?.setOnClickListener(ActionClickListener(this, 1))
        binding?.tvPreview?.setOnClickListener(ActionClickListener(this, 2))
        binding?.tvImport?.setOnClickListener(ActionClickListener(this, 3))
    }

    override fun createObserver() {
        // The observers are tied to the view's lifecycle, so they stop when the view is destroyed
        // and are not doubled when the view is rebuilt.
        viewModel.selectedMedia.observe(viewLifecycleOwner, MediaSelectionBinder(this)::invoke)
        viewModel.selectedFormat.observe(viewLifecycleOwner, FormatSelectionBinder(this)::invoke)
    }

    /** 选择本地视频 */
    fun openVideoPicker() {
        pickerLauncher.launch(BaseMediaActivity.start(requireContext(), "EXT_VIDEO", 1))
    }

    internal fun dismissLoading() {
        // isInitialized avoids building a dialog only to dismiss it, isAdded skips a dialog that
        // is not shown, and dismissAllowingStateLoss works even after state has been saved.
        if (loadingDialogDelegate.isInitialized() && loadingDialogDelegate.value.isAdded) {
            loadingDialogDelegate.value.dismissAllowingStateLoss()
        }
    }

    companion object {
        /** The output formats VideoBatchConverter has an FFmpeg command for. */
        private val FORMATS = listOf("mp4", "mov", "mkv", "avi", "wmv", "mpg")

        fun newInstance(): VideoConversionFragment {
            val fragment = VideoConversionFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }
}
