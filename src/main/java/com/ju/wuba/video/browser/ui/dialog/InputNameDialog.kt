/*
 * Dialog that asks for a name and, on confirm, starts a coroutine block in the activity's
 * lifecycle scope and then dismisses itself. The EXT_TYPE argument set by the factory methods
 * picks the block: 1 or 2 runs AddFolderContinuation, and any other value runs
 * RenameFileContinuation. Callbacks must be assigned before confirm, because each block reads them
 * from the dialog when it runs.
 */
package com.ju.wuba.video.browser.ui.dialog

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import dialog.DialogDimAmount
import com.ju.wuba.video.browser.databinding.DialogNewFolderBinding
import com.ju.wuba.video.browser.privacy.vm.MediaLibViewModel
import com.ju.wuba.video.browser.ui.base.SimpleDialogFragment
import kotlinx.coroutines.launch

@DialogDimAmount(dimAmount = 0.7f)
class InputNameDialog() : SimpleDialogFragment<DialogNewFolderBinding>() {
    companion object {
        /**
         * Type 2 is an ordinary folder: AddFolderContinuation marks a folder as main only when the
         * type is 1.
         */
        fun newInstanceFromAddFolder(): InputNameDialog {
            val args = Bundle()
            args.putInt("EXT_TYPE", 2)
            val fragment = InputNameDialog()
            fragment.arguments = args
            return fragment
        }

        /**
         * Type 3 matches neither 1 nor 2, so build sends it to the rename branch.
         */
        fun newInstanceFromRenameFile(): InputNameDialog {
            val args = Bundle()
            args.putInt("EXT_TYPE", 3)
            val fragment = InputNameDialog()
            fragment.arguments = args
            return fragment
        }

        fun newInstanceFromAddMainFolder(): InputNameDialog {
            val args = Bundle()
            args.putInt("EXT_TYPE", 1)
            val fragment = InputNameDialog()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Scoped to the hosting activity, so add and rename results land in the activity's view model.
     */
    val viewModel by activityViewModels<MediaLibViewModel>()

    /**
     * Set by show(manager, tag, callback); it receives the name and EXT_TYPE before the folder is
     * created.
     */
    var onFolderAdded: ((String, Int?) -> Unit)? = null
    /**
     * Has no setter method here; a caller assigns it directly before the user confirms.
     */
    var onFileRename: ((String) -> Unit)? = null

    /**
     * Shows the dialog with [onFolderAdded] set to be told the name entered and the dialog's type.
     */
    fun show(manager: FragmentManager, tag: String?, onFolderAdded: (String, Int?) -> Unit) {
        this.onFolderAdded = onFolderAdded
        show(manager, tag)
    }

    override fun build(bundle: Bundle?) {
        onView {
            val b = binding?:return@onView
            // getInt returns 0 for a missing key, so a dialog built without a factory takes the
            // rename branch; extType is null only when arguments are null.
            val extType:Int? = arguments?.getInt("EXT_TYPE")
            b.tvConfirm.setOnClickListener {
                if(extType in listOf(1, 2)){
                    // The continuation is started before the dismiss that follows, in the page's
                    // scope, which the dismissal doesn't end. Each continuation reads the text
                    // field as its first step, before it suspends.
                    requireActivity().lifecycleScope.launch(block = AddFolderContinuation(b, this@InputNameDialog, extType))
                }else{
                    requireActivity().lifecycleScope.launch(block = RenameFileContinuation(b, this@InputNameDialog))
                }
                dismissAllowingStateLoss()
            }
            b.tvCancel.setOnClickListener {
                dismissAllowingStateLoss()
            }
            b.edtName.requestFocus()
        }
    }
}
