/*
 * Places an AliPay order for one SKU: invoking it sends a SkuRequest for the item's skuId and
 * returns the nullable result after logging it.
 */
package billing

import app.billing.BaseResult
import app.billing.SkuRequest

import app.json.JsonUtils

import com.ju.wuba.video.browser.billing.data.SkuItem

import app.datastore.Logger2

class AliPayOrderCall(private val item: SkuItem) {

    suspend operator fun invoke(): BaseResult? {
        val result = BillingWrapper.subscriptionApi.payByAliPay(
            SkuRequest(item.skuId)
        )
        // The request is rebuilt here only to log it as JSON next to the result.
        Logger2.info(
            "LOG_NET", "支付宝下单 请求结果 = $result 请求参数 = ${
                JsonUtils.getJsonString(SkuRequest(item.skuId))
            }"
        )

        return result
    }

}
