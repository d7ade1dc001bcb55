/*
 * Shows one item from the activity-scoped import view model as a full-page preview, with play
 * controls only for videos. Arguments set by newInstance are read lazily, and position picks the
 * item from the shared localMedias list. The play button hands the item to a click listener
 * together with this fragment's playback helper. updatePreviewVisibility switches between the
 * cover image and the player based on the helper's cover state, and release tears playback down
 * and brings the cover back.
 */
package com.ju.wuba.video.browser.lv

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.eventFlow
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import app.datastore.Logger2
import playback.PlaybackHolder as PlaybackHelper
import playback.PlayClickListener as PreviewClickListener
import com.ju.wuba.video.browser.databinding.FragmentPreviewImportPageBinding
import com.ju.wuba.video.browser.privacy.vm.ImportMediaViewModel
import com.ju.wuba.video.browser.ui.base.BaseFragment
import kotlinx.coroutines.launch

class LocalVideoPreviewFragment : BaseFragment<FragmentPreviewImportPageBinding>() {
    /**
     * These lazies read arguments on first access, so they must not be used before arguments are
     * set; a missing or absent position falls back to 0.
     */
    private val tabNameLazy = lazy { arguments?.getString("EXT_NAME") }
    private val positionLazy = lazy { arguments?.getInt("EXT_POSITION", 0) ?: 0 }
    private val typeLazy = lazy { arguments?.getString("type") }
    /**
     * True only when type equals "EXT_VIDEO" exactly; a null or any other type makes the page
     * image-only.
     */
    private val videoFlagLazy = lazy { type == "EXT_VIDEO" }

    val position: Int by positionLazy
    val tabName: String? by tabNameLazy
    val type: String? by typeLazy
    val isVideo: Boolean by videoFlagLazy

    private val mediaViewModel: ImportMediaViewModel by activityViewModels()
    /**
     * Created per fragment instance; its cover state decides what updatePreviewVisibility shows.
     */
    internal val playbackHelper = PlaybackHelper()

    /* ---------- UI ---------- */

    override fun FragmentPreviewImportPageBinding.init(savedInstanceState: Bundle?) {

        // Hides video-only views for images; the updatePreviewVisibility call below may set
        // btnPlay again from the cover state.
        btnPlay.visibility = if (isVideo) View.VISIBLE else View.GONE
        playerShell.visibility = if (isVideo) View.VISIBLE else View.GONE
        tvPreviewHint.visibility = if (isVideo) View.VISIBLE else View.GONE
        tvPreviewSource.visibility = if (isVideo) View.VISIBLE else View.GONE

        playerShell.setOnCloseListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // Applied before any data arrives, so the first frame already matches the helper's state.
        updatePreviewVisibility(this)

        // Bound to the view lifecycle. An index past the end of the list, or a null list,
        // leaves the views unchanged until a later emission covers this position.
        mediaViewModel.localMedias.observe(viewLifecycleOwner) { data ->
            if (data == null || position >= data.size) {
                return@observe
            }
            val item = data[position]
            // A blank modifiedName falls back to name, e.g. modifiedName "" with name "a.mp4"
            // gives title "a.mp4".
            val title = item.modifiedName.ifBlank { item.name }

            tvPreviewTitle.text = title

            Glide.with(ivPreview)
                .load(item.uri())
                .into(ivPreview)

            // Replaced on every emission so the listener always holds the current item and title.
            btnPlay.setOnClickListener(
                PreviewClickListener(this@LocalVideoPreviewFragment, this@init, title, item, 0)
            )
        }
        // Collects lifecycle events for the lifetime of the view's lifecycleScope; on every ON_PAUSE
        // playback is released, so returning to the page starts from the cover again.
        viewLifecycleOwner.lifecycleScope.launch {
            // 监听生命周期变化
            lifecycle.eventFlow.collect {
                // An exception thrown while releasing is logged here rather than ending the
                // collection of later events.
                runCatching {
                    when (it) {
                        Lifecycle.Event.ON_PAUSE -> {
                            release()
                        }

                        else -> {

                        }
                    }
                }.onFailure {
                    Logger2.error("PreviewImportPageFragment", "播放错误", it)
                }
            }
        }
    }

    /* ---------- 预览显隐联动 ---------- */

    fun updatePreviewVisibility(binding: FragmentPreviewImportPageBinding) {
        // For images showPreview is always true; for videos it follows the helper, so the play
        // button shows only while the cover is visible.
        val showPreview = playbackHelper.isCoverVisible() || !isVideo
        binding.ivPreview.visibility = if (showPreview) View.VISIBLE else View.GONE
        binding.previewBottomScrim.visibility = if (showPreview) View.VISIBLE else View.GONE
        binding.layoutPreviewMeta.visibility = if (showPreview) View.VISIBLE else View.GONE
        binding.btnPlay.visibility =
            if (showPreview && isVideo) View.VISIBLE else View.GONE
    }

    /* ---------- 回收 ---------- */

    fun release() {
        playbackHelper.releasePlayback()

        binding {
            // Only videos have a player shell and a cover to restore; for images these views stay
            // hidden anyway.
            if (isVideo) {
                playerShell.release()
                updatePreviewVisibility(this)
            }
        }

        Logger2.debug("PreviewImportPageFragment", "release $position")
    }

    companion object {
        fun newInstance(
            type: String,
            tabName: String,
            position: Int,
        ): LocalVideoPreviewFragment {
            // Keys match the ones read by the lazy fields; a differing key would leave type and
            // tabName null and position 0.
            return LocalVideoPreviewFragment().apply {
                arguments = Bundle().apply {
                    putString("type", type)
                    putString("EXT_NAME", tabName)
                    putInt("EXT_POSITION", position)
                }
            }
        }
    }
}
