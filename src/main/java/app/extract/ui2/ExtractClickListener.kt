/*
 * Handles the extract-link screen's clicks, and the action code picks the behaviour. Action 0
 * closes the screen with a transition, and action 1 swaps between the input and the clipboard. Any
 * other code starts extraction: the first http(s) URL in the input is sniffed by a new
 * SnifferWebController in the activity's web container. A loading dialog waits meanwhile, and its
 * cancel and completion callbacks go back to the activity.
 */
package app.extract.ui2

import android.view.View
import app.analytics.ThinkingTracker
import app.clientutil.ClipboardUrlReader
import app.datastore.DeviceStateUtil
import app.media.ToastHelper
import app.sniff.AdUrlInterceptor
import app.sniff.InterceptorChain
import app.sniff.SnifferWebController
import app.sniff.StandardExtractorStrategy
import app.sniff.WebSettingsConfigurer
import com.ju.wuba.video.browser.extract.dialog.ExtractLoadingDialog
import com.ju.wuba.video.browser.extract.view.ExtractLinkActivity
import com.ju.wuba.video.browser.u.normalUrl

class ExtractClickListener(private val activity: ExtractLinkActivity, private val action: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                activity.finishAfterTransition()
            }

            1 -> {
                val s = activity.binding?.edExtractLink?.text?.toString() ?: ""
                // Blank input is filled from the clipboard, with the cursor placed at the end.
                // Nothing happens if the clipboard has no non-blank URL.
                if (s.isBlank()) {
                    ClipboardUrlReader.getClipboardUrl()?.let {
                        if (it.isNotBlank()) {
                            activity.binding?.edExtractLink?.setText(it)
                            activity.binding?.edExtractLink?.setSelection(it.length)
                        }
                    }
                } else {
                    // Filled input is cleared first. Any clipboard URL then goes to
                    // handleClipboardUrl with false instead of being pasted.
                    activity.binding?.edExtractLink?.text?.clear()
                    ClipboardUrlReader.getClipboardUrl()?.let {
                        if (it.isNotBlank()) {
                            activity.handleClipboardUrl(it, false)
                        }
                    }
                }
            }

            else -> {
                ThinkingTracker.uploadEvent("video_extraction_request")
                val s = activity.binding?.edExtractLink?.text?.toString() ?: ""
                // Text rejected by normalUrl only gets a failure toast. The event above is tracked
                // either way.
                if (!s.normalUrl()) {
                    ToastHelper.showExtractToast(activity, "解析失败")
                } else {
                    val url = ("(https?://[a-zA-Z0-9._\\-:%/?#=&]+)").toRegex()
                        .find(s)?.value ?: ""
                    // Earlier results survive only when the same URL is extracted again.
                    if (activity.lastExtractUrl != url) {
                        activity.extractResults.clear()
                    }
                    activity.lastExtractUrl = url
                    if (url.isNotBlank()) {
                        val strategy = if (DeviceStateUtil.isLowAndDevice()){
                            WebSettingsConfigurer()
                        }else{
                            StandardExtractorStrategy()
                        }
                        val interceptors = listOf(AdUrlInterceptor())
                        // Replaces any earlier controller on the activity.
                        activity.snifferController = SnifferWebController(
                            activity,
                            activity.binding?.flWebContent!!,
                            strategy,
                            InterceptorChain(
                                interceptors
                            ),
                            WebViewHolderFactory
                        )
                        activity.snifferController?.init(url)
                        val dialog = ExtractLoadingDialog.newInstance()
                        dialog.setOnCanceled {
                            activity.resetSniffSource()
                        }
                        dialog.setOnCompleted {
                            activity.sniffSnicked(dialog)
                        }
                        dialog.show(activity.supportFragmentManager, "loading")
                    }
                }

            }
        }
    }
}
