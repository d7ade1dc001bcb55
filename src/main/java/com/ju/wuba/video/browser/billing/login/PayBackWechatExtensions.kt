/*
 * Checks and builds WeChat-platform LoginInfo values from the backend reply.
 */
package com.ju.wuba.video.browser.billing.login

import app.billing.LoginInfo

internal fun LoginInfo.isPayBackWechatLogin(): Boolean {
    return platform.equals("WECHAT", ignoreCase = true) && token.isNotBlank() && uuid.isNotBlank() && token != uuid
}

internal fun PayBackWechatAuthResponse.toLoginInfo(): LoginInfo {
    // Uses a non-blank wxOpenid, or else the id as text (id 42 with no openid gives "42"); this
    // one value fills token, uuid and platformUserId, while accessToken goes to randomCode.
    val resolvedUuid = user.wxOpenid?.takeIf { it.isNotBlank() } ?: user.id.toString()
    val wechatToken = resolvedUuid
    return LoginInfo(
        isVip = user.isVip,
        nickName = user.nickname,
        platform = "WECHAT",
        token = wechatToken,
        portrait = user.avatarUrl,
        randomCode = accessToken,
        uuid = resolvedUuid,
        platformUserId = resolvedUuid,
        vipExpireTime = user.vipExpireTime,
    )
}
