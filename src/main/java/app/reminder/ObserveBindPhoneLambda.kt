/*
 * Watches phone-binding results for the reminder settings screen. On success it logs the data,
 * shows a success toast and closes the screen. On either failure kind it shows a toast and logs
 * the message or exception. The call suspends for as long as the flow is collected.
 */
package app.reminder

import app.datastore.Logger2
import app.media.ToastHelper
import app.datastore.toast
import app.model.ApiResult
import app.model.Failure
import app.model.FailureState
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.application.PrivacyPlayerApplication
import com.ju.wuba.video.browser.ui.mine.RenReminderSettingActivity
import kotlinx.coroutines.flow.collectLatest

internal suspend fun RenReminderSettingActivity.observeBindPhone() {
    // collectLatest cancels a handler that is still running when a newer result arrives.
    this.phoneViewModel.bindPhoneFlow.collectLatest { result ->
        when (result) {
            is ApiResult -> {
                Logger2.debug("LOG_PHONE", "the data result is ${result.data}")
                ToastHelper.showLoginSucToast(PrivacyPlayerApplication.context!!, R.string.toast_register_sur)
                finish()
            }

            is FailureState -> {
                toast(result.msg, 1)
                Logger2.info("LOG_PHONE", "bind fail:${result.msg}")
            }

            is Failure -> {
                toast("绑定失败", 1)
                Logger2.info("LOG_PHONE", "bind fail:${result.exception.message}")
            }
        }
    }
}
