/*
 * Keeps pending events in two in-memory maps keyed by event name, sends them once privacy is
 * confirmed, and starts the post-purchase tasks. flushStatisticAction uploads every privacy entry,
 * then every user entry, then clears both maps. Before confirmation it does nothing, so the
 * entries keep waiting. uploadPurchaseSuccessStatistics starts two independent main-scope
 * coroutines, one reporting the payment and one querying agreement status, with no ordering
 * between them.
 */
package app.analytics

import android.annotation.SuppressLint
import app.config.AppConfig
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Keyed by event name, so a second event with the same name replaces the first one before
 * flushing.
 */
val PRIVACY_ACTION = hashMapOf<String, Map<String, Any>>()
val USER_ACTION = hashMapOf<String, Map<String, Any>>()

fun flushStatisticAction() {

    if (AppConfig.isPrivacyConfirm) {
        PRIVACY_ACTION.forEach {
            val map = it.value
            if (map != null) {
                ThinkingTracker.uploadEvent(it.key, map)
            }
        }
        USER_ACTION.forEach {
            val map = it.value
            if (map != null) {
                ThinkingTracker.uploadEvent(it.key, map)
            }
        }
        USER_ACTION.clear()
        PRIVACY_ACTION.clear()
    }
}

fun uploadProperty(
    key: String,
    videoSize: String? = null,
    videoFormat: String? = null,
    videoPixel: String? = null,
    videoCodec: String? = null,
    source: String? = null
) {
}

@SuppressLint("CheckResult")
fun uploadPurchaseSuccessStatistics(sku: String, token: String?) {
    MainScope().launch {
        // The token is passed as the order id, and PurchaseUploadTask sends a null token as an
        // empty order id.
        PurchaseUploadTask(token, sku).run()
    }

    // 查询代扣状态
    MainScope().launch {
        AgreementStatusCheck.searchAgreementStatus()
    }
}

/**
 * 上报充值成功事件
 */
fun uploadUserPay(sku: String, orderId: String, amount: Float, realAmount: Float) {
    val paramUserPay = mapOf(
        "ad_module_id" to sku,
        "amount" to realAmount,
        "order_id" to orderId
    )
    // Sent as recharge_success, with the sku as ad_module_id.
    ThinkingTracker.uploadEvent("recharge_success", paramUserPay)
}
