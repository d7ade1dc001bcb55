// Stands in for the ad loading and rendering inside the Pangle ad SDK (not served by any registry).
// No ad is fetched: every request is answered with a placeholder ad, a plain grey view marked
// "广告" where the ad has a view. Shown ads report shown and then closed (a splash closes when
// tapped or after 3 s; full-screen and reward ads, which show no view here, report shown, video
// complete, rewarded for reward ads, and closed at once). Callbacks arrive on the main thread.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Collections;

final class PlaceholderAds {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final long SPLASH_COUNTDOWN_MS = 3000L;

    private PlaceholderAds() {
    }

    static TextView placeholderView(Context context) {
        TextView view = new TextView(context);
        view.setText("广告");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.GRAY);
        return view;
    }

    static final class AdManager implements TTAdManager {
        @Override
        public TTAdNative createAdNative(Context context) {
            return new AdNative(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
    }

    static final class AdNative implements TTAdNative {
        private final Context context;

        AdNative(Context context) {
            this.context = context;
        }

        @Override
        public void loadSplashAd(AdSlot adSlot, final CSJSplashAdListener listener, int timeout) {
            final SplashAd ad = new SplashAd();
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    listener.onSplashLoadSuccess(ad);
                    listener.onSplashRenderSuccess(ad);
                }
            });
        }

        @Override
        public void loadFullScreenVideoAd(AdSlot adSlot, final FullScreenVideoAdListener listener) {
            final FullScreenAd ad = new FullScreenAd();
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    listener.onFullScreenVideoAdLoad(ad);
                    listener.onFullScreenVideoCached();
                    listener.onFullScreenVideoCached(ad);
                }
            });
        }

        @Override
        public void loadRewardVideoAd(AdSlot adSlot, final RewardVideoAdListener listener) {
            final RewardAd ad = new RewardAd(adSlot.rewardAmount, adSlot.rewardName);
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    listener.onRewardVideoAdLoad(ad);
                    listener.onRewardVideoCached();
                    listener.onRewardVideoCached(ad);
                }
            });
        }

        @Override
        public void loadBannerExpressAd(AdSlot adSlot, final NativeExpressAdListener listener) {
            final ExpressAd ad = new ExpressAd(context, adSlot.expressWidthDp, adSlot.expressHeightDp);
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    listener.onNativeExpressAdLoad(Collections.<TTNativeExpressAd>singletonList(ad));
                }
            });
        }

        @Override
        public void loadFeedAd(AdSlot adSlot, final FeedAdListener listener) {
            final FeedAd ad = new FeedAd();
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    listener.onFeedAdLoad(Collections.<TTFeedAd>singletonList(ad));
                }
            });
        }
    }

    static final class SplashAd implements CSJSplashAd {
        private SplashAdListener listener;
        private boolean closed;

        @Override
        public void setSplashAdListener(SplashAdListener listener) {
            this.listener = listener;
        }

        @Override
        public void showSplashView(ViewGroup container) {
            TextView view = placeholderView(container.getContext());
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (closed) return;
                    if (listener != null) listener.onSplashAdClick(SplashAd.this);
                    close(1);
                }
            });
            container.addView(view, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (listener != null) listener.onSplashAdShow(this);
            MAIN.postDelayed(new Runnable() {
                @Override
                public void run() {
                    close(2);
                }
            }, SPLASH_COUNTDOWN_MS);
        }

        private void close(int closeType) {
            if (closed) return;
            closed = true;
            if (listener != null) listener.onSplashAdClose(this, closeType);
        }
    }

    static final class FullScreenAd implements TTFullScreenVideoAd {
        private FullScreenVideoAdInteractionListener listener;

        @Override
        public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void showFullScreenVideoAd(Activity activity) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    if (listener == null) return;
                    listener.onAdShow();
                    listener.onVideoComplete();
                    listener.onAdClose();
                }
            });
        }
    }

    static final class RewardAd implements TTRewardVideoAd {
        private final int rewardAmount;
        private final String rewardName;
        private RewardAdInteractionListener listener;

        RewardAd(int rewardAmount, String rewardName) {
            this.rewardAmount = rewardAmount;
            this.rewardName = rewardName;
        }

        @Override
        public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void showRewardVideoAd(Activity activity) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    if (listener == null) return;
                    listener.onAdShow();
                    listener.onVideoComplete();
                    listener.onRewardVerify(true, rewardAmount, rewardName, 0, null);
                    listener.onRewardArrived(true, 0, new Bundle());
                    listener.onAdClose();
                }
            });
        }
    }

    static final class ExpressAd implements TTNativeExpressAd {
        private final Context context;
        private final float widthDp;
        private final float heightDp;
        private ExpressAdInteractionListener listener;
        private TTAdDislike.DislikeInteractionCallback dislikeCallback;
        private View view;

        ExpressAd(Context context, float widthDp, float heightDp) {
            this.context = context;
            this.widthDp = widthDp;
            this.heightDp = heightDp;
        }

        @Override
        public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
            this.dislikeCallback = callback;
        }

        @Override
        public void render() {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    TextView placeholder = placeholderView(context);
                    // A long press stands for the dislike menu: the ad is dismissed.
                    placeholder.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            if (dislikeCallback != null) {
                                dislikeCallback.onShow();
                                dislikeCallback.onSelected(0, "不感兴趣", false);
                            }
                            return true;
                        }
                    });
                    placeholder.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) listener.onAdClicked(v, 1);
                        }
                    });
                    view = placeholder;
                    if (listener != null) {
                        listener.onRenderSuccess(placeholder, widthDp, heightDp);
                        listener.onAdShow(placeholder, 1);
                    }
                }
            });
        }

        @Override
        public View getExpressAdView() {
            return view;
        }

        @Override
        public void destroy() {
            if (view != null && view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            view = null;
            listener = null;
            dislikeCallback = null;
        }
    }

    static final class FeedAd implements TTFeedAd {
    }
}
