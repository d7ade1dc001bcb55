/*
 * Holds shared payment state and helpers: two shared flows for payment success and failure,
 * routines that blank stored trade and agreement numbers on the IO dispatcher, checks for
 * installed payment apps, and a subscription status refresh. refreshSubUserStatus reads the
 * confirmed agreement number through AgreementFlow. It posts a false reminder when that number is
 * missing; otherwise it collects BillingWrapper.searchAgreementStatus into SubUserStatusCollector,
 * which posts the reminder from the result.
 */
@file:JvmName("CustomPayKt")

package billing

import app.billing.ApiResponse
import app.billing.OrderQuery
import app.channel.ChannelHelper
import app.datastore.Logger2
import app.datastore.confirmAgreementNo
import app.datastore.confirmTradeNo
import app.datastore.getDataStore
import app.datastore.queryAgreementNo
import app.datastore.queryTradedNo
import app.datastore.save
import com.ju.wuba.video.browser.application.PrivacyPlayerApplication
import com.ju.wuba.video.browser.u.isBuyU
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.firstOrNull

/**
 * Default MutableSharedFlow settings give no replay and no buffer, so a value emitted while
 * nothing is collecting is dropped and later collectors never see it.
 */
val flowPaySuccess = MutableSharedFlow<ApiResponse<OrderQuery>>()

val flowPayFail = MutableSharedFlow<Any>()


/**
 * Blanks the confirmed pair rather than removing the keys. The null-safe calls skip saving when
 * there is no application context, and any error is logged instead of thrown.
 */
suspend fun clearConfirmNo(){
    withContext(Dispatchers.IO){
        try {
            Logger2.debug("LOG_PAY","清空订单号和签约号")
            PrivacyPlayerApplication.context?.save(confirmTradeNo,"")
            PrivacyPlayerApplication.context?.save(confirmAgreementNo,"")
        } catch (e: Throwable) {
            Logger2.error("LOG_PAY","清空订单号和签约号错误",e)
        }
    }
}
/**
 * Uses the same pattern as clearConfirmNo, but for the query trade and agreement keys.
 */
suspend fun clearOrderNo(){
    withContext(Dispatchers.IO){
        try {
            Logger2.debug("LOG_PAY","清空订单号和签约号")
            PrivacyPlayerApplication.context?.save(queryTradedNo,"")
            PrivacyPlayerApplication.context?.save(queryAgreementNo,"")
        } catch (e: Throwable) {
            Logger2.error("LOG_PAY","清空订单号和签约号错误",e)
        }
    }
}

/**
 * requireNotNull throws IllegalArgumentException if the application context has not been set yet.
 */
fun isAliPayAvailable() = PaymentAppChecker.isAliPayAvailable(requireNotNull(PrivacyPlayerApplication.context))

fun isWechatAvailable() = PaymentAppChecker.isWeiXinAvailable(requireNotNull(PrivacyPlayerApplication.context))

/**
 * Recomputed on every read, so it reflects apps installed or removed since the last call; it
 * returns "0" when neither app is available.
 */
val appChangeString:String
get()= if (isWechatAvailable()&&isAliPayAvailable()){
    "支付宝&微信"
}else if (isWechatAvailable()){
    "微信"
}else if (isAliPayAvailable()){
    "支付宝"
}else{
    "0"
}
/**
 * True only when the channel equals "vivo", ignoring case, and isBuyU() returns false.
 */
val isVivo get() =  ChannelHelper.getChannel(PrivacyPlayerApplication.context).equals("vivo", ignoreCase = true)&&!(isBuyU())

fun refreshSubUserStatus() {
    MainScope().launch {
        // 读取已确认的签约号，为空时直接按未签约处理
        val agreementNo = PrivacyPlayerApplication.context?.getDataStore()?.let {
            AgreementFlow(it.data).firstOrNull()
        }
        Logger2.debug(
            "LOG_PAY",
            "当前确认的用户签约号为$agreementNo"
        )
        // Also covers a missing context and a number blanked by clearConfirmNo, both of which
        // count as unsigned.
        if (agreementNo.isNullOrBlank()) {
            Logger2.debug(
                "LOG_PAY",
                "当前确认的签约号为空，不请求"
            )
            EventBus.postReminder(false)
            return@launch
        }
        val buyUserStatus = BillingWrapper.searchAgreementStatus(agreementNo)
        buyUserStatus.collect(SubUserStatusCollector)
    }
}
