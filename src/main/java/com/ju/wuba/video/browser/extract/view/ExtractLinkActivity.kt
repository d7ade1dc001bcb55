/*
 * Turns a typed or pasted web link into a list of found videos and images. Button taps go to one
 * click listener class keyed by index, and a collector launched in lifecycleScope runs for the
 * activity's lifetime. When the loading dialog finishes, sniffSnicked asks snifferController for
 * the page's image and video addresses and filters the images through the view model. It then
 * hands the result to ExtractSuccessActivity through the shared AppConfig.webResourceList. State
 * fields are internal so the helper classes in the module can read and change them.
 */
package com.ju.wuba.video.browser.extract.view

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import app.config.AppConfig
import app.datastore.Logger2
import app.extract.ui2.ExtractClickListener
import app.extract.ui2.ExtractLinkTextUpdater
import app.extract.ui2.ExtractUiStateCollector
import app.media.ToastHelper
import app.sniff.SnifferWebController
import com.ju.wuba.video.browser.databinding.ActivityExtractLinkBinding
import com.ju.wuba.video.browser.extract.dialog.ClipBoardRemindDialog
import com.ju.wuba.video.browser.extract.dialog.ExtractLoadingDialog
import com.ju.wuba.video.browser.extract.vm.ExtractViewModel
import com.ju.wuba.video.browser.ui.base.BaseBindActivity
import kotlinx.coroutines.launch
import media.preview.WebExtractResource
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * 链接提取：粘贴或输入网页链接，在隐藏的网页中嗅探其中的视频和图片，结果交给 [ExtractSuccessActivity]。
 */
class ExtractLinkActivity : BaseBindActivity<ActivityExtractLinkBinding>() {

    companion object {
        fun newIntent(context: Context) = Intent(context, ExtractLinkActivity::class.java)
    }

    /**
     * Created by viewModels(), so it survives configuration changes in the activity's
     * ViewModelStore.
     */
    private val mExtractViewModel: ExtractViewModel by viewModels()

    /** The page the sniffing web view loads; replaced on each extraction. */
    internal var snifferController: SnifferWebController? = null

    /** The link of the last extraction; its results are kept only while the same link is extracted again. */
    internal var lastExtractUrl = ""

    /** The resources found on the page of [lastExtractUrl]. */
    internal val extractResults = ArrayList<WebExtractResource>()

    /** Set once the clipboard has been checked, so the reminder shows at most once per screen. */
    internal var clipboardChecked = false

    override fun ActivityExtractLinkBinding.init() {
        // Indices 0, 1 and 2 tell the shared listener the back, clipboard and extract buttons
        // apart.
        ivBack.setOnClickListener(ExtractClickListener(this@ExtractLinkActivity, 0))
        tvClipboradClear.setOnClickListener(ExtractClickListener(this@ExtractLinkActivity, 1))
        llExtractBtn.setOnClickListener(ExtractClickListener(this@ExtractLinkActivity, 2))
        edExtractLink.doAfterTextChanged {
            // Any text in the field turns the clipboard button into clear, and emptying the field
            // turns it back into paste. Passing null leaves the shown clipboard link as it is.
            updateUiState(!it.isNullOrEmpty(), null)
        }
        // Sets the paste label before the user types, since doAfterTextChanged fires only on a
        // change.
        updateUiState(false, null)

        // Collection runs until the activity is destroyed, when lifecycleScope is cancelled.
        lifecycleScope.launch { ExtractUiStateCollector(this@ExtractLinkActivity).collect() }
    }

    /**
     * The clipboard button pastes while the field is empty and clears it otherwise; a detected
     * clipboard link is shown under the field.
     */
    internal fun updateUiState(hasInput: Boolean, clipboardUrl: String?) {
        binding?.tvClipboradClear?.text = if (hasInput) "清空" else "粘贴"
        // A null or blank clipboard value leaves the previous link shown rather than clearing it.
        if (!clipboardUrl.isNullOrBlank()) {
            binding?.tvExtractUrl?.text = clipboardUrl
        }
    }

