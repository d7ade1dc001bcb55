/*
 * Gson-mapped switches for hot videos, ads and subscriptions, each defaulting to off or zero, with
 * checks that turn string and integer codes into booleans. Only the exact value "1" or 1 turns a
 * check on; any other value reads as false.
 */
package app.settings

import com.google.gson.annotations.SerializedName

data class HotVideoSwitch(
    @SerializedName("switch")
    val switch: String = "0",
    @SerializedName("sub_time")
    val subTime: Int = 0,
    @SerializedName("ad_switch")
    val adSwitch: String = "0",
    @SerializedName("sub_model")
    val subModel: Int = 0,
    @SerializedName("ecpm")
    val ecpm: Int? = 0,
    @SerializedName("insert_release")
    val insertRelease: Int = 0,
    @SerializedName("unlock_time")
    val unlockTime: Int = 0,
    @SerializedName("sub_type")
    val subType: Int = 0,
) {
    // 是否是带试用期的订阅
    fun isBuySubType(): Boolean {
        // Only type 1 counts here, unlike the SubControl check, which also accepts 2.
        return subType == 1
    }

    // 是否开启广告  true 开启广告   false 关闭广告
    fun isDynamicAdSwitch(): Boolean {
        return adSwitch == "1"
    }

    // 是否延迟释放广告  0 立即释放，   1 延迟释放
    fun isInsertRelease(): Boolean {
        return insertRelease == 1
    }

    // 是否是新版订阅
    fun isNewModel(): Boolean {
        return subModel == 1
    }

    // ecpm 未设置（null、0 或 -1）
    fun isNoneEcpm(): Boolean {
        // Because ecpm is nullable, null counts as unset along with 0 and -1; a value such as 150
        // counts as set.
        return ecpm == -1 || ecpm == 0 || ecpm == null
    }

    // 是否显示热门视频
    fun isShow(): Boolean {
        // The value is compared as a string, so the number 1 sent as "1" matches, while "01" or
        // "true" do not.
        return switch == "1"
    }

}
