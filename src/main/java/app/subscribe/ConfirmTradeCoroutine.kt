/*
 * Stores the confirmed trade number under the confirmTradeNo key, then clears the saved order
 * number.
 */
package app.subscribe

import android.content.Context
import app.datastore.confirmTradeNo
import app.datastore.save
import billing.clearOrderNo
import com.ju.wuba.video.browser.application.PrivacyPlayerApplication

suspend fun confirmTradeCoroutine(tradeNo: String) {
    val context = PrivacyPlayerApplication.context
    // With no application context the trade number is not saved, but clearOrderNo still runs.
    if (context != null) {
        val str = tradeNo
        val marker = confirmTradeNo
        save(context, marker, str)
    }
    clearOrderNo()
}
