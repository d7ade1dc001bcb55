/*
 * Watches phone-query results for the reminder settings screen and handles each result in order. A
 * success whose data carries a non-empty phone shows a toast and resets the bind view. A null or
 * empty phone, or either failure kind, is only logged.
 */
package app.reminder

import app.datastore.Logger2
import app.media.ToastHelper
import app.model.ApiResult
import app.model.Failure
import app.model.FailureState
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.application.PrivacyPlayerApplication
import com.ju.wuba.video.browser.ui.mine.RenReminderSettingActivity

internal suspend fun RenReminderSettingActivity.observeQueryPhone() {
    this.phoneViewModel.queryPhoneFlow.collect { result ->
        when (result) {
            is ApiResult -> {
                Logger2.info("LOG_PHONE", "queryPhoneSuccess ${result.data}")
                // Null data and a null phone both become an empty string, so neither the toast nor
                // the reset follows.
                val phone = result.data?.phone ?: ""
                if (phone.isNotEmpty()) {
                    ToastHelper.showLoginSucToast(PrivacyPlayerApplication.context!!, R.string.toast_phone_register_sur)
                    resetBindView()
                }
            }

            is FailureState -> {
                Logger2.debug("LOG_PHONE", "queryPhone is Failed ${result.msg}")
            }

            is Failure -> {
                Logger2.error("LOG_PHONE", "queryPhone is Failed ", result.exception)
            }
        }
    }
}
