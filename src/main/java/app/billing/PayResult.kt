/*
 * Picks three keys out of the result map; a null map or a missing key leaves that field null.
 */
package app.billing

/**
 * 支付宝 SDK 的支付结果（PayTask.payV2 返回的 map）：resultStatus 9000 成功，8000/6004/6006 待确认。
 */
class PayResult(rawResult: Map<String, String>?) {
    val resultStatus: String? = rawResult?.get("resultStatus")
    val result: String? = rawResult?.get("result")
    val memo: String? = rawResult?.get("memo")

    override fun toString(): String = "resultStatus={$resultStatus};memo={$memo};result={$result}"
}
