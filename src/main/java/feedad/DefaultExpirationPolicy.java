package feedad;

import adfeed.ExpirationPolicy;
import adfeed.FeedAdItem;

public final class DefaultExpirationPolicy implements ExpirationPolicy {

    // An ad counts as expired 50 minutes after it was loaded.
    @Override
    public boolean isOverDate(FeedAdItem feedAdItem) {
        // 3000 * 1000L is 3,000,000 ms; the long literal keeps the product in long arithmetic.
        // Exactly 50 minutes is not yet expired.
        return System.currentTimeMillis() - feedAdItem.getAdLoadedTime() > 3000 * 1000L;
    }
}
