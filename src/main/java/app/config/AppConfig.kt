package app.config

import android.content.Context
import android.content.SharedPreferences
import app.bean.AdLockBean
import app.bean.PayTypeControlled
import app.billing.LoginInfo
import app.settings.DirControl
import app.settings.HotVideoSwitch
import app.settings.SubControl
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ju.wuba.video.browser.billing.login.sanitizePersistedLoginInfo
import com.ju.wuba.video.browser.hv.bean.AdControl
import com.ju.wuba.video.browser.mockabs.data.GalroNexBean
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.lang.reflect.Type
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import media.preview.WebExtractResource

/**
 * App-wide settings and state. Every value except webResourceList is kept in the SharedPreferences
 * file "app_config", so it survives a process restart; a value never written reads as its default.
 * Each write goes to the file at once (apply), and the next read, in this or a later process, sees
 * it.
 */
object AppConfig {

    private const val PREFS_NAME = "app_config"

    private val gson = Gson()

    private val prefs: SharedPreferences
        get() = Utils.getApp().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /** 设置的密码，调用方存入的是加密后的文本 */
    var settingPassword: String by stringPref("setting_password", "")

    /** 首次设置密码 */
    var firstSettingPassword: Boolean by booleanPref("first_setting_password", true)

    private val privacySubject: BehaviorSubject<Boolean> by lazy { BehaviorSubject.createDefault(isPrivacyConfirm) }

    /** 是否已同意隐私协议；每次写入都会经 privacyObservable 发出 */
    var isPrivacyConfirm: Boolean
        get() = prefs.getBoolean("privacy_confirm", false)
        set(value) {
            prefs.edit().putBoolean("privacy_confirm", value).apply()
            privacySubject.onNext(value)
        }

    /** The same setting as isPrivacyConfirm. */
    var privacyConfirm: Boolean
        @JvmName("privacyConfirmValue") get() = isPrivacyConfirm
        @JvmName("privacyConfirmValue") set(value) {
            isPrivacyConfirm = value
        }

    /** Gives the stored privacy confirmation on subscribe, then every later write. */
    val privacyObservable: Observable<Boolean>
        get() = privacySubject

    /** 是否点击过用户协议/隐私政策 */
    var clickUserPolicy: Boolean by booleanPref("click_user_policy", false)

    @JvmName("clickUserPolicyValue")
    fun getClickUserPolicy(): Boolean = clickUserPolicy

    var refreshUser: Boolean by booleanPref("refresh_user", false)

    /**
     * Mirror of the VIP flag kept in the DataStore (MainProcessInitializer copies each change
     * here). It is false until a VIP state has been written.
     */
    var isVip: Boolean by booleanPref("is_vip", false)

    @JvmName("isVipValue")
    fun isVip(): Boolean = isVip

    private val loginSubject: BehaviorSubject<LoginInfo> by lazy { BehaviorSubject.createDefault(loginInfo) }

    /** 登录信息；未登录时为空的 LoginInfo。每次写入都会经 loginObservable 发出 */
    var loginInfo: LoginInfo
        get() = readJson("login_info", LoginInfo::class.java) ?: LoginInfo()
        set(value) {
            writeJson("login_info", value)
            loginSubject.onNext(value)
        }

    @JvmName("loginInfoValue")
    fun getLoginInfo(): LoginInfo = loginInfo

    /** Gives the stored login on subscribe, then every later write. */
    val loginObservable: Observable<LoginInfo>
        get() = loginSubject

    /** A stored login that is not a real login is replaced by the logged-out (empty) one. */
    fun sanitizePersistedLoginSession() {
        val stored = loginInfo
        val sanitized = sanitizePersistedLoginInfo(stored, LoginInfo())
        if (sanitized !== stored) {
            loginInfo = sanitized
        }
    }

    private val pushSubject: BehaviorSubject<Boolean> by lazy { BehaviorSubject.createDefault(isPushOpen) }

    /** 推送开关；每次写入都会经 pushObservable 发出 */
    var isPushOpen: Boolean
        get() = prefs.getBoolean("push_open", true)
        set(value) {
            prefs.edit().putBoolean("push_open", value).apply()
            pushSubject.onNext(value)
        }

    /** Gives the stored push setting on subscribe, then every later write. */
    val pushObservable: Observable<Boolean>
        get() = pushSubject

    var adControl: AdControl by jsonPref("ad_control", AdControl::class.java) { AdControl() }

    @JvmName("adControlValue")
    fun getAdControl(): AdControl = adControl

    var subControl: SubControl by jsonPref("sub_control", SubControl::class.java) { SubControl() }

    @JvmName("subControlValue")
    fun getSubControl(): SubControl = subControl

    var dirControl: DirControl by jsonPref("dir_control", DirControl::class.java) { DirControl() }

    var hotSwitch: HotVideoSwitch by jsonPref("hot_switch", HotVideoSwitch::class.java) { HotVideoSwitch() }

