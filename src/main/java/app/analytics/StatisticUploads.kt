/*
 * Gives callers an object-style entry to top-level analytics functions; the order-property upload
 * builds its map here and hands it to ThinkingTracker.
 */
package app.analytics

/**
 * The statistics calls of the pay flows and of startup, under the StatisticUploader name they
 * are called by.
 */
object StatisticUploader {
    /** Sends the events queued before privacy was accepted (see the top-level flushStatisticAction). */
    fun flushStatisticAction() {
        // Fully qualified because inside this object the bare name would resolve to this method
        // and recurse.
        app.analytics.flushStatisticAction()
    }

    /**
     * Sends an order event (e.g. "sub_success") with the sku and the order or trade number it
     * carries; absent values are left out.
     */
    fun uploadProperty(kTypeEvent: String, skuId: String? = null, orderNo: String? = null, tradeNo: String? = null) {
        // Insertion order is kept; e.g. only skuId "12" given sends {ad_module_id=12}.
        val properties = linkedMapOf<String, Any>()
        skuId?.let { properties["ad_module_id"] = it }
        orderNo?.let { properties["order_id"] = it }
        tradeNo?.let { properties["trade_no"] = it }
        ThinkingTracker.uploadEvent(kTypeEvent, properties)
    }

    /** Reports a paid order: the recharge event and the withholding-agreement check. */
    fun uploadPurchaseSuccessStatistics(pixelSkuId: String, orderNo: String?) {
        app.analytics.uploadPurchaseSuccessStatistics(pixelSkuId, orderNo)
    }
}
