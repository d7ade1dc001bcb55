/*
 * A singleton factory whose every invocation returns a new SubscriptionProductTwoAdapter, so
 * callers never share one instance.
 */
package com.ju.wuba.video.browser.subscribe

import com.ju.wuba.video.browser.subscribe.adapter.SubscriptionProductTwoAdapter

object SubscriptionAdapterFactory : () -> SubscriptionProductTwoAdapter {
    override fun invoke(): SubscriptionProductTwoAdapter {
        return SubscriptionProductTwoAdapter()
    }
}
