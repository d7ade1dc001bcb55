package app.feed.visibility;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 可被回收的广告对象，持有 {@link FeedAdObject} 的强引用
 * 可被回收的广告对象，通过 {@link #recycle()} 归还至所持有的 {@link AdPool}。
 */
public final class RecyclableAdObject {
    @Nullable
    public AdPool adPool;

    public boolean visible = false;
    @NonNull
    public FeedAdObject feedAdObject;
    public boolean attached = false;

    // 广告分配时间戳
    public long attachedAt = -1;
    public boolean needRefresh = false;

    public RecyclableAdObject(@NonNull AdPool adPool, @NonNull FeedAdObject theFeedAd) {
        this.adPool = adPool;
        feedAdObject = theFeedAd;
    }

    /**
     * Only drops the pool, so afterwards recycle() returns false and refresh and detach skip the
     * pool.
     */
    public void destroy() {
        adPool = null;
    }

    /**
     * 获取广告对象
     *
     * @return {@link FeedAdObject}
     */
    @NonNull
    public FeedAdObject getFeedAdObject() {
        return feedAdObject;
    }

    /**
     * Returns the ad to the pool only if it was never shown and still has a pool. False tells
     * removeRange to destroy it instead.
     */
    public boolean recycle() {
        if (!attached && adPool != null) {
            adPool.reAttach(feedAdObject);//归还广告对象
            return true;
        }
        return false;
    }

    /**
     * 广告对象自动更新，分配超过 20 分钟后从对象池替换广告数据
     *
     * @return true if the ad object has been refreshed, false otherwise
     */
    public boolean refreshed() {
        // attachedAt stays -1 when the ad was attached without a pool, so such ads never refresh.
        if (attached && attachedAt > 0) {
            // 1200000 ms is 20 minutes since attach. Only the polled ad's FeedAdObject is taken;
            // its wrapper is dropped.
            if (System.currentTimeMillis() - attachedAt > 1200000L && adPool != null) {
                RecyclableAdObject ad = adPool.tempPoll();
                if (ad != null) {
                    AdLog.i("RecycleAdObject#refreshed");
                    needRefresh = true;
                    feedAdObject = ad.getFeedAdObject();
                    // Clearing attached lets setVisible attach the new data at once if this object
                    // is visible, which detaches it from the pool and restarts the timer.
                    attached = false;
                    setVisible(visible);
                    return true;
                }

            }
        }
        return false;
    }

    public void setNeedRefresh(boolean refresh) {
        needRefresh = refresh;
    }

    /**
     * 显示时记录挂载时间戳，并将广告对象摘取出 AdPool，被挂载之后，该对象不可被回收
     *
     * @param visible true 显示，false 隐藏
     */
    public void setVisible(boolean visible) {
        // Attaches only on the first show. Hiding never detaches, so the object stays
        // unrecyclable.
        if (visible && !attached) {
            attached = true;
            if (adPool != null) {
                attachedAt = System.currentTimeMillis();
                adPool.detach(feedAdObject);
            }
        }

        if (this.visible != visible) {
            this.visible = visible;
        }
    }

    /**
     * 设置需要替换广告原始数据标识
     *
     * @return true if the ad object should be refreshed, false otherwise
     */
    public boolean shouldRefresh() {
        return needRefresh;
    }
}
