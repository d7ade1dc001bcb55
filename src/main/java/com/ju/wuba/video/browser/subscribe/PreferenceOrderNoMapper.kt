/*
 * Maps each Preferences snapshot to exactly one order-number string and passes it to the
 * downstream collector.
 */
package com.ju.wuba.video.browser.subscribe

import androidx.datastore.preferences.core.Preferences
import app.datastore.queryAgreementNo
import app.datastore.queryTradedNo
import kotlinx.coroutines.flow.FlowCollector

internal class PreferenceOrderNoMapper(
    private val collector: FlowCollector<String>
) : FlowCollector<Preferences> {

    // Prefers the agreement number and falls back to the trade number.
    override suspend fun emit(value: Preferences) {
        val agreementNo = value[queryAgreementNo]

        collector.emit(
            if (agreementNo.isNullOrBlank()) {
                // A blank agreement value also falls through here, and a missing trade number
                // becomes an empty string, so something is always emitted. For example, agreement
                // "  " with no trade number emits "".
                value[queryTradedNo].orEmpty()
            } else {
                agreementNo
            }
        )
    }
}
