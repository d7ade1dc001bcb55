/*
 * Payment results go to a flow that replays the latest one to new collectors. Renewal reminders go
 * to a flow without replay that drops the oldest buffered value when full.
 */
package billing

import app.billing.ApiResponse
import app.billing.OrderQuery
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

object EventBus {
	private val paySucMutable = MutableSharedFlow<ApiResponse<OrderQuery>?>(replay = 1)
	val paySucSub: SharedFlow<ApiResponse<OrderQuery>?> = paySucMutable
	private val renewalMutable = MutableSharedFlow<Boolean>(extraBufferCapacity = 1,
		onBufferOverflow = BufferOverflow.DROP_OLDEST)
	val renewalReminder: SharedFlow<Boolean> = renewalMutable
	suspend fun postEvent(data: ApiResponse<OrderQuery>?) {
		paySucMutable.emit(data)
	}
	suspend fun postReminder(yes: Boolean) {
		renewalMutable.emit(yes)
	}
}
