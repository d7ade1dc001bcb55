/*
 * Reports a completed purchase by fetching the SKU configuration, finding the entry whose skuId
 * text equals the given sku, and uploading a recharge event with its amount.
 */
package app.analytics

import billing.BillingWrapper

class PurchaseUploadTask(
    private val orderId: String?,
    private val sku: String
) {

    suspend fun run() {
        val data = BillingWrapper.instance.getSkuConfig()
        val skuList = data.data
        // A failed or empty config ends the run without uploading, and a sku with no matching
        // entry also returns silently.
        if (!data.isSuccess() || skuList == null) {
            return
        }
        val rawSku = skuList.firstOrNull { it.skuId.toString() == sku } ?: return
        // The stored amount is divided by 100, so 990 becomes 9.9, and the same value is passed as
        // both amount arguments.
        val amount = rawSku.amount / 100f
        try {
            uploadUserPay(sku, orderId ?: "", amount, amount)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