    var galroNexRewardList: List<GalroNexBean> by jsonPref(
        "galro_nex_reward_list",
        object : TypeToken<List<GalroNexBean>>() {}.type
    ) { emptyList() }

    @JvmName("galroNexRewardListValue")
    fun getGalroNexRewardList(): List<GalroNexBean> = galroNexRewardList

    val lockAdList: List<AdLockBean> by jsonPref(
        "lock_ad_list",
        object : TypeToken<List<AdLockBean>>() {}.type
    ) { emptyList() }

    val payTypeList: List<PayTypeControlled> by jsonPref(
        "pay_type_list",
        object : TypeToken<List<PayTypeControlled>>() {}.type
    ) { emptyList() }

    /** 订阅页关闭次数 */
    var subCloseCount: Int by intPref("sub_close_count", 0)

    @JvmName("subCloseCountValue")
    fun getSubCloseCount(): Int = subCloseCount

    @JvmName("subCloseCountUpdate")
    fun setSubCloseCount(count: Int) {
        subCloseCount = count
    }

    var firstSplashSub: Boolean by booleanPref("first_splash_sub", false)

    fun isFirstSplashSub(): Boolean = firstSplashSub

    var noneShowHotVideo: Boolean by booleanPref("none_show_hot_video", false)

    fun isNoneShowHotVideo(): Boolean = noneShowHotVideo

    var firstPrivacyClick: Boolean by booleanPref("first_privacy_click", true)

    var firstInHotVideo: Boolean by booleanPref("first_in_hot_video", true)

    var showNewUserDialog: Boolean by booleanPref("show_new_user_dialog", true)

    var tutorialClick: Boolean by booleanPref("tutorial_click", false)

    @JvmName("tutorialClickUpdate")
    fun setTutorialClick(click: Boolean) {
        tutorialClick = click
    }

    var isVideoTabClick: Boolean by booleanPref("video_tab_click", false)

    @JvmName("videoTabClickUpdate")
    fun setVideoTabClick(click: Boolean) {
        isVideoTabClick = click
    }

    fun setPicTabClick(click: Boolean) {
        prefs.edit().putBoolean("pic_tab_click", click).apply()
    }

    fun setLockCount(count: Int) {
        prefs.edit().putInt("lock_count", count).apply()
    }

    fun setAdClick(click: Boolean) {
        prefs.edit().putBoolean("ad_click", click).apply()
    }

    /** 退款申请成功后置为 true，之后不再发起退款请求 */
    var refundSuc: Boolean by booleanPref("refund_suc", false)

    /** JSON of the user properties last uploaded */
    var lastUserConfig: String by stringPref("last_user_config", "")

    /** 一次性用户属性是否已上报 */
    var isThinkingLoad: Boolean by booleanPref("thinking_load", false)

    /** 选中的应用图标的组件名；为空表示未换过图标 */
    var changeAppIconName: String by stringPref("change_app_icon_name", "")

    /** 入侵抓拍开关 */
    var enableIntrusionCapture: Boolean by booleanPref("enable_intrusion_capture", false)

    fun getVideoCaches(): String = prefs.getString("video_caches", "") ?: ""

    /** The resources of the last web sniff, handed to the result screen; kept in memory only. */
    val webResourceList: MutableList<WebExtractResource> = ArrayList()

    private fun <T> readJson(key: String, type: Type): T? {
        val json = prefs.getString(key, null) ?: return null
        // A value that no longer parses reads as unset.
        return runCatching { gson.fromJson<T>(json, type) }.getOrNull()
    }

    private fun writeJson(key: String, value: Any) {
        prefs.edit().putString(key, gson.toJson(value)).apply()
    }

    private fun booleanPref(key: String, default: Boolean) = object : ReadWriteProperty<Any?, Boolean> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean = prefs.getBoolean(key, default)

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) {
            prefs.edit().putBoolean(key, value).apply()
        }
    }

    private fun intPref(key: String, default: Int) = object : ReadWriteProperty<Any?, Int> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): Int = prefs.getInt(key, default)

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Int) {
            prefs.edit().putInt(key, value).apply()
        }
    }

    private fun stringPref(key: String, default: String) = object : ReadWriteProperty<Any?, String> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): String = prefs.getString(key, default) ?: default

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: String) {
            prefs.edit().putString(key, value).apply()
        }
    }

    /**
     * A value stored as JSON. The parsed value is kept in memory after the first read, so frequent
     * readers do not parse again; a write replaces both.
     */
    private fun <T : Any> jsonPref(key: String, type: Type, default: () -> T) = object : ReadWriteProperty<Any?, T> {
        private var cached: T? = null

        override fun getValue(thisRef: Any?, property: KProperty<*>): T =
            cached ?: (readJson<T>(key, type) ?: default()).also { cached = it }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
            cached = value
            writeJson(key, value)
        }
    }
}
