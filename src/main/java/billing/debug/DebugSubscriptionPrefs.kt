/*
 * Declares the preferences DataStore that holds the debug subscription session, and the keys its
 * entries live under; DebugSubscriptionStore reads and writes them.
 */
package billing.debug

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore
import app.datastore.PreferencesKeys

/**
 * The preferencesDataStore delegate is tied to the file name, so every Context reaches one shared
 * DataStore for that file.
 */
internal val Context.debugSubscriptionDataStore by preferencesDataStore(name = "debug_subscription")

internal object DebugSubscriptionPrefs {
    // Every key is a string key, even the numeric user ID, the VIP flag and the expiry time, so
    // the store converts them on write and parses them on read.
    val baseUrlKey = PreferencesKeys.stringKey("debug_sub_base_url")
    val loginTypeKey = PreferencesKeys.stringKey("debug_sub_login_type")
    val tokenKey = PreferencesKeys.stringKey("debug_sub_token")
    val userIdKey = PreferencesKeys.stringKey("debug_sub_user_id")
    val openIdKey = PreferencesKeys.stringKey("debug_sub_open_id")
    val nicknameKey = PreferencesKeys.stringKey("debug_sub_nickname")
    val avatarUrlKey = PreferencesKeys.stringKey("debug_sub_avatar_url")
    val isVipKey = PreferencesKeys.stringKey("debug_sub_is_vip")
    val vipExpireAtKey = PreferencesKeys.stringKey("debug_sub_vip_expire_at")
    val lastOrderNoKey = PreferencesKeys.stringKey("debug_sub_last_order_no")
    val lastOrderAmountKey = PreferencesKeys.stringKey("debug_sub_last_order_amount")
    val lastPayParamsKey = PreferencesKeys.stringKey("debug_sub_last_pay_params")
}
