/*
 * Handles long presses on Mine page entries; the return value tells the view whether the press was
 * consumed.
 */
package longclick

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import app.config.AppConfig
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.main.MineFragment

/**
 * Long press on a Mine page entry; kind 1 (关于我们) copies the user id (the stored login's uuid,
 * blank when logged out) for support requests.
 */
class LongClickListener(private val fragment: MineFragment, private val kind: Int) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        // Other kinds return false, leaving the press unhandled.
        if (kind != 1) return false
        val uuid = AppConfig.loginInfo.uuid
        if (uuid.isBlank()) return false
        val context = fragment.requireContext()
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // "uuid" is only the clip's label; the copied text is the id.
        clipboard.setPrimaryClip(ClipData.newPlainText("uuid", uuid))
        android.widget.Toast.makeText(context, R.string.key22051, android.widget.Toast.LENGTH_SHORT).show()
        // true marks the press as handled, so the view performs no click afterwards.
        return true
    }
}
