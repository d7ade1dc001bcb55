/*
 * Subscription control flags that Gson reads as integers, each defaulting to 0, with checks that
 * turn chosen codes into booleans.
 */
package app.settings

import com.google.gson.annotations.SerializedName

data class SubControl(
    @SerializedName("sub_model")
    val subModel: Int = 0,
    @SerializedName("sub_type")
    val subType: Int = 0,
    /**
     * 1兜底挽留
     */
    @SerializedName("retention")
    val retention: Int = 0,
    /**
     * 1 开屏订阅
     */
    @SerializedName("start_sub")
    val startSub: Int = 0,
    /**
     * 1 买量用户
     */
    @SerializedName("vip")
    val vip: Int = 0
) {
    // 是否是带试用期的订阅  sub_type == 1 或 sub_type == 2
    fun isBuySubType(): Boolean {
        // Types 1 and 2 both count as trial subscriptions, so every case that passes isNewSub also
        // passes here.
        return subType == 1 || subType == 2
    }

    fun isNewModel(): Boolean {
        // Only subModel 1 selects the new model; other values, including the default 0, do not.
        return subModel == 1
    }


    // 是否是新版订阅
    fun isNewSub(): Boolean {
        return subType == 2
    }

    //是否显示兜底挽留
    fun showRetention(): Boolean {
        // Only 1 shows the retention offer, so a missing key leaves it hidden.
        return retention == 1
    }

    // 是否显示开屏订阅  true 展示（否则不展示开屏订阅）
    fun showStartSub(): Boolean {
        return startSub == 1
    }

}
