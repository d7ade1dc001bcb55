package app.feed.visibility;

/**
 * 页面广告加载监听器
 */
public interface AdLoadListener {

    /**
     * 当有新的广告插入至 adapter 时，该方法被调用
     *
     * @param position 广告被插入的位置
     */
    void onAdLoaded(int position);

    /**
     * 当广告被移除时，该方法被调用
     *
     * @param position 广告被移除的位置
     */
    void onAdRemoved(int position);

    /**
     * 当广告被替换时，该方法被调用
     *
     * @param position 广告被替换的位置
     */
    void onAdUpdate(int position);
}
