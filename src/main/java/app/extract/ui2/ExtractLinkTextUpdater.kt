package app.extract.ui2

import com.ju.wuba.video.browser.extract.view.ExtractLinkActivity

/**
 * 把文本填入提取链接输入框，并把光标移到末尾。
 * binding 为 null 或 view 为 null 时不做任何事。
 */
class ExtractLinkTextUpdater(private val activity: ExtractLinkActivity) :
    (String) -> Unit {
    override fun invoke(text: String) {
        activity.binding?.edExtractLink?.apply {
            setText(text)
            // Setting text leaves the caret at the start, so it is moved to text.length, the last
            // valid index.
            setSelection(text.length)
        }
    }
}
