package ad.feed;

/**
 * 广告拦截器
 */
public interface AdInterceptor {

    /**
     * @param originPosition 原始位置
     * @return True则拦截广告
     */
    boolean interceptor(int originPosition);
}
