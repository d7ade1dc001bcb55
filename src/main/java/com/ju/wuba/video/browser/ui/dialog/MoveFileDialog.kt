/*
 * Bottom-sheet-style picker for choosing where to move media, sharing MediaLibViewModel with its
 * host activity so selection and move state persist across it. Tapping a folder item, the top root
 * row, or confirm each launches a MoveFileCoroutine in lifecycleScope, passing the tapped item or
 * null respectively. The folder list is refilled whenever mainMediaDates emits, so it stays in
 * sync with the activity's data.
 */
package com.ju.wuba.video.browser.ui.dialog

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.channel.ChannelConfig.isVivoChannelNative
import com.ju.wuba.video.browser.R
import dialog.DialogDimAmount
import app.mediastore.text
import app.util3.dp
import com.ju.wuba.video.browser.databinding.DialogMoveFileBinding
import com.ju.wuba.video.browser.privacy.vm.MediaLibViewModel
import com.ju.wuba.video.browser.ui.adapter.FileMoveAdapter
import com.ju.wuba.video.browser.ui.base.SimpleDialogFragment
import kotlinx.coroutines.launch

@DialogDimAmount(outSideCanceled = false, dimAmount = 0.7f)
class MoveFileDialog : SimpleDialogFragment<DialogMoveFileBinding>() {

    /**
     * Created lazily on first access; each item click passes that item to a new MoveFileCoroutine.
     */
    val adapter by lazy {
        FileMoveAdapter().also {
            it.setOnItemClickListener { _, _, position ->
                lifecycleScope.launch(block = MoveFileCoroutine(it.getItem(position), this@MoveFileDialog))
            }
        }
    }
    /**
     * Scoped to the activity, so it is the same instance that MoveFileCoroutine reads and that the
     * host observes.
     */
    val viewModel by activityViewModels<MediaLibViewModel>()

    override fun build(savedInstanceState: Bundle?) {
        onView {
            binding?.run {
                layoutMove.run {
                    // The label choice depends on two things. A mimeType of "EXT_VIDEO" picks the
                    // video strings and any other value picks the picture strings;
                    // isVivoChannelNative then picks the vivo variant of either.
                    tvName.setText((if (viewModel.mimeType == "EXT_VIDEO") if (isVivoChannelNative()) R.string.move_dialog_video_root_vivo else R.string.move_dialog_video_root else if (isVivoChannelNative()) R.string.move_dialog_picture_root_vivo else R.string.move_dialog_picture_root).text(requireContext()))
                    parent.setOnClickListener {
                        lifecycleScope.launch(block = MoveFileCoroutine(null, this@MoveFileDialog))
                    }
                }
                ivBack.setOnClickListener {
                    dismiss()
                }
                // Uses the same string choice as the root row, so the title and the row always
                // match.
                tvTitle.setText((if (viewModel.mimeType == "EXT_VIDEO") if (isVivoChannelNative()) R.string.move_dialog_video_root_vivo else R.string.move_dialog_video_root else if (isVivoChannelNative()) R.string.move_dialog_picture_root_vivo else R.string.move_dialog_picture_root).text(requireContext()))
                rvFileCheck.adapter = adapter
                // Adds an 8dp gap below every item, including the last one.
                rvFileCheck.addItemDecoration(object : RecyclerView.ItemDecoration() {
                        override fun getItemOffsets(
                            outRect: Rect,
                            view: View,
                            parent: RecyclerView,
                            state: RecyclerView.State
                        ) {
                            super.getItemOffsets(outRect, view, parent, state)
                            outRect.bottom = 8.dp.toInt()
                        }
                    })
                // Confirm passes null, just like tapping the root row, so MoveFileCoroutine sees
                // no specific item.
                tvConfirm.setOnClickListener {
                    lifecycleScope.launch(block = MoveFileCoroutine(null, this@MoveFileDialog))
                }
                // Only closes the dialog; nothing here creates a folder.
                tvAddFolder.setOnClickListener {
                    dismiss()
                }
                // Observed with the dialog as lifecycle owner, so updates stop once it is
                // destroyed.
                viewModel.mainMediaDates.observe(this@MoveFileDialog) {
                    // only folder entries are offered as move targets
                    adapter.submitList(it?.dirDates?.filter {
                        it.type == 3
                    })
                }
            }
        }
    }

    companion object {
        /**
         * Takes no arguments because all state comes from the activity-scoped view model.
         */
        fun newInstance(): MoveFileDialog {
            return MoveFileDialog()
        }
    }
}
