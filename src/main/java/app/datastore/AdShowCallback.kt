/*
 * Marks the loader as showing, runs its pre-show hook with isShow, then notifies onAdShow if one
 * is set.
 */
package app.datastore

class AdShowCallback(
    private val owner: RewardAdLoader,
) : () -> Unit {
    override fun invoke() {
        owner.showing = true
        owner.preShowFullScreenAd(owner.isShow)
        owner.onAdShow?.invoke()
    }
}
