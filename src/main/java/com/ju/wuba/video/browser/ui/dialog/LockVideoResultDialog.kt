/*
 * Shows the result of an ad-based unlock for a folder and is built through newInstance, which
 * stores the folder name and position in the arguments. When the view is ready, build reads the
 * unlock count for that position, records a show event, and fills the title, percentage, tip and
 * animated progress bar from UnlockText. The caller supplies the lockAd and onDismiss callbacks.
 * suppressDismiss lets the caller stop onDismiss from firing when the dialog closes.
 */
package com.ju.wuba.video.browser.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import app.analytics.ThinkingTracker
import app.datastore.Logger2
import app.datastore.appearance
import com.ju.wuba.video.browser.R
import dialog.DialogDimAmount
import app.hotvideo.UnlockText
import app.lock.lockCount
import com.ju.wuba.video.browser.databinding.DialogLockVideoResultBinding
import com.ju.wuba.video.browser.ui.base.SimpleDialogFragment
import java.util.Locale
import kotlin.random.Random

@DialogDimAmount(dimAmount = 0.7f, outSideCanceled = true, animRes = R.style.DialogFadeAnim)
class LockVideoResultDialog : SimpleDialogFragment<DialogLockVideoResultBinding>() {
    /**
     * Runs when the llLockVideoSet row is tapped, so the caller must set it before the dialog is
     * shown for the tap to do anything.
     */
    var lockAd: (() -> Unit)? = null
    var onDismiss: (() -> Unit)? = null
    /**
     * Read once from the arguments written by newInstance and defaults to 0 when no arguments
     * exist; lockCount is derived from it.
     */
    internal val mPosition: Int by lazy {
        arguments?.getInt("position", 0) ?: 0
    }

    internal val folderName: String by lazy {
        arguments?.getString("folder_name") ?: ""
    }

    /**
     * When true, onDismiss skips the caller's callback and the log line, but the dialog still
     * closes normally.
     */
    var suppressDismiss: Boolean = false

    override fun build(
        savedInstanceState: Bundle?,
    ) {
        // The value falls in [5.0, 50.0) and is rounded to one decimal, e.g. 23.4567 becomes
        // "23.5" and then 23.5f; Locale.US keeps a dot separator so toFloat can parse it.
        val hasCompleted = Random.nextDouble(5.0, 50.0)
        val hasCompletedStr = String.format(Locale.US, "%.1f", hasCompleted).toFloat()
        onView {
            val lockCount = mPosition.lockCount
            ThinkingTracker.uploadEvent(
                "ad_unlock_tempo_show", mapOf(
                    "folder_name" to folderName,
                    "times" to lockCount
                )
            )
            // Appends "G" to give the text, e.g. "23.5G", that is styled inside the title, but
            // only when lockCount is above 1.
            val hasCompletedLabel = "${hasCompletedStr}G"
            val title = UnlockText.getTitle(lockCount, hasCompletedStr)
            val spanTitle: CharSequence = if (lockCount > 1) {
                title.appearance(hasCompletedLabel, R.style.TextSpan_LockResult)
            } else {
                title
            }
            binding?.tvLockResultTitle?.text = spanTitle

            val progress = UnlockText.getUnlockPercentage(lockCount)
            binding?.tvUnlockPercentage?.text = progress
            binding?.tvBottomTip?.text = UnlockText.getSubtitle(lockCount)
            // The percentage text must be numeric; it is parsed as a Double and truncated, so
            // "66.7" animates to 66 over 500 ms.
            val percent = progress.toDouble().toInt()
            binding?.lockProgress?.animateProgress(percent, 500L)

            binding?.ivClose?.setOnClickListener {
                dismiss()
            }
            binding?.llLockVideoSet?.setOnClickListener {
                lockAd?.invoke()
            }
        }
    }

    companion object {
        fun newInstance(
            folderName: String,
            position: Int
        ): LockVideoResultDialog {
            return LockVideoResultDialog().apply {
                arguments = Bundle().apply {
                    putString("folder_name", folderName)
                    putInt("position", position)
                }
            }
        }
    }

    /**
     * super runs first so the dialog closes whatever suppressDismiss says.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (suppressDismiss.not()) {
            onDismiss?.invoke()
            Logger2.debug("LOG_HOT_VIDEO", "result dialog dismiss")
        }
    }
}
