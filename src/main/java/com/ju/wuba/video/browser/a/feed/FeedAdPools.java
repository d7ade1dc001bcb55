/*
 * Keeps one pool of feed ads per ad index, listed in a shared static map. The pool holds ads ready
 * to show and ads already handed out. A FeedAdFetcher fills it. Each success or failure arrives
 * through onAdLoaded or onAdFiled, which lower the in-flight count that fillAds uses to top the
 * pool up to three. start arms a repeating main-thread task that trims expired ads and refills the
 * pool; stop and onStop cancel it, and destroy also empties both lists and takes the pool out of
 * the map. tempPoll moves an ad from pending to attached, detach drops it and refills, and
 * reAttach returns it to pending while it is still fresh.
 */
package com.ju.wuba.video.browser.a.feed;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

import app.ads.AdConstants;
import app.config.AppConfig;

import ad.feed.AdLifecycle;
import ad.feed.AdLogger;
import app.feed.visibility.AdPool;
import app.feed.visibility.FeedAdObject;
import app.feed.visibility.RecyclableAdObject;

import feedad.DefaultExpirationPolicy;
import feedad.FeedAdFetcher;

public class FeedAdPools implements AdPool, AdLifecycle, FeedAdLoader.Listener, DefaultLifecycleObserver {
    /**
     * Pools keyed by ad index. getInstance adds entries on first lookup and destroy removes its
     * own, so after destroy the same index gets a new pool.
     */
    public static final LinkedHashMap<Integer, FeedAdPools> instances = new LinkedHashMap<>();
    public final FeedAdFetcher feedLoader;
    public final DefaultExpirationPolicy expiryChecker = new DefaultExpirationPolicy();
    public final int adIndex;
    public String scene;
    /**
     * Fetched ads not yet shown. tempPoll hands out the head first, and only this list is checked
     * for expiry.
     */
    public final LinkedList<FeedAdObject> pendingAds = new LinkedList<>();
    /**
     * Ads handed out by tempPoll and not yet released through detach or reAttach; they still count
     * toward the limit of three.
     */
    public final LinkedList<FeedAdObject> attachedAds = new LinkedList<>();
    /**
     * Guarded by locking the list itself in add, remove and notification.
     */
    public final ArrayList<LoadedListener> loadedListeners = new ArrayList<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set by start and cleared by stop. carouselTask checks it, so a run already queued when stop
     * is called does not reschedule itself.
     */
    public boolean running = false;
    /**
     * Requests sent but not yet answered. It rises per request, falls on each load or failure
     * callback, and never goes below zero.
     */
    private int fetchingCount = 0;
    public final Runnable carouselTask = new Runnable() {
        @Override
        public void run() {
            if (running) {
                trimExpiredAds();
                fillAds();
                // Carousel interval in seconds; 60 when not configured
                int carouselInterval = AppConfig.INSTANCE.getAdControl().getCarouselInterval();
                // An interval of 0 or less schedules the next run in 60 s (60000 ms); a configured
                // 30 gives 30000 ms.
                handler.postDelayed(this, (carouselInterval <= 0 ? 60 : carouselInterval) * 1000L);
            }
        }
    };

    public FeedAdPools(int adIndex) {
        this.adIndex = adIndex;
        feedLoader = new FeedAdFetcher(adIndex, this);
    }

    // Keeps up to 3 ads (pending and attached) in the pool
    public final void fillAds() {
        // In-flight requests are counted so repeated calls do not over-request. With 1 pending, 1
        // attached and 0 fetching, one ad is requested; with 1 fetching as well, none is.
        int adCount = pendingAds.size() + attachedAds.size() + fetchingCount;
        if (adCount >= 3) {
            return;
        }

        int requestCount = 3 - adCount;
        final StringBuilder sb = new StringBuilder();
        sb.append("FeedAdPools#checkAndFillAd ").append("adIndex=").append(adIndex).append(" requestCount=").append(requestCount);
        sb.append(" scene=").append(scene);
        AdLogger.debug(sb.toString());
        // Each request asks for one ad and bumps fetchingCount before the call, so each callback
        // has a matching increment to undo.
        for (int i = 0; i < requestCount; i++) {
            fetchingCount++;
            feedLoader.fetchFeed(1, scene);
        }
    }

    public void addLoadedListener(LoadedListener listener) {
        synchronized (loadedListeners) {
            loadedListeners.add(listener);
        }
    }

    public final void trimExpiredAds() {
        // Removal goes through the iterator so the list can shrink during the loop without a
        // ConcurrentModificationException.
        for (Iterator<FeedAdObject> iterator = pendingAds.iterator(); iterator.hasNext(); ) {
            FeedAdObject feedAd = iterator.next();
            if (expiryChecker.isOverDate(feedAd)) {
                iterator.remove();
                AdLogger.warn("FeedAdPools#trimInvalidAds adIndex=" + adIndex + " remove=" + feedAd);
            }
        }
    }

