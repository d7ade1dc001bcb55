/*
 * Keeps the launcher's dynamic shortcuts in line with VIP status: install replaces the whole
 * dynamic set, or clears it for a VIP, so calling it again after the status changes brings the
 * shortcuts up to date. Failures from the shortcut service are printed and swallowed.
 */
package app.datastore

import android.content.Context
import android.content.Intent
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import app.config.AppConfig
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.open.OpenManagerActivity

/**
 * The launcher shortcuts of the app icon: "免费领会员" opens the app with start type 2 and
 * "卸载并清理" with start type 3, both through OpenManagerActivity. A VIP user gets none.
 */
object AppShortcutManager {
    fun install(context: Context) {
        // A VIP check first, so a user who upgraded loses any shortcuts added earlier.
        if (AppConfig.isVip) {
            removeAllShortCut(context)
            return
        }
        // setDynamicShortcuts replaces every dynamic shortcut, so repeated calls never duplicate
        // them and the fixed ids stay the same across calls.
        val shortcuts = listOf(
            shortcut(context, "free_vip", "免费领会员", 2),
            shortcut(context, "uninstall_clean", "卸载并清理", 3),
        )
        runCatching { ShortcutManagerCompat.setDynamicShortcuts(context, shortcuts) }
            .onFailure { it.printStackTrace() }
    }

    fun removeAllShortCut(context: Context) {
        runCatching { ShortcutManagerCompat.removeAllDynamicShortcuts(context) }
            .onFailure { it.printStackTrace() }
    }

    private fun shortcut(context: Context, id: String, label: String, type: Int): ShortcutInfoCompat {
        // The launcher requires a shortcut intent to carry an action; ACTION_VIEW supplies one.
        val intent = OpenManagerActivity.newIntent(context, type).setAction(Intent.ACTION_VIEW)
        return ShortcutInfoCompat.Builder(context, id)
            .setShortLabel(label)
            .setLongLabel(label)
            .setIcon(IconCompat.createWithResource(context, R.mipmap.ic_launcher_round))
            .setIntent(intent)
            .build()
    }
}
