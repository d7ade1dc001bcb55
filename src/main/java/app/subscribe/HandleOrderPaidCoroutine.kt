/*
 * Stores the paid trade number in the datastore, then clears the pending order number.
 */
package app.subscribe

import app.datastore.confirmTradeNo
import app.datastore.save
import billing.clearOrderNo
import com.ju.wuba.video.browser.application.PrivacyPlayerApplication

suspend fun handleOrderPaid(tradeNo: String) {
    // With a null application context the save is skipped, but clearOrderNo still runs.
    PrivacyPlayerApplication.context?.save(confirmTradeNo, tradeNo)
    clearOrderNo()
}