    /** Asks whether to extract the clipboard link, unless there is none or it is already in the field. */
    internal fun showClipboardDialog(clipboardUrl: String?) {
        if (clipboardUrl.isNullOrBlank()) return
        // If the same link is already in the field, asking would only repeat what the user typed
        // or pasted.
        if (binding?.edExtractLink?.text?.toString() == clipboardUrl) return
        // show() after onSaveInstanceState throws IllegalStateException, so the reminder is
        // skipped once state is saved.
        if (supportFragmentManager.isStateSaved) return
        val dialog = ClipBoardRemindDialog.newInstance(clipboardUrl)
        // A blank or null url from the dialog does nothing; otherwise the link is filled in and
        // extracted at once.
        dialog.onConfirm = { url ->
            if (!url.isNullOrBlank()) handleClipboardUrl(url, true)
        }
        dialog.show(supportFragmentManager, "clipboard")
    }

    /**
     * With [extract] the link is put in the field and extracted at once; without, the user is
     * asked first.
     */
    internal fun handleClipboardUrl(url: String, extract: Boolean) {
        if (extract) {
            ExtractLinkTextUpdater(this).invoke(url)
            // performClick runs the extract button's own listener, so pasted links take the same
            // extraction path as a tap.
            binding?.llExtractBtn?.performClick()
        } else {
            showClipboardDialog(url)
        }
    }

    /** Called when the loading dialog is cancelled, so a later sniff starts from an empty list and cache. */
    internal fun resetSniffSource() {
        extractResults.clear()
        // The safe call skips the cache when no page has been loaded yet.
        snifferController?.videoSnifferManager?.clearCache()
    }

    /** Collects what the page holds once the loading dialog is done and opens the result screen. */
    internal fun sniffSnicked(dialog: ExtractLoadingDialog) {
        lifecycleScope.launch {
            val controller = snifferController ?: return@launch
            // suspendCoroutine turns the callback into a suspension. The callback must resume
            // exactly once, since a second resume throws IllegalStateException.
            val (imageList, videoList) = suspendCoroutine { continuation ->
                controller.sniffVideos { images, videos ->
                    continuation.resume(Pair(images, videos))
                }
            }
            // distinct removes repeated addresses while keeping first-seen order; for example, [a,
            // b, a] becomes [a, b].
            val safeImageList = imageList.distinct()
            val safeVideoList = videoList.distinct()
            Logger2.info("LOG_EXTRACT", "imageList:${safeImageList.size},videoList:${safeVideoList.size}")

            // Images are kept only when their size can be read, largest first.
            val images = mExtractViewModel.fetchImageInfoListControlled(safeImageList, 5).map { it.src }
            // Checked after the suspending image lookup, so results that arrive after the user
            // cancelled are dropped and extractResults keeps what resetSniffSource left.
            if (dialog.cancelled) return@launch
            extractResults.clear()
            // Images are added before videos, images with type 1 and videos with type 0.
            images.forEach { extractResults.add(WebExtractResource(1, it)) }
            safeVideoList.forEach { extractResults.add(WebExtractResource(0, it)) }
            // Cleared after the results are copied, so the next extraction does not see this
            // page's finds.
            controller.videoSnifferManager?.clearCache()

            // dismissAllowingStateLoss is used because this can run after the activity's state was
            // saved, where a plain dismiss would throw.
            if (dialog.isActive()) {
                dialog.dismissAllowingStateLoss()
            }

            if (extractResults.isEmpty()) {
                ToastHelper.showExtractToast(this@ExtractLinkActivity, "解析失败")
            } else {
                // AppConfig.webResourceList is how the results reach ExtractSuccessActivity, which
                // reads it in init. It must be filled before startActivity.
                AppConfig.webResourceList.clear()
                AppConfig.webResourceList.addAll(extractResults)
                startActivity(ExtractSuccessActivity.newIntent(this@ExtractLinkActivity))
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Forwarded so the sniffing web view pauses and resumes with the activity.
        snifferController?.onPause()
    }

    override fun onResume() {
        super.onResume()
        snifferController?.onResume()
    }

    override fun onDestroy() {
        // The controller is torn down before super.onDestroy, while the activity is still intact.
        snifferController?.onDestroy()
        super.onDestroy()
    }
}
