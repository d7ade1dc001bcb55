/*
 * Builds a WeChat SDK PayReq from a WechatPayOrder, with a constant app id. The label picks the
 * order's sign over PayReq's own.
 */
package app.billing

import com.tencent.mm.opensdk.modelpay.PayReq

/**
 * 生成微信支付请求
 */
fun WechatPayOrder.toPayReq(): PayReq {
    return PayReq().apply {
        appId = "YOUR_WECHAT_APP_ID"
        partnerId = partnerid
        prepayId = prepayid
        packageValue = packages
        nonceStr = noncestr
        timeStamp = timestamp
        sign = this@toPayReq.sign
    }
}
