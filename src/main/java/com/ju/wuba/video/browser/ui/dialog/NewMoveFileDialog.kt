/*
 * Lets the user pick a destination folder and move the view model's chosen files into it, or
 * create a new folder first. The view model must be set through newInstance before the view is
 * built, because it supplies the titles, the folder list, the checks and the move itself. Once the
 * view exists, the observer on mainMediaDates fills the adapter, and tapping a row calls
 * selectItem. Confirm reads whichever entry is checked, checks it, then calls moveFile and
 * dismisses.
 */
package com.ju.wuba.video.browser.ui.dialog

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import privacy.file.addFolder
import app.channel.ChannelConfig
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.databinding.DialogMoveFileBinding
import com.ju.wuba.video.browser.privacy.vm.MediaLibViewModel
import com.ju.wuba.video.browser.ui.adapter.FileMoveAdapter
import com.ju.wuba.video.browser.ui.base.SimpleDialogFragment
import kotlinx.coroutines.launch
import app.datastore.Logger2
import app.datastore.toast
import app.mediastore.text
import app.util3.dp
import dialog.DialogDimAmount

@DialogDimAmount(dimAmount = 0.7f, outSideCanceled = false)
class NewMoveFileDialog : SimpleDialogFragment<DialogMoveFileBinding>() {

    /**
     * Set only by newInstance; if the fragment is recreated without it, build dismisses the dialog
     * instead of failing.
     */
    lateinit var viewModel: MediaLibViewModel

    /**
     * Lazy, so the click listener is attached once when the list is first bound to rvFileCheck.
     */
    val adapter by lazy {
        FileMoveAdapter().apply {
            setOnItemClickListener { _, _, position ->
                selectItem(position)
            }
        }
    }

    companion object {
        fun newInstance(viewModel: MediaLibViewModel) = NewMoveFileDialog().apply {
            this.viewModel = viewModel
        }
    }

    override fun build(savedInstanceState: Bundle?) {
        onView {
            // dismiss() does not stop this block, so it returns right after dismissing when
            // viewModel was never set.
            if (!this@NewMoveFileDialog::viewModel.isInitialized) {
                dismiss()
                return@onView
            }
            binding?.apply {
                layoutMove.apply {
                    tvName.setText(
                        if (viewModel.mimeType == "EXT_VIDEO") {
                            if (ChannelConfig.isVivoChannelNative()) R.string.private_videos else R.string.vpVideo
                        } else {
                            if (ChannelConfig.isVivoChannelNative()) R.string.private_images else R.string.vpImages
                        }.text(requireContext())
                    )

                    parent.setOnClickListener {
                        // Tapping the row flips the radio group, so it selects rb_main if rb_self
                        // was checked and rb_self otherwise.
                        layoutMove.rgSelf.check(if (layoutMove.rgSelf.checkedRadioButtonId == R.id.rb_self) R.id.rb_main else R.id.rb_self)
                    }
                }

                ivBack.setOnClickListener {
                    dismiss()
                }
                tvTitle.setText(
                    if (viewModel.mimeType == "EXT_VIDEO") {
                        if (ChannelConfig.isVivoChannelNative()) R.string.private_videos else R.string.vpVideo
                    } else {
                        if (ChannelConfig.isVivoChannelNative()) R.string.private_images else R.string.vpImages
                    }.text(requireContext())
                )
                rvFileCheck.adapter = adapter
                rvFileCheck.addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        super.getItemOffsets(outRect, view, parent, state)
                        // Leaves an 8dp gap below every row.
                        outRect.bottom = 8.dp.toInt()
                    }
                })

                tvConfirm.setOnClickListener {
                    // A null result means no folder row is checked, and that null is passed
                    // straight to moveFile.
                    val targetDir = adapter.currentList!!.find { e -> e.checked }
                    lifecycleScope.launch {
                        Logger2.debug("MoveFileDialog", "move $targetDir")
                        // The elvis binds tighter than the comparison, so a null list and an empty
                        // list both count as zero checked targets and show the toast.
                        if (viewModel.getTargetDates()?.dirDates?.filter { it.checked }?.size ?: 0 <= 0) {
                            R.string.place_select_tar.toast()
                            return@launch
                        }
                        // Here && binds before ||, so the move is refused either when nothing is
                        // checked while the view model is in its main dir, or when the checked
                        // folder's id matches the current folder's id.
                        if (targetDir == null && viewModel.isMainDir() || targetDir?.id == viewModel.folderMedia.value?.id) {
                            R.string.same_dir_chosen.toast()
                            return@launch
                        }
                        viewModel.moveFile(targetDir)
                        dismiss()
                    }
                }

                tvAddFolder.setOnClickListener {
                    val inputNameDialog = InputNameDialog.newInstanceFromAddMainFolder()
                    // The callback gives the typed name and a position, and position 1 is passed
                    // to addFolder as true.
                    inputNameDialog.show(childFragmentManager, "addFolder") { name, position ->
                        inputNameDialog.lifecycleScope.launch {
                            val mime = viewModel.mimeType
                            val dir = addFolder(
                                name,
                                mime
                            )
                            // If folder creation returns null, the view model is left unchanged.
                            if (dir != null) {
                                viewModel.addFolder(name, dir, position == 1)
                            }
                        }
                    }
                }

                viewModel.mainMediaDates.observe(this@NewMoveFileDialog) {
                    // Only entries whose type is 3 are listed as possible targets.
                    adapter.submitList(it?.dirDates?.filter { media -> media.type == 3 })
                }
            }
        }
    }
}
