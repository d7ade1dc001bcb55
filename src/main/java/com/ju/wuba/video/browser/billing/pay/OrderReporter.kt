/*
 * Marks a paid order as finished by logging its number and clearing the stored order numbers.
 */
package com.ju.wuba.video.browser.billing.pay

import app.datastore.Logger2
import billing.clearOrderNo

/**
 * Closes the books on a paid PayBack order once the subscribe page has reported it: logs it and
 * clears the locally kept order and agreement numbers, so no later resume queries it again.
 */
object OrderReporter {
    suspend fun report(orderNo: String) {
        Logger2.debug("LOG_PAY", "订单已支付 $orderNo")
        // After this clear, SubscribeViewModel.orderQueryInject finds a blank stored number on the
        // next resume and returns without a query.
        clearOrderNo()
    }
}
