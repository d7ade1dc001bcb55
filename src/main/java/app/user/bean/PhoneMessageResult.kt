/*
 * Carries one user's account, profile, session token and VIP state, which Gson fills from JSON
 * keys spelled exactly like the properties.
 */
package app.user.bean

import com.google.gson.annotations.SerializedName

/**
 * Only email, externalAgreementNo, personalSignature and tradeNo are nullable, so Kotlin callers
 * must null-check just those. The times, creatorId and skuId are plain Int values, and this class
 * does not fix their units.
 */
data class PhoneMessageResult(
    @SerializedName("clientUuid")
    val clientUuid: String,
    @SerializedName("createTime")
    val createTime: Int,
    @SerializedName("creatorId")
    val creatorId: Int,
    @SerializedName("email")
    val email: String?,
    @SerializedName("externalAgreementNo")
    val externalAgreementNo: String?,
    @SerializedName("isVip")
    val isVip: Boolean,
    @SerializedName("lang")
    val lang: String,
    @SerializedName("nickName")
    val nickName: String,
    @SerializedName("packageName")
    val packageName: String,
    @SerializedName("personalSignature")
    val personalSignature: String?,
    @SerializedName("phone")
    val phone: String,
    @SerializedName("platform")
    val platform: String,
    @SerializedName("platformUserId")
    val platformUserId: String,
    @SerializedName("portrait")
    val portrait: String,
    @SerializedName("skuId")
    val skuId: Int,
    @SerializedName("token")
    val token: String,
    @SerializedName("tradeNo")
    val tradeNo: String?,
    @SerializedName("uuid")
    val uuid: String,
    @SerializedName("validityType")
    val validityType: String,
    @SerializedName("vipEffectiveTime")
    val vipEffectiveTime: Int,
    @SerializedName("vipRemainingTime")
    val vipRemainingTime: Int
)
