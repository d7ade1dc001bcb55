/*
 * Wraps the FeedAdObject shown in a list slot and tracks its link to an AdPool. The first time it
 * becomes visible, it is marked attached and the ad is detached from the pool. recycle returns an
 * unattached ad to the pool. refreshed swaps in a fresh ad from the pool once the current one has
 * been attached for over 20 minutes. destroy drops the pool link, so later calls leave the pool
 * alone.
 */
package ad.feed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class RecyclableAd {

    public boolean visible = false;
    @Nullable
    public AdPool adGroup;
    @NonNull
    public FeedAdObject feedAdObject;
    public boolean attached = false;
    public long loadedTime = -1;

    public boolean needRefresh = false;

    public RecyclableAd(@NonNull AdPool adGroup, @NonNull FeedAdObject item) {
        this.adGroup = adGroup;
        this.feedAdObject = item;
    }

    /**
     * 解除与广告池的关联
     */
    public void destroy() {
        adGroup = null;
    }

    /**
     * 获取广告对象
     */
    @NonNull
    public FeedAdObject getFeedAdObject() {
        return feedAdObject;
    }

    /**
     * 添加到广告池中复用
     */
    public boolean recycle() {
        if (!attached && adGroup != null) {
            adGroup.reAttach(feedAdObject);
            return true;
        }
        return false;
    }

    public boolean refreshed() {
        // 1200000 ms is 20 minutes; loadedTime > 0 only after setVisible has recorded an attach
        // while a pool was linked.
        if (attached && loadedTime > 0 && (System.currentTimeMillis() - loadedTime) > 1200000 && adGroup != null) {
            RecyclableAd obj = adGroup.tempPoll();
            if (obj != null) {
                AdLogger.info("RecycleAdObject#refreshed");
                needRefresh = true;
                feedAdObject = obj.getFeedAdObject();
                attached = false;
                // Reapplying the current visibility re-attaches the new ad and detaches it from
                // the pool when the slot is visible.
                setVisible(visible);
                return true;
            }
        }
        return false;
    }

    public void setNeedRefresh(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }

    public boolean shouldRefresh() {
        return needRefresh;
    }

    /**
     * 设置可见性
     */
    public void setVisible(boolean visible) {
        if (visible && !attached) {
            attached = true;
            if (adGroup != null) {
                loadedTime = System.currentTimeMillis();
                adGroup.detach(feedAdObject);
            }
        }
        if (this.visible != visible) {
            this.visible = visible;
        }
    }
}
