/*
 * Turns each agreement status result into a reminder event, which is true only when an ApiResult's
 * data reports a successful signing.
 */
package billing

import app.billing.AgreementStatus
import app.model.ApiResult
import app.model.Holder
import kotlinx.coroutines.flow.FlowCollector

object SubUserStatusCollector : FlowCollector<Holder<AgreementStatus>> {

    override suspend fun emit(value: Holder<AgreementStatus>) {
        when (value) {
            is ApiResult -> {
                // When data is null, no reminder is posted at all, unlike the else branch, which
                // posts false.
                value.data?.run {
                    EventBus.postReminder(isSignSuccess())
                }
            }

            else -> {
                EventBus.postReminder(false)
            }
        }
    }

}
