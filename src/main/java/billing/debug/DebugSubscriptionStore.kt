/*
 * Persists and restores the debug subscription session: base URL, login type, token, user profile
 * and last order. Writers store every value as a string and readSnapshot parses them back, so a
 * field saved as empty text reads as absent. The base URL is normalized on every write and on
 * read, and clearSession blanks the session fields but keeps the URL.
 */
package billing.debug

import android.content.Context
import app.datastore.ServerUrls
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.firstOrNull

internal class DebugSubscriptionStore(private val context: Context) {

    suspend fun readSnapshot(): DebugSubscriptionSnapshot {
        val preferences = context.debugSubscriptionDataStore.data.firstOrNull()
        val storedBaseUrl = preferences?.get(DebugSubscriptionPrefs.baseUrlKey)
        // The server URL is the fallback only when no base URL was ever stored, and the fallback
        // is not written back.
        val normalizedBaseUrl = normalizeDebugSubscriptionBaseUrl(storedBaseUrl ?: ServerUrls.orSetting("https://api.example/"))
        // Rewrites the saved URL so that later reads already get the normalized form; the returned
        // snapshot uses normalizedBaseUrl either way.
        if (storedBaseUrl != null && storedBaseUrl != normalizedBaseUrl) {
            context.debugSubscriptionDataStore.edit { it[DebugSubscriptionPrefs.baseUrlKey] = normalizedBaseUrl }
        }
        // After clearSession the ID is an empty string, toLongOrNull gives null, and the user
        // below is dropped.
        val userId = preferences?.get(DebugSubscriptionPrefs.userIdKey)?.toLongOrNull()
        // Only text equal to "true", ignoring case, counts as VIP; a missing key or "false" gives
        // false.
        val isVip = preferences?.get(DebugSubscriptionPrefs.isVipKey)?.toBoolean() == true
        // An expiry saved as empty text, as when vipExpireTime was null, reads back as null.
        val vipExpireTime = preferences?.get(DebugSubscriptionPrefs.vipExpireAtKey)?.toLongOrNull()
        val nickname = preferences?.get(DebugSubscriptionPrefs.nicknameKey).orEmpty()
        val avatarUrl = preferences?.get(DebugSubscriptionPrefs.avatarUrlKey).orEmpty()
        // This is read without orEmpty, yet a null openId saved through saveLogin or saveUser
        // comes back as an empty string, not null.
        val openId = preferences?.get(DebugSubscriptionPrefs.openIdKey)
        return DebugSubscriptionSnapshot(
            baseUrl = normalizedBaseUrl,
            loginType = LoginType.fromValue(preferences?.get(DebugSubscriptionPrefs.loginTypeKey)),
            accessToken = preferences?.get(DebugSubscriptionPrefs.tokenKey).orEmpty(),
            user = if (userId != null && nickname.isNotBlank()) {
                // 用户 ID 与昵称齐全时才恢复用户态。
                DebugLocalUser(
                    id = userId,
                    nickname = nickname,
                    avatarUrl = avatarUrl,
                    isVip = isVip,
                    vipExpireTime = vipExpireTime,
                    openId = openId
                )
            } else {
                null
            },
            lastOrderNo = preferences?.get(DebugSubscriptionPrefs.lastOrderNoKey).orEmpty(),
            lastOrderAmount = preferences?.get(DebugSubscriptionPrefs.lastOrderAmountKey).orEmpty(),
            lastPayParams = preferences?.get(DebugSubscriptionPrefs.lastPayParamsKey).orEmpty()
        )
    }

    /**
     * Returns the normalized URL so the caller holds the same value that was stored.
     */
    suspend fun saveBaseUrl(baseUrl: String): String {
        val normalized = normalizeDebugSubscriptionBaseUrl(baseUrl)
        context.debugSubscriptionDataStore.edit { prefs ->
            prefs[DebugSubscriptionPrefs.baseUrlKey] = normalized
        }
        return normalized
    }

    suspend fun saveLogin(baseUrl: String, loginType: LoginType, token: String, user: DebugLocalUser) {
        val normalizedBaseUrl = normalizeDebugSubscriptionBaseUrl(baseUrl)
        // One edit writes the URL, login type, token and all user fields together, so a reader
        // never sees a half-written login.
        context.debugSubscriptionDataStore.edit { prefs ->
            prefs[DebugSubscriptionPrefs.baseUrlKey] = normalizedBaseUrl
            prefs[DebugSubscriptionPrefs.loginTypeKey] = loginType.name
            prefs[DebugSubscriptionPrefs.tokenKey] = token
            prefs[DebugSubscriptionPrefs.userIdKey] = user.id.toString()
            prefs[DebugSubscriptionPrefs.openIdKey] = user.openId.orEmpty()
            prefs[DebugSubscriptionPrefs.nicknameKey] = user.nickname
            prefs[DebugSubscriptionPrefs.avatarUrlKey] = user.avatarUrl
            prefs[DebugSubscriptionPrefs.isVipKey] = user.isVip.toString()
            prefs[DebugSubscriptionPrefs.vipExpireAtKey] = user.vipExpireTime?.toString().orEmpty()
        }
    }

    /**
     * Changes only the profile fields; base URL, login type, token and last order keep their
     * values.
     */
    suspend fun saveUser(user: DebugLocalUser) {
        context.debugSubscriptionDataStore.edit { prefs ->
            prefs[DebugSubscriptionPrefs.userIdKey] = user.id.toString()
            prefs[DebugSubscriptionPrefs.openIdKey] = user.openId.orEmpty()
            prefs[DebugSubscriptionPrefs.nicknameKey] = user.nickname
            prefs[DebugSubscriptionPrefs.avatarUrlKey] = user.avatarUrl
            prefs[DebugSubscriptionPrefs.isVipKey] = user.isVip.toString()
            prefs[DebugSubscriptionPrefs.vipExpireAtKey] = user.vipExpireTime?.toString().orEmpty()
        }
    }

    suspend fun saveOrder(orderNo: String, amount: String, payParams: String) {
        // Replaces the three last-order values together in one edit.
        context.debugSubscriptionDataStore.edit { prefs ->
            prefs[DebugSubscriptionPrefs.lastOrderNoKey] = orderNo
            prefs[DebugSubscriptionPrefs.lastOrderAmountKey] = amount
            prefs[DebugSubscriptionPrefs.lastPayParamsKey] = payParams
        }
    }

    suspend fun clearSession() {
        // Blanks the keys with empty strings instead of removing them, which readSnapshot treats
        // as no token, no user and no order; the base URL is left as it is.
        context.debugSubscriptionDataStore.edit { prefs ->
            prefs[DebugSubscriptionPrefs.loginTypeKey] = "NONE"
            prefs[DebugSubscriptionPrefs.tokenKey] = ""
            prefs[DebugSubscriptionPrefs.userIdKey] = ""
            prefs[DebugSubscriptionPrefs.openIdKey] = ""
            prefs[DebugSubscriptionPrefs.nicknameKey] = ""
            prefs[DebugSubscriptionPrefs.avatarUrlKey] = ""
            prefs[DebugSubscriptionPrefs.isVipKey] = "false"
            prefs[DebugSubscriptionPrefs.vipExpireAtKey] = ""
            prefs[DebugSubscriptionPrefs.lastOrderNoKey] = ""
            prefs[DebugSubscriptionPrefs.lastOrderAmountKey] = ""
            // 同步清空最近一次支付参数。
            prefs[DebugSubscriptionPrefs.lastPayParamsKey] = ""
        }
    }
}
