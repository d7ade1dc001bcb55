/*
 * Marks the loader as showing, runs its pre-show step with isShow, then notifies any onAdShow
 * listener.
 */
package app.datastore

internal class ShowFullScreenAdAction(private val controller: RewardAdLoader) : () -> Unit {
    override fun invoke() {
        controller.showing = true
        controller.preShowFullScreenAd(controller.isShow)
        controller.onAdShow?.invoke()
    }
}
