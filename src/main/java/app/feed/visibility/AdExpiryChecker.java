package app.feed.visibility;

/**
 * 广告过期判断
 */
public interface AdExpiryChecker {
    /**
     * 检查广告是否过期
     *
     * @param adObject {@link FeedAdObject}
     * @return true if the ad has expired, false otherwise
     */
    boolean isOverDate(FeedAdObject adObject);
}
