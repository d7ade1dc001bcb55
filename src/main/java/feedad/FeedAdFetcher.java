/*
 * Loads feed ads for one fixed ad index through FeedAds, sized to the screen width in dp, and
 * passes the result to a listener. Each loaded ad is wrapped in a FeedAdObject stamped with the
 * load time, index and scene. After destroy clears the listener, failures are dropped, and an ad
 * that arrives late is released with FeedAds.destroyRaw instead of being delivered.
 */
package feedad;

import android.content.res.Resources;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import ad.feed.AdLogger;
import app.feed.visibility.FeedAdObject;

import ads.pangle.FeedAds;
import ads.pangle.FeedLoadCallback;

import com.ju.wuba.video.browser.a.feed.FeedAdLoader;

public final class FeedAdFetcher implements FeedAdLoader {

    public final int adIndex;

    @Nullable
    public FeedAdLoader.Listener listener;

    public FeedAdFetcher(int adIndex, @Nullable FeedAdLoader.Listener listener) {
        this.adIndex = adIndex;
        this.listener = listener;
    }

    @Override
    public void destroy() {
        listener = null;
    }

    @Override
    public void fetchFeed(int count, String scene) {
        // Screen width in dp.
        final int screenWidthDp = (int) (Resources.getSystem().getDisplayMetrics().widthPixels /
                Resources.getSystem().getDisplayMetrics().density);
        AdLogger.debug("FeedAdFetcherImpl#fetchFeed adIndex=" + adIndex + " count=" + count +
                " scene=" + scene + " widthDp=" + screenWidthDp);
        // With a width of 1080 px at density 2.75 the width is 392.7 dp, which the int cast
        // truncates to 392 before it is passed here.
        FeedAds.load(adIndex, screenWidthDp, scene, new FeedLoadCallback() {
            @Override
            public void onFailed(Throwable t) {
                // Copied into a local so that the null check and the call use the same reference.
                final FeedAdLoader.Listener currentListener = listener;
                if (currentListener != null) {
                    currentListener.onAdFiled();
                }

            }

            @Override
            public void onLoaded(Object ad) {
                // The fetcher was destroyed meanwhile, so the ad is not needed any more.
                if (listener == null) {
                    FeedAds.destroyRaw(ad);
                    return;
                }
                final List<FeedAdObject> adItems = new ArrayList<>();
                // Each successful load delivers a list holding just this one item.
                final FeedAdObject adItem = new FeedAdObject(ad, System.currentTimeMillis(), adIndex, scene);
                adItems.add(adItem);
                listener.onAdLoaded(adItems);
            }
        });
    }
}
