package app.reminder

/**
 * Taps on the app icon of the about page: the third tap shows the device info, and the seventh
 * opens the subscription debug page and starts the count again.
 */
internal object AboutDebugResolver {
    private const val DEVICE_INFO_TAPS = 3
    private const val SUBSCRIPTION_DEBUG_TAPS = 7

    fun resolveAboutDebugTap(tapCount: Int): AboutDebugTapResult {
        val taps = tapCount + 1
        val openDebug = taps >= SUBSCRIPTION_DEBUG_TAPS
        return AboutDebugTapResult(
            nextTapCount = if (openDebug) 0 else taps,
            shouldShowDeviceInfo = taps == DEVICE_INFO_TAPS,
            shouldOpenSubscriptionDebug = openDebug,
        )
    }
}
