package app.subtype

import android.content.Context
import android.content.SharedPreferences
import app.config.NormalConfigBase
import app.datastore.PreferencesKeys
import com.blankj.utilcode.util.Utils
import java.util.concurrent.TimeUnit

/**
 * Remote switches for the subscribe page variant, the splash preview and the new-user dialog. They
 * are kept in the SharedPreferences file "sub_type_config"; a switch never written reads as its
 * default.
 */
object SubTypeConfig : NormalConfigBase(
    dataStoreKey = PreferencesKeys.longKey("SubTypeConfig"),
    fetchIntervalMillis = TimeUnit.MINUTES.toMillis(15),
    debug = true,
) {
    private const val PREFS_NAME = "sub_type_config"

    private val prefs: SharedPreferences
        get() = Utils.getApp().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /** Subscribe page variant A (the sku list every non-buy user sees); on unless switched off. */
    fun showNewSubTypeA(): Boolean = prefs.getBoolean("show_new_sub_type_a", true)

    /** Preview on the splash screen; off unless switched on. */
    fun isShowSplashPreview(): Boolean = prefs.getBoolean("show_splash_preview", false)

    /** New-user encrypt dialog on the main screen; on unless switched off. */
    fun isShowNewUser(): Boolean = prefs.getBoolean("show_new_user", true)

    override fun updateConfig() {
    }
}
