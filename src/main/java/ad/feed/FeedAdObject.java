/*
 * Record of one loaded ad: the ad object, its load time, an index and a scene tag, all final. Only
 * adView can be reassigned, either directly or through setAdView. The two-argument constructor
 * sets the index to -1 and the scene tag to null.
 */
package ad.feed;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * 广告数据结构
 */
public final class FeedAdObject {
    @NonNull
    public final Object adObject;
    public final long adLoadedTime;
    public final int adIndex;
    public final String sceneTag;
    /**
     * Neither constructor sets this, so it stays null until setAdView or a direct assignment.
     */
    public View adView;

    public FeedAdObject(@NonNull Object object, long adLoadedTime) {
        this(object, adLoadedTime, -1, null);
    }

    public FeedAdObject(@NonNull Object object, long adLoadedTime, int index, String sceneTag) {
        adObject = object;
        this.adLoadedTime = adLoadedTime;
        this.adIndex = index;
        this.sceneTag = sceneTag;
    }

    public int getAdIndex() {
        return adIndex;
    }

    public long getAdLoadedTime() {
        return adLoadedTime;
    }

    @NonNull
    public Object getAdObject() {
        return adObject;
    }

    public View getAdView() {
        return adView;
    }

    public String getSceneTag() {
        return sceneTag;
    }

    public void setAdView(View adView) {
        this.adView = adView;
    }

    @Override
    public String toString() {
        // adView is left out of this string.
        return "FeedAdObject{" +
                "mAdObject=" + adObject +
                ", mAdLoadedTime=" + adLoadedTime +
                ", adIndex=" + adIndex +
                ", sceneTag='" + sceneTag + '\'' +
                '}';
    }
}
