/*
 * Builds the personal-information list the app shows: data gives each item its group and current
 * values, and the get functions turn group and item codes into the Chinese headings, purposes,
 * scenes and display text. Item codes are grouped by hundreds that match the group codes: 1xx
 * basic, 2xx personal, 3xx device. Any unknown code makes each get function return an empty
 * string.
 */
package app.content

import android.os.Build
import app.collection.InfoCollectionBean
import app.config.AppConfig
import com.ju.wuba.video.browser.collectionInfo.data.InfoBean

/**
 * 个人信息收集清单：应用收集的每类信息（所属大类、用途、使用场景）及其当前取值。
 */
object ShowContentHelper {

    /** The three groups of the list: basic, personal and device information. */
    const val TYPE_BASIC = 1
    const val TYPE_PERSONNEL = 2
    const val TYPE_EQUIPMENT = 3

    /** The kinds of information within the groups. */
    private const val ITEM_ACCOUNT = 101
    /**
     * The hundreds digit of an item code is its group, e.g. ITEM_ORDER 201 sits in TYPE_PERSONNEL
     * 2.
     */
    private const val ITEM_ORDER = 201
    private const val ITEM_DEVICE_MODEL = 301
    private const val ITEM_SYSTEM_VERSION = 302

    /**
     * What is held now, keyed by kind; read afresh on each use, so a login or logout shows at once.
     */
    val data: Map<Int, InfoCollectionBean>
        get() {
            // Read once, so all three login fields come from the same login object.
            val login = AppConfig.loginInfo
            // LinkedHashMap keeps insertion order, so iteration yields account, order, model, then
            // version.
            val map = LinkedHashMap<Int, InfoCollectionBean>()
            // A missing nickname or portrait becomes an empty string; the two values sit in a
            // HashSet, which keeps no order between them.
            map[ITEM_ACCOUNT] = InfoCollectionBean(
                TYPE_BASIC, ITEM_ACCOUNT,
                hashSetOf(
                    InfoBean(login.nickName.orEmpty(), "account"),
                    InfoBean(login.portrait.orEmpty(), "account", true),
                )
            )
            // A missing trade number becomes an empty string, which getShowContent then shows as
            // nothing.
            map[ITEM_ORDER] = InfoCollectionBean(
                TYPE_PERSONNEL, ITEM_ORDER,
                hashSetOf(InfoBean(login.tradeNo.orEmpty(), "order"))
            )
            // Manufacturer and model are joined by a space and trimmed, so a blank manufacturer
            // with model "X1" gives "X1", not " X1".
            map[ITEM_DEVICE_MODEL] = InfoCollectionBean(
                TYPE_EQUIPMENT, ITEM_DEVICE_MODEL,
                hashSetOf(InfoBean("${Build.MANUFACTURER} ${Build.MODEL}".trim(), "model"))
            )
            map[ITEM_SYSTEM_VERSION] = InfoCollectionBean(
                TYPE_EQUIPMENT, ITEM_SYSTEM_VERSION,
                hashSetOf(InfoBean(Build.VERSION.RELEASE.orEmpty(), "system"))
            )
            return map
        }

    /**
     * Heading for a group code; an item code passed here gives an empty string.
     */
    fun getTitleParent(type: Int): String = when (type) {
        TYPE_BASIC -> "基础信息"
        TYPE_PERSONNEL -> "个人信息"
        TYPE_EQUIPMENT -> "设备信息"
        else -> ""
    }

    /**
     * Heading for an item code; a group code passed here gives an empty string.
     */
    fun getTitle(type: Int): String = when (type) {
        ITEM_ACCOUNT -> "微信头像与昵称"
        ITEM_ORDER -> "订单信息"
        ITEM_DEVICE_MODEL -> "设备品牌与型号"
        ITEM_SYSTEM_VERSION -> "系统版本"
        else -> ""
    }

    fun getPurpose(type: Int): String = when (type) {
        ITEM_ACCOUNT -> "用于登录账号、展示账号信息"
        ITEM_ORDER -> "用于查询订单、恢复会员权益"
        // Model and version share one purpose and, below, one scene.
        ITEM_DEVICE_MODEL, ITEM_SYSTEM_VERSION -> "用于适配机型、排查闪退等问题"
        else -> ""
    }

    fun getScene(type: Int): String = when (type) {
        ITEM_ACCOUNT -> "使用场景：微信登录"
        ITEM_ORDER -> "使用场景：开通会员"
        ITEM_DEVICE_MODEL, ITEM_SYSTEM_VERSION -> "使用场景：应用运行期间"
        else -> ""
    }

    /** The value as the list shows it, e.g. "订单号：123" for an order. */
    fun getShowContent(type: Int, value: String): String = when (type) {
        // A blank value stays empty rather than showing a bare prefix; e.g. version "12" gives
        // "Android 12".
        ITEM_ORDER -> if (value.isBlank()) "" else "订单号：$value"
        ITEM_SYSTEM_VERSION -> if (value.isBlank()) "" else "Android $value"
        else -> value
    }
}
