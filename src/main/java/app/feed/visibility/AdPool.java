package app.feed.visibility;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 广告对象池
 */
public interface AdPool {
    /**
     * 从对象池取出一个可回收的广告对象
     *
     * @return {@link RecyclableAdObject}
     */
    @Nullable RecyclableAdObject tempPoll();

    /**
     * 再次附加该不可回收对象到可回收的对象池中
     *
     * @param adObject 新的可回收对象
     */
    void reAttach(FeedAdObject adObject);

    /**
     * 从对象池中摘取该可回收对象
     *
     * @param adObject 可回收对象
     */
    void detach(FeedAdObject adObject);

    /**
     * 向对象池放入广告对象
     *
     * @param adObjects 原始广告对象
     */
    void offer(@NonNull FeedAdObject... adObjects);
}
