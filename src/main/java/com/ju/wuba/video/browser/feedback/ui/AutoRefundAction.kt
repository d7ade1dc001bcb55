/*
 * Wraps a FeedbackSessionActivity so that invoking this calls its autoRefund.
 */
package com.ju.wuba.video.browser.feedback.ui

internal class AutoRefundAction(
    private val activity: FeedbackSessionActivity,
) : () -> Unit {
    override fun invoke() {
        activity.autoRefund()
    }
}
