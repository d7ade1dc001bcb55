package app.feed.visibility;

/**
 * 拦截 {@link FeedAdAdapter#placeAdsInRange(int, int) } 中的置位广告。
 */
public interface AdInterceptor {
    /**
     * Returning true vetoes the slot at this adjusted position and ends the whole placement pass,
     * not just this slot.
     */
    boolean interceptor(int position);
}
