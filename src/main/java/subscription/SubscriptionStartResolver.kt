/*
 * resolve maps one flag to a tap action: OPEN_SUBSCRIPTION when skuLoadStarted is true,
 * WAIT_FOR_SKU otherwise. hasForeverSku never changes the result. Resolution carries only the
 * action, so callers read resolution.action.
 */
package subscription

/** What a tap on a vault tab's subscription button does. */
enum class SubscriptionStartAction {
    /** Open the subscription flow (with the forever SKU's retain offer when there is one). */
    OPEN_SUBSCRIPTION,

    /** The SKU load has not started yet: the tap is ignored. */
    WAIT_FOR_SKU,
}

object SubscriptionStartResolver {

    class Resolution(val action: SubscriptionStartAction)

    /**
     * skuLoadStarted: the tab has started loading its SKUs. hasForeverSku only decides whether a
     * retain offer comes along, which the caller passes itself; the subscription opens either way.
     */
    fun resolve(skuLoadStarted: Boolean, hasForeverSku: Boolean): Resolution =
        Resolution(
            if (skuLoadStarted) SubscriptionStartAction.OPEN_SUBSCRIPTION
            else SubscriptionStartAction.WAIT_FOR_SKU
        )
}
