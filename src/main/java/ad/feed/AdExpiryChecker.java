package ad.feed;

/**
 * 广告过期判断器
 */
public interface AdExpiryChecker {

    /**
     * @param obj 待检查的广告
     * @return 过期返回true
     */
    boolean isOverDate(FeedAdObject obj);
}
