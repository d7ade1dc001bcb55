/*
 * Declares typed DataStore preference keys and suspend helpers that read and write them through
 * context.dataStore. Reads map the current preferences snapshot to the key's value, with a
 * fallback when the key is missing. Writes go through overloaded save functions, and most of them
 * route to saveDefault. saveDefault checks free space in the data directory with
 * isStorageAvailable, then runs the edit on Dispatchers.IO. When space is short, a write stores
 * the caller's defaultValue if one is given, and is otherwise skipped; saveWithDebounce adds a 500
 * ms debounce over a single snapshot before it writes an Int.
 */
package app.datastore

import android.content.Context
import android.os.Environment
import android.os.StatFs
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.ju.wuba.video.browser.application.PrivacyPlayerApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take

/**
 * The string given to each key builder is the name stored on disk. Changing it leaves earlier
 * values unreadable under the new name, while the Kotlin property name can change freely. Each
 * key's type must match the values written to it.
 */
val timeMainTabAdShow: Preferences.Key<Long> = longPreferencesKey("time_main_tab_ad_show")
val timeMainInteractAdShow: Preferences.Key<Long> = longPreferencesKey("time_main_interact_ad_show")
val timeMainInfoAdShow: Preferences.Key<Long> = longPreferencesKey("time_main_info_ad_show")
val timeMineInfoAdShow: Preferences.Key<Long> = longPreferencesKey("time_mine_info_ad_show")
val timeVideoInfoAdShow: Preferences.Key<Long> = longPreferencesKey("time_video_info_ad_show")
val timePicInfoAdShow: Preferences.Key<Long> = longPreferencesKey("time_pic_info_ad_show")
val timeHotSplashAdShow: Preferences.Key<Long> = longPreferencesKey("time_hot_splash_ad_show")
val timeSplashAdRequest: Preferences.Key<Long> = longPreferencesKey("time_splash_ad_request")
val queryTradedNo: Preferences.Key<String> = stringPreferencesKey("query_traded_no")
val queryAgreementNo: Preferences.Key<String> = stringPreferencesKey("query_agreement_no")
val confirmAgreementNo: Preferences.Key<String> = stringPreferencesKey("confirm_agreement_no")
val confirmTradeNo: Preferences.Key<String> = stringPreferencesKey("confirm_traded_no")
val skuString: Preferences.Key<String> = stringPreferencesKey("sku_string")
val timeQuerySku: Preferences.Key<Long> = longPreferencesKey("time_query_sku")
val lastVersionCode: Preferences.Key<Int> = intPreferencesKey("version_code")
val isVipSet: Preferences.Key<Boolean> = booleanPreferencesKey("is_vip_set")
val adShowTimes: Preferences.Key<Int> = intPreferencesKey("ad_show_times")
val newMaxCpmValue: Preferences.Key<Int> = intPreferencesKey("new_max_cpm")
val cmpSum: Preferences.Key<Int> = intPreferencesKey("sum_of_cpm")
val isLTVKeyActionUpload: Preferences.Key<Boolean> = booleanPreferencesKey("is_ltv_key_action_upload")
val isECPMKeyActionUpload: Preferences.Key<Boolean> =
    booleanPreferencesKey("is_ecpm_keyaction_upload")
val isLTVActiveUpload: Preferences.Key<Boolean> = booleanPreferencesKey("is_ltv_active_upload")
val isECPMActiveUpload: Preferences.Key<Boolean> = booleanPreferencesKey("is_ecpm_active_upload")
val videoCount: Preferences.Key<Int> = intPreferencesKey("video_show_times")
val pictureCount: Preferences.Key<Int> = intPreferencesKey("picture_show_times")
val encryptCount: Preferences.Key<Int> = intPreferencesKey("encrypt_show_times")
val changeIconCount: Preferences.Key<Int> = intPreferencesKey("change_icon_show_times")
val isConfirmSubRenewalAgreement: Preferences.Key<Boolean> =
    booleanPreferencesKey("is_confirm_sub_renewal_agreement")
val isConfirmSubIapAgreement: Preferences.Key<Boolean> =
    booleanPreferencesKey("is_confirm_sub_iap_agreement")
val isKeyWordActiveUpload: Preferences.Key<Boolean> = booleanPreferencesKey("is_keyword_active_upload")
val isKeyWordActionUpload: Preferences.Key<Boolean> = booleanPreferencesKey("is_keyword_action_upload")
val buyUserConfigCached: Preferences.Key<Boolean> = booleanPreferencesKey("buy_user_config_cached")
val showBuyUserConfig: Preferences.Key<Boolean> = booleanPreferencesKey("show_buy_user_config")
val buyUserConfigUpdatedAt: Preferences.Key<String> = stringPreferencesKey("buy_user_config_updated_at")

/**
 * These keys hold Long values and are read and written through the same helpers as the keys above.
 */
val adCloseConfig: Preferences.Key<Long> = longPreferencesKey("ad_close_config")
val adSwitchConfig: Preferences.Key<Long> = longPreferencesKey("ad_switch_config")
val isFirstStart: Preferences.Key<Boolean> = booleanPreferencesKey("is_first_start")
val spySwitchConfig: Preferences.Key<Long> = longPreferencesKey("spy_switch_cofig")
val payTypeConfig: Preferences.Key<Long> = longPreferencesKey("pay_type_config")
val hotVideoConfig: Preferences.Key<Long> = longPreferencesKey("hot_video_config")
val refundConfig: Preferences.Key<Long> = longPreferencesKey("refund_config")
val keywordCampaignConfig: Preferences.Key<Long> = longPreferencesKey("keyword_campign_config")
val lockVideoConfig: Preferences.Key<Long> = longPreferencesKey("lock_video_config")
val cutoutConfig: Preferences.Key<Long> = longPreferencesKey("cutout_config")
val galroNexConfig: Preferences.Key<Long> = longPreferencesKey("mock_ad_config")
val mainFuncConfig: Preferences.Key<Long> = longPreferencesKey("main_func_config")
val funcAdLockConfig: Preferences.Key<Long> = longPreferencesKey("func_ad_lock_config")
val homeRetainConfig: Preferences.Key<Long> = longPreferencesKey("home_retain_config")
val tubeSwitchConfig: Preferences.Key<Long> = longPreferencesKey("tube_switch_config")
val bindPhoneNum: Preferences.Key<String> = stringPreferencesKey("bind_phone_number")
val refundSubmitTime: Preferences.Key<Long> = longPreferencesKey("refund_submit_time")
val refundReceiveTime: Preferences.Key<Long> = longPreferencesKey("refund_receive_time")

