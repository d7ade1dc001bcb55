/*
 * Runs one Alipay payment through the SDK's PayTask on the IO dispatcher and turns its answer into
 * an AlipaySdkDebugResult. Order info is logged in sanitized form before the call, and the outcome
 * after it. pay reduces that result to a Boolean, while payDetailed keeps the status, memo and raw
 * and sanitized text. Any exception thrown during the attempt is logged and returned as a result
 * with status "EXCEPTION" instead of being rethrown.
 */
package app.subscribe2

import android.app.Activity
import app.billing.PayResult
import app.datastore.Logger2
import billing.debug.diagnoseAlipayOrderInfo
import billing.debug.sanitizeAlipayOrderInfoForLog
import billing.debug.sanitizeAlipaySdkResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.alipay.sdk.app.PayTask

object AlipayPay {

    /**
     * Returns true for "9000" and for every code isPayWait accepts, so callers treat a pending
     * payment like a completed one.
     */
    suspend fun pay(
        params: String,
        activity: Activity,
    ): Boolean = payDetailed(params, activity).isSuccessOrWaiting

    suspend fun payDetailed(
        params: String,
        activity: Activity,
    ): AlipaySdkDebugResult = withContext(Dispatchers.IO) {
        runCatching {
            val orderInfoSummary = diagnoseAlipayOrderInfo(params)
            Logger2.debug(
                LOG_PAY,
                "Launching Alipay SDK " +
                    "orderInfoLength=${params.length}, " +
                    "orderInfoSummary=${orderInfoSummary?.toCompactLogString() ?: "unavailable"}, " +
                    "payParamsPreview=${sanitizeAlipayOrderInfoForLog(params)}"
            )
            val result = PayTask(activity).payV2(params, true)
            val payResult = PayResult(result)
            // Null fields become empty strings, and an empty status matches neither success nor
            // waiting, so isSuccessOrWaiting is false.
            val resultStatus = payResult.resultStatus ?: ""
            val memo = payResult.memo ?: ""
            val rawResult = payResult.result ?: ""
            val debugResult = AlipaySdkDebugResult(
                resultStatus = resultStatus,
                memo = memo,
                rawResult = rawResult,
                sanitizedResult = sanitizeAlipaySdkResult(rawResult),
                isSuccessOrWaiting = isPaySuccess(resultStatus) || isPayWait(resultStatus),
            )
            Logger2.debug(
                LOG_PAY,
                "Alipay SDK result " +
                    "status=${debugResult.resultStatus}, " +
                    "memo=${debugResult.memo}, " +
                    "result=${debugResult.sanitizedResult}"
            )
            debugResult
        }.getOrElse { throwable ->
            Logger2.error(LOG_PAY, "Alipay SDK pay failed", throwable)
            // rawResult keeps its empty default; the stack trace goes into sanitizedResult
            // instead.
            AlipaySdkDebugResult(
                resultStatus = "EXCEPTION",
                memo = throwable.message.orEmpty(),
                sanitizedResult = throwable.stackTraceToString(),
                isSuccessOrWaiting = false,
            )
        }
    }
}
