/*
 * Collects LoginInfo updates and closes the subscribe activity with RESULT_OK when a value reports
 * a VIP user. Values for non-VIP users cause no action.
 */
package com.ju.wuba.video.browser.subscribe

import android.app.Activity
import app.datastore.Logger
import kotlinx.coroutines.flow.FlowCollector
import app.billing.LoginInfo

internal class VipStatusCollector(
    private val activity: SubscribeActivity
) : FlowCollector<LoginInfo> {

    override suspend fun emit(value: LoginInfo) {
        if (value.isVip) {
            Logger.debug(
                "LOG_PAY",
                "已经是vip了,订阅页关闭"
            )
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }
    }
}