suspend fun <T> getDataStoreValue(
    context: Context,
    key: Preferences.Key<T>,
    defaultValue: T
): T {
    // map replaces a missing key with defaultValue, so a stored value wins and an absent one
    // yields the default. For example, reading isFirstStart with default true before any write
    // returns true.
    val flow = context.dataStore.data.map { prefs ->
        prefs[key] ?: defaultValue
    }

    // firstOrNull waits only for the first snapshot instead of collecting the data flow, which
    // never ends. The second fallback covers a flow that ends without emitting.
    return flow.firstOrNull() ?: defaultValue
}

/**
 * 检查数据目录的可用空间是否大于minFreeBytes
 */
fun isStorageAvailable(minFreeBytes: Long = 1024 * 1024): Boolean {
    val stat = StatFs(Environment.getDataDirectory().path)
    // The comparison is strict. With the default limit of 1024*1024 = 1,048,576 bytes, exactly
    // 1,048,576 free bytes returns false and 1,048,577 returns true.
    return stat.availableBytes > minFreeBytes
}

// 字符串保存
suspend fun save(context: Context, key: Preferences.Key<String>, value: String) {
    // No defaultValue is passed, so when space is low saveDefault returns without writing and the
    // string is dropped.
    saveDefault(context, key, value)
}

// 保存value；存储空间不足时改为写入defaultValue（若有）
suspend fun <T> saveDefault(
    context: Context,
    key: Preferences.Key<T>,
    value: T,
    defaultValue: T ?= null
) {
    // 检查存储空间，空间不足时使用默认值
    if (!isStorageAvailable()) {
        // 空间不足，检查是否使用默认值
        defaultValue ?:return
        // This is logged only on the fallback path, and the message includes the default value
        // itself.
        Logger2.debug("SpyCheck", "存储空间不足，使用默认值：$defaultValue")
        // The write runs on Dispatchers.IO and receives defaultValue, not value, so the caller's
        // value is discarded on this path.
        withContext(Dispatchers.IO, SaveDefaultEditor(context, key, defaultValue))
        return
    }

    // 空间足够，保存原始值
    withContext(Dispatchers.IO, SaveDefaultFallbackEditor(context, key, value))
}

// 整型带防抖保存
suspend fun saveWithDebounce(
    context: Context,
    key: Preferences.Key<Int>,
    value: Int,
    defaultValue: Int ?= null
) {
    // The same low-space rule as saveDefault applies: without a defaultValue nothing is written.
    // For example, saveWithDebounce(ctx, adShowTimes, 5) on a full disk returns at once.
    if (!isStorageAvailable()) {
        defaultValue ?:return
        withContext(Dispatchers.IO, SaveDebouncedEditor(context, key, defaultValue))
        return
    }

    // DataStore's data flow does not complete on its own, so only the current snapshot is taken
    // and the call returns once it has been handled.
    val data = context.dataStore.data.take(1)
    // 防抖延迟参数
    val debouncedFlow = object : Flow<Int?> {
        // Each collection of this anonymous flow collects the one-snapshot data flow through
        // ReadIntFlowCollector, which receives the downstream collector. The flow is built anew on
        // every call, so the debounce only spans emissions from this call, not from repeated
        // calls.
        override suspend fun collect(collector: FlowCollector<Int?>) {
            data.collect(ReadIntFlowCollector(collector, key))
        }
    }.debounce(500)
    // collectLatest cancels the pending write when a newer debounced emission arrives. The single
    // snapshot is passed on when the upstream completes, and then the save runs.
    debouncedFlow.collectLatest(SaveDebouncedIoEditor(context, key, value))
}

// 长整型保存
suspend fun save(context: Context, key: Preferences.Key<Long>, value: Long) {
    // The Long, Int and Boolean overloads are more specific than the generic save, so Kotlin picks
    // them for keys of those types and those writes get the storage check.
    saveDefault(context, key, value)
}

// 整型保存
suspend fun save(context: Context, key: Preferences.Key<Int>, value: Int) {
    saveDefault(context, key, value)
}

// 布尔值保存
suspend fun save(context: Context, key: Preferences.Key<Boolean>, value: Boolean) {
    saveDefault(context, key, value)
}

// 泛型保存
suspend fun <T> save(context: Context, key: Preferences.Key<T>, value: T) {
    // Unlike the typed overloads, this one writes straight to DataStore with no storage check and
    // no default fallback. It is chosen only for key types that have no specific overload.
    context.dataStore.edit { it[key] = value }
}

// 无Context保存，使用应用的全局Context
suspend fun <T> save(key: Preferences.Key<T>, value: T) {
    // 检查存储空间
    if (!isStorageAvailable()) return

    // If the application has no Context, the write is silently skipped. Low space also just
    // returns here, with no default written.
    val context = PrivacyPlayerApplication.context ?: return
    context.dataStore.edit { it[key] = value }
}
