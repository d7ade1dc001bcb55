package ad.feed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 缓存池
 */
public interface AdPool {

    /**
     * 批量放入新对象
     */
    void offer(@NonNull FeedAdObject... ads);

    /**
     * 从池中取一个对象
     */
    @Nullable
    RecyclableAd tempPoll();

    /**
     * 放回池中复用
     */
    void reAttach(FeedAdObject obj);

    /**
     * 从池中移除
     */
    void detach(FeedAdObject obj);
}
