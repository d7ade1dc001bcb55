/*
 * Carries an updated tap count plus two independent flags for follow-up debug actions.
 */
package app.reminder

internal data class AboutDebugTapResult(
    val nextTapCount: Int,
    val shouldShowDeviceInfo: Boolean,
    val shouldOpenSubscriptionDebug: Boolean,
)
