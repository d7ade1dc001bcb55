/*
 * Passed to the ad code as a plain function, it tells a RewardAdLoader2 its ad has appeared,
 * running the three steps in order on each call.
 */
package app.datastore

/**
 * The rewarded ad or interstitial of a [RewardAdLoader2] is on screen: it is marked showing before the notice is
 * queued and the caller told.
 */
class AdDisplayCallback(
    private val loader: RewardAdLoader2,
) : () -> Unit {
    override fun invoke() {
        loader.isShowing = true
        loader.preShowFullScreenAd(loader.isShow)
        loader.onAdShow?.invoke()
    }
}
