/*
 * Holds the user and VIP fields that Gson reads from a CD key response, each mapped to its JSON
 * key by SerializedName.
 */
package com.ju.wuba.video.browser.billing.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and any key missing
 * from the JSON leaves its field at the default; for example, an absent isVip stays false. Only
 * externalAgreementNo, validityType, vipEffectiveTime and vipRemainingTime are var and can be
 * changed after parsing.
 */
@Keep
data class CdKeyResult(
        @SerializedName("clientUuid")
        val clientUuid: String = "",
        @SerializedName("createTime")
        val createTime: Int = 0,
        @SerializedName("creatorId")
        val creatorId: Int = 0,
        @SerializedName("email")
        val email: String = "",
        @SerializedName("externalAgreementNo")
        var externalAgreementNo: String? = null,
        @SerializedName("isVip")
        val isVip: Boolean = false,
        @SerializedName("lang")
        val lang: String = "",
        @SerializedName("nickName")
        val nickName: String? = null,
        @SerializedName("packageName")
        val packageName: String = "",
        @SerializedName("personalSignature")
        val personalSignature: String = "",
        @SerializedName("phone")
        val phone: String = "",
        @SerializedName("platform")
        val platform: String = "",
        @SerializedName("platformUserId")
        val platformUserId: String? = null,
        @SerializedName("portrait")
        val portrait: String? = null,
        @SerializedName("skuId")
        val skuId: Int = 0,
        @SerializedName("token")
        val token: String = "",
        @SerializedName("tradeNo")
        val tradeNo: String? = "",
        @SerializedName("uuid")
        val uuid: String = "",
        @SerializedName("validityType")
        var validityType: String? = null,
        @SerializedName("vipEffectiveTime")
        var vipEffectiveTime: Long = 0L,
        @SerializedName("vipRemainingTime")
        var vipRemainingTime: Long = 0L
)
