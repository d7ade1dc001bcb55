package feedad;

import app.feed.visibility.AdExpiryChecker;
import app.feed.visibility.FeedAdObject;

public final class DefaultExpirationPolicy implements AdExpiryChecker {

    // An ad counts as expired 50 minutes after it was loaded.
    @Override
    public boolean isOverDate(FeedAdObject feedAdItem) {
        // 3000 * 1000L is 3,000,000 ms; the long literal keeps the product in long arithmetic.
        // Exactly 50 minutes is not yet expired.
        return System.currentTimeMillis() - feedAdItem.getAdLoadedTime() > 3000 * 1000L;
    }
}
