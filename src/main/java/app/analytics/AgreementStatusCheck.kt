/*
 * Looks up the stored withholding agreement number and, when the keyword campaign contains
 * "_sign_" (ignoring case) and that number is non-empty, asks BillingWrapper for the agreement's
 * status. StatusFlow wraps the DataStore preferences flow so that each Preferences snapshot
 * becomes the confirmAgreementNo value. Only the first snapshot is read. StatusCollector receives
 * the query results and calls isSignSuccess on the data of an ApiResult, ignoring other holders
 * and null data.
 */
package app.analytics

import androidx.datastore.preferences.core.Preferences
import app.billing.AgreementStatus
import app.campaign.CampaignProvider
import app.datastore.confirmAgreementNo
import app.datastore.getDataStore
import app.model.ApiResult
import app.model.Holder
import billing.BillingWrapper
import com.ju.wuba.video.browser.application.PrivacyPlayerApplication
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.firstOrNull

// 将偏好数据映射为代扣协议号
class StatusFlow(private val upstream: Flow<Preferences>): Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(MappedStatusCollector(collector))
    }

    private class MappedStatusCollector(
        private val downstream: FlowCollector<String>,
    ): FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            // A missing key maps to an empty string, so downstream never receives null.
            val data = value[confirmAgreementNo] ?: ""
            downstream.emit(data)
        }
    }
}

object StatusCollector : FlowCollector<Holder<AgreementStatus>> {
    override suspend fun emit(value: Holder<AgreementStatus>) {
        when (value) {
            is ApiResult -> {
                val data = value.data ?: return
                data.isSignSuccess()
            }

            else -> {}
        }
    }
}

object AgreementStatusCheck {

    suspend fun searchAgreementStatus() {
        val pref = PrivacyPlayerApplication.getContext()
        val store = pref?.let { getDataStore(it) }
        // A null context, a null store, or a flow that completes without emitting all give an
        // empty sign, which skips the query below.
        val sign = store?.let { StatusFlow(it.data).firstOrNull() } ?: ""

        val mode = CampaignProvider.keyWordCampaign
            .contains("_sign_", true)

        if (mode && sign.isNotEmpty()) {
            BillingWrapper.instance.searchAgreementStatus(sign)
                .collect(StatusCollector)
        }
    }
}
