/*
 * Shows one imported media item as a preview page, chosen by tab name and position from the
 * activity-scoped ImportMediaViewModel. newInstance packs type, tab name and position into the
 * arguments bundle, and the lazy properties read them back on first access. init sets the
 * video-only views, then refills the title, thumbnail and play listener each time the import data
 * emits. Every pause runs release, and the PlaybackHolder's cover state decides what
 * updatePreviewVisibility shows.
 */
package com.ju.wuba.video.browser.privacy.fragment

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.eventFlow
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.ju.wuba.video.browser.databinding.FragmentPreviewImportPageBinding
import com.ju.wuba.video.browser.privacy.vm.ImportMediaViewModel
import com.ju.wuba.video.browser.ui.base.BaseFragment
import kotlinx.coroutines.launch
import app.datastore.Logger2
import playback.PlayClickListener
import playback.PlaybackHolder

class PreviewImportPageFragment :
    BaseFragment<FragmentPreviewImportPageBinding>() {

    private val tabNameDelegate = lazy { this.arguments?.getString(EXT_NAME) }
    /**
     * Null when the fragment has no arguments; with arguments, a missing key gives 0.
     */
    private val positionDelegate = lazy { this.arguments?.getInt(EXT_POSITION, 0) }
    private val typeDelegate = lazy { this.arguments?.getString("type") }

    val tabName by tabNameDelegate
    val position by positionDelegate
    val type by typeDelegate
    /**
     * True only when the "type" argument is exactly the text "EXT_VIDEO".
     */
    val isVideo: Boolean by lazy { type == EXT_VIDEO }

    private val viewModel by activityViewModels<ImportMediaViewModel>()
    internal val playback = PlaybackHolder()

    companion object {
        const val TAG = "PreviewImportPageFragment"
        private const val EXT_NAME = "EXT_NAME"
        private const val EXT_POSITION = "EXT_POSITION"
        private const val EXT_VIDEO = "EXT_VIDEO"

        fun newInstance(type: String, tabName: String, position: Int): PreviewImportPageFragment {
            val bundle = Bundle()
            bundle.putString("type", type)
            bundle.putString(EXT_NAME, tabName)
            bundle.putInt(EXT_POSITION, position)
            return PreviewImportPageFragment().apply { arguments = bundle }
        }
    }

    // The preview cover is hidden only while a video's cover is not shown.
    fun FragmentPreviewImportPageBinding.updatePreviewVisibility() {
        val isPlaying = playback.isCoverVisible()
        // For a video whose cover is showing, everything stays visible and the play button shows;
        // once the cover is gone, the image and meta overlay are GONE. A non-video keeps them
        // visible with no play button.
        val shouldHideMedia = !isPlaying && isVideo

        val mediaVisibility = if (shouldHideMedia) View.GONE else View.VISIBLE
        ivPreview.visibility = mediaVisibility

        previewBottomScrim.visibility = mediaVisibility
        layoutPreviewMeta.visibility = mediaVisibility

        btnPlay.isVisible = mediaVisibility == View.VISIBLE && isVideo
    }

    fun release() {
        playback.releasePlayback()
        binding {
            if (isVideo) {
                playerShell.release()
                // Runs after releasePlayback, so visibility is worked out from the holder's state
                // after release.
                updatePreviewVisibility()
            }
        }
        Logger2.debug(TAG, "release $position")
    }

    override fun FragmentPreviewImportPageBinding.init(savedInstanceState: Bundle?) {
        btnPlay.isVisible = isVideo
        playerShell.isVisible = isVideo

        tvPreviewHint.isVisible = isVideo
        tvPreviewSource.isVisible = isVideo

        updatePreviewVisibility()
        viewModel.importMediaDates.observe(this@PreviewImportPageFragment) {
            // Takes the first tab whose name matches; if no tab matches, this is null and the
            // update is skipped.
            val datas = it.tabs.firstOrNull { it.tabName == tabName }?.tabDates
            // With 3 items, position 3 fails this check and the page keeps its earlier content.
            if (datas == null || position == null || position!! >= datas.size) {
                return@observe
            }

            val media = datas[position!!]
            // A blank modified name falls back to the original name.
            val name = media.modifiedName.ifBlank { media.name }
            tvPreviewTitle.text = name

            Glide.with(ivPreview)
                .load(media.uri())
                .into(ivPreview)

            btnPlay.setOnClickListener(PlayClickListener(this@PreviewImportPageFragment, this, name, media, 1))
        }

        // Release playback whenever the page is paused.
        lifecycleScope.launch {
            lifecycle.eventFlow.collect {
                // The catch sits inside collect, so a failing release is logged and later
                // lifecycle events are still handled.
                try {
                    when (it) {
                        Lifecycle.Event.ON_PAUSE -> release()
                        else -> {}
                    }
                } catch (e: Throwable) {
                    Logger2.error(TAG, "播放错误", e)
                }
            }
        }
    }
}