    @Override
    public void destroy() {
        // The carousel is stopped before the lists are cleared, so no scheduled run refills a pool
        // that is being torn down.
        this.stop();
        pendingAds.clear();
        attachedAds.clear();
        feedLoader.destroy();
        synchronized (instances) {
            instances.remove(adIndex);
        }
    }

    @Override
    public void detach(FeedAdObject adObject) {
        AdLogger.info("FeedAdPools#detach adIndex=" + adIndex + " " + adObject);
        // Only an ad this pool actually handed out triggers trimming and a refill; an unknown or
        // already released ad is ignored.
        if (attachedAds.remove(adObject)) {
            trimExpiredAds();
            fillAds();
        }
    }

    public int getAdIndex() {
        return adIndex;
    }

    public String getScene() {
        return scene;
    }

    @Override
    public void offer(@NonNull FeedAdObject... adObject) {
        // New ads go to the tail, so older ads are handed out first.
        pendingAds.addAll(Arrays.asList(adObject));
        AdLogger.info("FeedAdPools#offer adIndex=" + adIndex + " size=" + (pendingAds.size() + attachedAds.size()));
    }

    @Override
    public void onAdFiled() {
        fetchingCount = Math.max(0, fetchingCount - 1);
        AdLogger.warn("FeedAdPools#onAdFiled adIndex=" + adIndex + " scene=" + scene);
    }

    @Override
    public void onAdLoaded(List<FeedAdObject> adObjects) {
        fetchingCount = Math.max(0, fetchingCount - 1);
        // The new ad is added before trimming and filling, so it counts toward the three and
        // fillAds requests only what is still missing.
        offer(adObjects.toArray(new FeedAdObject[0]));
        trimExpiredAds();
        fillAds();
        synchronized (loadedListeners) {

            for (LoadedListener loadedListener : loadedListeners) {
                // A failing listener is logged and does not stop the remaining listeners from
                // being notified.
                try {
                    loadedListener.onNewAdLoaded();
                } catch (Exception e) {
                    final StringBuilder sb = new StringBuilder();
                    sb.append("FeedAdPools#notifyAdLoadedListeners error ").append("adIndex=").append(adIndex);
                    AdLogger.error(sb.toString(), e);
                }
            }
        }
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
        stop();
    }

    @Override
    public void reAttach(FeedAdObject adObject) {
        AdLogger.debug("FeedAdPools#reAttach adIndex=" + adIndex + " " + adObject);
        if (attachedAds.remove(adObject)) {
            // An expired ad is dropped instead of returned. Unlike detach, no refill follows here.
            if (!expiryChecker.isOverDate(adObject)) {
                pendingAds.add(adObject);
            }
        }
    }

    public synchronized static FeedAdPools getInstance() {
        return getInstance(AdConstants.ALBUM_LIST_FEED_AD);
    }

    /**
     * Class-level locking means two callers can't create separate pools for the same index.
     */
    public synchronized static FeedAdPools getInstance(int adIndex) {
        FeedAdPools pools = instances.get(adIndex);
        if (pools == null) {
            pools = new FeedAdPools(adIndex);
            instances.put(adIndex, pools);
        }
        return pools;
    }

    public void removeLoadedListener(LoadedListener listener) {
        synchronized (loadedListeners) {
            loadedListeners.remove(listener);
        }
    }

    public void requestNextCarouselAd(String scene) {
        AdLogger.debug("FeedAdPools#requestNextCarouselAd adIndex=" + adIndex + " scene=" + scene);
        // Bypasses the three-ad check in fillAds. The raised in-flight count still makes later
        // fillAds calls request fewer ads.
        fetchingCount++;
        feedLoader.fetchFeed(1, scene);
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    @Override
    public void start() {
        // For VIP users the pool is never started, so no ads are fetched through start.
        if (AppConfig.INSTANCE.isVip()) {
            return;
        }

        // A start call while already running does nothing, so callers can invoke it on every
        // scroll.
        if (!running) {
            running = true;
            trimExpiredAds();
            fillAds();
            // Removing first leaves at most one carousel run queued.
            handler.removeCallbacks(carouselTask);
            int carouselInterval = AppConfig.INSTANCE.getAdControl().getCarouselInterval();
            handler.postDelayed(carouselTask, (carouselInterval <= 0 ? 60 : carouselInterval) * 1000L);
            AdLogger.debug("FeedAdPools#start adIndex=" + adIndex + " scene=" + scene);
        }
    }

    @Override
    public void stop() {
        running = false;
        handler.removeCallbacks(carouselTask);
        AdLogger.debug("FeedAdPools#stop adIndex=" + adIndex);
    }

    @Override
    @Nullable
    public RecyclableAdObject tempPoll() {
        // Returns null when empty without triggering a fetch; refills come from the carousel,
        // detach or a load callback.
        if (pendingAds.isEmpty()) {
            return null;
        } else {
            FeedAdObject poll = pendingAds.remove(0);
            attachedAds.add(poll);
            AdLogger.debug("FeedAdPools#tempPoll adIndex=" + adIndex + " " + poll);
            return new RecyclableAdObject(this, poll);
        }
    }

    public interface LoadedListener {
        void onNewAdLoaded();
    }
}
