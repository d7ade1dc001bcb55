package app.clientutil

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.ju.wuba.video.browser.application.PrivacyPlayerApplication
import app.datastore.Logger2

object ClipboardUrlReader {

    fun getClipboardUrl(): String? {
        val clipboard: ClipboardManager =
            PrivacyPlayerApplication.context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        val primaryClip: ClipData? = try {
            clipboard.primaryClip
        } catch (e: Exception) {
            // 访问剪切板可能抛出异常
            Logger2.info("ClientUrl", "Clipboard read failed: ${e.message}")
            null
        }

        // An empty or unreadable clipboard yields null, not an empty string.
        if (primaryClip == null || primaryClip.itemCount == 0) return null

        // 优先取纯文本，否则使用 coerceToText 获取文本
        val textItem = primaryClip.getItemAt(0)
        val rawText = textItem.text?.toString()?.trim()
            ?: textItem.coerceToText(PrivacyPlayerApplication.context)?.toString()?.trim()

        Logger2.info("ClientUrl","Raw clipboard: '$rawText'")

        // A clip that coerces only to blank text is treated as empty.
        if (rawText.isNullOrBlank()) return null

        // 提取真实 URL
        val regex = Regex("https?://[^\\s'\"<>]+", RegexOption.IGNORE_CASE)
        // Finds the first URL in the text; the match itself is returned.
        val cleanUrl = regex.find(rawText)?.value

        return if (cleanUrl.isNullOrBlank()) {
            null
        } else {
            // Callers receive only the URL, without any words around it.
            cleanUrl // 返回提取的 URL
        }
    }
}
