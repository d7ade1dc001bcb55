/*
 * Gson-mapped account record for the signed-in user with session credentials, VIP state and
 * agreement data; isRealLogIn asks LoginHelper whether the record counts as a genuine login.
 */
package app.billing

import com.ju.wuba.video.browser.billing.login.LoginHelper
import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so a record built with no arguments has a blank
 * token, uuid and platform and is never a real login.
 */
data class LoginInfo(
    @SerializedName("isVip")
    var isVip: Boolean = false,
    @SerializedName("nickName")
    var nickName: String? = null,
    @SerializedName("platform")
    var platform: String = "",
    @SerializedName("platformUserId")
    var platformUserId: String? = null,
    @SerializedName("portrait")
    var portrait: String? = null,
    @SerializedName("token")
    var token: String = "",
    @SerializedName("uuid")
    var uuid: String = "",
    @SerializedName("skuId")
    var skuId: Int = 0,
    @SerializedName("tradeNo")
    var tradeNo: String? = "",
    @SerializedName("vipEffectiveTime")
    var vipEffectiveTime: Long? = 0,
    @SerializedName("vipRemainingTime")
    var vipRemainingTime: Long? = 0,
    @SerializedName("validityType")
    var validityType: String? = null,
    @SerializedName("externalAgreementNo")
    var externalAgreementNo: String? = null,
    /** End of the VIP time of a PayBack (WeChat) account, as its server gives it. */
    @SerializedName("vipExpireTime")
    var vipExpireTime: Long? = null,
    /** The PayBack server's access token of a WeChat login. */
    @SerializedName("randomCode")
    var randomCode: String? = null,
) {

    /**
     * 是否是真正意义上的登录
     */
    fun isRealLogIn(): Boolean {
        // The checks run left to right and stop at the first failure, so
        // LoginHelper.isAnonymousLikeLogin runs only when token, uuid and platform are all
        // non-blank. platformUserId must also be non-null and non-blank: a null id fails even with
        // a valid token.
        return !token.isBlank()
            && !uuid.isBlank()
            && !platform.isBlank()
            && !LoginHelper.isAnonymousLikeLogin(this)
            && platformUserId != null && !platformUserId!!.isBlank()
    }

    override fun toString(): String {
        // The fields are listed by hand, so vipExpireTime and randomCode are left out, and any new
        // field must be added here too.
        return "LoginInfo(" +
                "isVip=$isVip, " +
                "nickName=$nickName, " +
                "platform=$platform, " +
                "platformUserId=$platformUserId, " +
                "portrait=$portrait, " +
                "token=$token, " +
                "uuid=$uuid" +
                "" +
                "$skuId, " +
                "tradeNo=$tradeNo, " +
                "vipEffectiveTime=$vipEffectiveTime, " +
                "vipRemainingTime=$vipRemainingTime, " +
                "validityType=$validityType, " +
                "externalAgreementNo=$externalAgreementNo" +
                ")"
    }

}
