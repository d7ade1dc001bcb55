/*
 * Runs one order status query and turns the answer into either an emitted DataStatus or a thrown
 * exception. The request runs on the IO dispatcher after a login check. Its code, message and JSON
 * go to an analytics event and the log. A non-success result throws ErrorInfo. Status 01 throws so
 * the caller can retry. Statuses 02, 03, 05 and 06 emit the decoded query, and 03, 05 and 06 also
 * log an error. Anything else, including a null decoded query, throws IllegalStateException.
 */
package billing

import app.analytics.ThinkingTracker

import app.billing.DataStatus
import app.billing.OrderQuery
import app.billing.TradeNoQuery

import app.error.GalleryException
import app.error.OrderStatusException

import app.json.JsonUtils

import app.model.ErrorInfo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import kotlinx.coroutines.flow.FlowCollector

import app.datastore.Logger2

class OrderQueryTask(
    private val tradeNoQuery: TradeNoQuery,
    private val state: FlowCollector<DataStatus<OrderQuery>>
) {

    suspend operator fun invoke() {
        val queryResult = withContext(Dispatchers.IO) {
            BillingWrapper.doAfterCheckLoginStatus {
                BillingWrapper.subscriptionApi.orderQuery(
                    tradeNoQuery
                )
            }
        }
        ThinkingTracker.uploadEvent(
            "Order_api", hashMapOf(
                "process_name" to "查询订单"
            ).apply {
                // A null result is recorded as "null-null".
                put("status_code", "${queryResult?.code}-${queryResult?.msg}")
                // Each piece returned by subRangeString becomes its own entry, data_0, data_1 and
                // so on.
                with(BillingWrapper) {
                    queryResult?.let {
                        JsonUtils.getJsonString(it)
                    }.subRangeString()
                }?.forEachIndexed { index, s ->
                    put("data_$index", s)
                }
            }
        )
        Logger2.debug("LOG_NET", "订单查阅 请求结果 = $queryResult 请求参数 = ${JsonUtils.getJsonString(tradeNoQuery)}")
        // A null result also throws here, so queryResult is smart-cast to non-null below.
        if (queryResult?.isSuccess() != true) {
            throw ErrorInfo(queryResult?.msg)
        }
        val query = queryResult.data?.decodeBase64String<OrderQuery>()

        when (query?.orderStatus) {
            "01" -> {
                ThinkingTracker.uploadEvent(
                    "order_processing", mapOf(
                        "order_detail" to query.toString()
                    )
                )
                throw GalleryException("订单状态进行中，继续重试")
            }
            "02" -> {
                // The query reaches the collector only through this branch and the error-status
                // branch.
                state.emit(DataStatus(false, query))
            }
            "03", "05", "06" -> {
                Logger2.error(
                    "LOG_NET", "订单状态异常",
                    OrderStatusException("订单状态异常 ${query.orderStatus}")
                )
                state.emit(DataStatus(false, query))
            }
            else -> {
                // 非以上定义的状态，未知状态
                throw IllegalStateException("未知的订单状态: ${query?.orderStatus}")
            }
        }
    }
}
