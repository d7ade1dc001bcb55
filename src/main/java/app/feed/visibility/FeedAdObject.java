/*
 * Holds one loaded ad: its payload, load time, index within its ad list and scene tag, all fixed
 * at construction, plus a View that can be set later. RecyclableAdObject wraps it for pooling, and
 * FeedAdAdapter passes it to renderers through accept and renderAdView.
 */
package app.feed.visibility;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * 广告数据的基本单位
 */
public final class FeedAdObject {
    /* 广告加载时间 */
    public final long mAdLoadedTime;

    /* 该广告的展示位置 */
    public final int adIndex;

    /* 广告场景 id */
    public final String sceneTag;

    /* 广告载体 */
    @NonNull
    public final Object mAdObject;

    /**
     * Stays null until setAdView is called; it is the only field that can change.
     */
    public View adView;

    public FeedAdObject(@NonNull Object adObject, long adLoadedTime) {
        // Without an index or tag, adIndex is -1 and sceneTag is null.
        this(adObject, adLoadedTime, -1, null);
    }

    public FeedAdObject(@NonNull Object adObject, long adLoadedTime, int indexInAdList, String tag) {
        mAdObject = adObject;
        mAdLoadedTime = adLoadedTime;
        adIndex = indexInAdList;
        sceneTag = tag;
    }

    public int getAdIndex() {
        return adIndex;
    }

    /**
     * 获取广告加载时间
     *
     * @return 广告加载时间戳
     */
    public long getAdLoadedTime() {
        return mAdLoadedTime;
    }

    /**
     * 获取广告载体
     *
     * @return 广告载体
     */
    @NonNull
    public Object getAdObject() {
        return mAdObject;
    }

    /**
     * 待{@link #setAdView(View)}方法被调用后，{@link #getAdView()}才有值
     * 否则，{@link #getAdView()}为null
     */
    public View getAdView() {
        return adView;
    }

    /**
     * 设置广告 View
     *
     * @param adView 广告 View
     */
    public void setAdView(View adView) {
        this.adView = adView;
    }

    public String getSceneTag() {
        return sceneTag;
    }

    @Override
    public String toString() {
        // adView is left out of the text.
        return "FeedAdObject{mAdObject=" + mAdObject +
                ", mAdLoadedTime=" + mAdLoadedTime +
                ", adIndex=" + adIndex +
                ", sceneTag='" + sceneTag + '\'' + '}';
    }
}
