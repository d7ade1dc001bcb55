/*
 * Adapts the billing clearOrderNo call into a suspend function object that takes a CoroutineScope.
 */
package com.ju.wuba.video.browser.subscribe

import billing.clearOrderNo
import kotlinx.coroutines.CoroutineScope

internal class ClearOrderNoTask : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        clearOrderNo()
    }
}
