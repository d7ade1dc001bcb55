/*
 * Gson target for the WeChat user info reply. Every text field may be null, and errcode and errmsg
 * carry any failure.
 */
package app.billing

import com.google.gson.annotations.SerializedName

/**
 * 微信用户信息
 */
data class WechatUserInfoResponse(
    @SerializedName("openid")
    val openid: String?,
    @SerializedName("nickname")
    val nickname: String?,
    @SerializedName("sex")
    val sex: Int,
    @SerializedName("province")
    val province: String?,
    @SerializedName("city")
    val city: String?,
    @SerializedName("country")
    val country: String?,
    @SerializedName("headimgurl")
    val headImgUrl: String?,
    @SerializedName("privilege")
    val privilege: List<String>?,
    @SerializedName("unionid")
    val unionid: String?,
    @SerializedName("errcode")
    val errCode: Int,
    @SerializedName("errmsg")
    val errMsg: String?
) {
    /**
     * 检查微信授权是否成功
     */
    fun isSuccess(): Boolean {
        // Both must hold. A zero errCode with a null openid fails, and so does an openid with a
        // nonzero errCode.
        return errCode == 0 && openid != null
    }
}
