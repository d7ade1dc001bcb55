/*
 * Decides how a locked feature opens. VIP users start the activity at once. Buyers, and anyone who
 * has opened this lockKey three times, go to an unlock flow. Everyone else gets a free open and
 * the stored count goes up by one. The intent is built only when it is needed.
 */
package com.ju.wuba.video.browser.main

import android.content.Intent
import app.channel.ChannelConfig
import app.config.isVip
import com.ju.wuba.video.browser.u.isBuyU
import kotlinx.coroutines.CoroutineScope

class StartFunCoroutine(
    private val fragment: MainFragment,
    private val lockKey: String,
    private val unlockName: String,
    private val intentProvider: () -> Intent
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(fragment) {
            val lockCount = getLockCount(lockKey)
            when {
                isVip(requireContext()) -> startActivity(intentProvider())
                // Three free opens per lockKey: stored counts 0, 1 and 2 open freely, and a count
                // of 3 leads to an unlock flow. A strong-ad channel takes priority, then the
                // no-pay path when neither Alipay nor WeChat is available.
                isBuyU() || lockCount >= 3 -> when {
                    ChannelConfig.isStrongAdEnable() -> this.handleStrongAdUnlock(intentProvider)
                    !billing.isAliPayAvailable() && !billing.isWechatAvailable() -> this.handleNoPayUnlock(
                        intentProvider
                    )

                    else -> this.handleSubOrAdUnlock(lockKey, unlockName, intentProvider)
                }

                else -> saveLockCount(lockKey, lockCount + 1).run {
                    // The count is saved before the activity starts.
                    startActivity(intentProvider())
                }
            }
        }
    }
}
