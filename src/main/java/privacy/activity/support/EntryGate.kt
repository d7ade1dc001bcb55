/*
 * The state is one volatile flag that only ever goes from false to true, so a settle marked on one
 * thread is seen by canStartFeed on another.
 */
package privacy.activity.support

/**
 * Holds the page's feed back until its entry interstitial has settled (shown and closed, or
 * failed), so the feed ad never loads under the interstitial. Built with false, the feed may start
 * at once.
 */
class EntryGate(waitForEntryInterstitial: Boolean) {

    @Volatile
    private var entrySettled = !waitForEntryInterstitial

    fun markEntryInterstitialSettled() {
        entrySettled = true
    }

    fun canStartFeed(): Boolean = entrySettled
}
