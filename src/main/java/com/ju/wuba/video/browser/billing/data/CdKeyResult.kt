package com.ju.wuba.video.browser.billing.data

import androidx.annotation.Keep
import g7.c_2

@Keep
data class CdKeyResult(
        @c_2("clientUuid")
        val clientUuid: String = "",
        @c_2("createTime")
        val createTime: Int = 0,
        @c_2("creatorId")
        val creatorId: Int = 0,
        @c_2("email")
        val email: String = "",
        @c_2("externalAgreementNo")
        var externalAgreementNo: String? = null,
        @c_2("isVip")
        val isVip: Boolean = false,
        @c_2("lang")
        val lang: String = "",
        @c_2("nickName")
        val nickName: String? = null,
        @c_2("packageName")
        val packageName: String = "",
        @c_2("personalSignature")
        val personalSignature: String = "",
        @c_2("phone")
        val phone: String = "",
        @c_2("platform")
        val platform: String = "",
        @c_2("platformUserId")
        val platformUserId: String? = null,
        @c_2("portrait")
        val portrait: String? = null,
        @c_2("skuId")
        val skuId: Int = 0,
        @c_2("token")
        val token: String = "",
        @c_2("tradeNo")
        val tradeNo: String? = "",
        @c_2("uuid")
        val uuid: String = "",
        @c_2("validityType")
        var validityType: String? = null,
        @c_2("vipEffectiveTime")
        var vipEffectiveTime: Long = 0L,
        @c_2("vipRemainingTime")
        var vipRemainingTime: Long = 0L
)
