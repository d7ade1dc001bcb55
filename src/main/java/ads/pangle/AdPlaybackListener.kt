package ads.pangle

/**
 * Listener for ad lifecycle events; every callback defaults to a no-op.
 */
interface AdPlaybackListener {
    fun onLoaded() = Unit

    fun onShow() = Unit

    fun onClick() = Unit

    fun onClose() = Unit

    fun onSkipped() = Unit

    fun onVideoComplete() = Unit

    fun onError(error: Throwable) = Unit
}
