// Stands in for the ad loading and rendering inside the Pangle ad SDK (not served by any registry).
// No ad is fetched: every request is answered with a placeholder ad. Where the ad has a view it is a
// plain solid panel with the word "广告" and a close control ("×"). A splash reports shown, then
// closed when its close control is tapped (skipped) or after 3 s (countdown over). An express ad
// reports rendered and shown; its close control (a feed ad's too) stands for the dislike menu and
// reports the dislike (or, with no dislike callback, removes the view). Showing a full-screen or
// reward ad opens a placeholder screen (PlaceholderAdActivity, as TTFullScreenVideoActivity or
// TTRewardVideoActivity) that reports shown when it opens
// and, when closed, video complete, reward verified and arrived (reward ads), then closed. A reward ad's video lasts REWARD_VIDEO_MS of wall-clock time from its show: closed before
// that (its close control or back), it reports skipped and closed, with no reward. Callbacks arrive
// on the main thread.
// Told -Dpangle.fail=splash, a splash load fails at once (no ad); -Dpangle.fail=splash-timeout, it
// fails when the request's timeout is over, as the SDK reports a load that outlasts it.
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
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Collections;

final class PlaceholderAds {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final long SPLASH_COUNTDOWN_MS = 3000L;
    private static final long REWARD_VIDEO_MS = 5000L;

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

    /** The placeholder panel with its close control at the top end; a tap on the control runs onClose. */
    static FrameLayout placeholderPanel(Context context, final Runnable onClose) {
        FrameLayout panel = new FrameLayout(context);
        panel.addView(placeholderView(context), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView close = new TextView(context);
        close.setText("×");
        close.setTextColor(Color.WHITE);
        close.setTextSize(20f);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        close.setPadding(pad, 0, pad, 0);
        close.setContentDescription("关闭");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClose.run();
            }
        });
        panel.addView(close, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        return panel;
    }

    static final class AdManager implements TTAdManager {
        @Override
        public TTAdNative createAdNative(Context context) {
            return new AdNative(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
    }

    /**
     * Every load ignores the AdSlot's code id, which the real SDK sends with its ad request. Only
     * the reward amount and name and the express width and height are read from the slot. No load
     * here ever reports onError.
     */
    static final class AdNative implements TTAdNative {
        private final Context context;

        AdNative(Context context) {
            this.context = context;
        }

        @Override
        public void loadSplashAd(AdSlot adSlot, final CSJSplashAdListener listener, int timeout) {
            final String fail = System.getProperty("pangle.fail", "");
            if (fail.equals("splash") || fail.equals("splash-timeout")) {
                final boolean late = fail.equals("splash-timeout");
                MAIN.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        listener.onSplashLoadFail(late ? new CSJAdError(23, "timeout") : new CSJAdError(20001, "no ad"));
                    }
                }, late ? timeout : 0);
                return;
            }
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
            final FeedAd ad = new FeedAd(context);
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
            final FrameLayout view = placeholderPanel(container.getContext(), new Runnable() {
                @Override
                public void run() {
                    close(1);
                }
            });
            view.getChildAt(0).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!closed && listener != null) listener.onSplashAdClick(SplashAd.this);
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
            PlaceholderAdActivity.show(activity, TTFullScreenVideoActivity.class, new PlaceholderAdActivity.Session() {
                @Override
                public void onShown() {
                    if (listener != null) listener.onAdShow();
                }

                @Override
                public void onClosed() {
                    if (listener == null) return;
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
            PlaceholderAdActivity.show(activity, TTRewardVideoActivity.class, new PlaceholderAdActivity.Session() {
                private long shownAt;

                @Override
                public void onShown() {
                    shownAt = System.currentTimeMillis();
                    if (listener != null) listener.onAdShow();
                }

                @Override
                public void onClosed() {
                    if (listener == null) return;
                    if (System.currentTimeMillis() - shownAt < REWARD_VIDEO_MS) {
                        listener.onSkippedVideo();
                        listener.onAdClose();
                        return;
                    }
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
                    // The close control stands for the dislike menu: the ad is dismissed.
                    final FrameLayout placeholder = placeholderPanel(context, new Runnable() {
                        @Override
                        public void run() {
                            if (dislikeCallback != null) {
                                dislikeCallback.onShow();
                                dislikeCallback.onSelected(0, "不感兴趣", false);
                            }
                        }
                    });
                    placeholder.getChildAt(0).setOnClickListener(new View.OnClickListener() {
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
        private final Context context;
        private View view;
        private TTAdDislike.DislikeInteractionCallback dislikeCallback;

        FeedAd(Context context) {
            this.context = context;
        }

        @Override
        public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
            this.dislikeCallback = callback;
        }

        @Override
        public View getAdView() {
            if (view == null) {
                final FrameLayout panel = placeholderPanel(context, new Runnable() {
                    @Override
                    public void run() {
                        // The close control stands for the dislike menu: the app dismisses the ad.
                        if (dislikeCallback != null) {
                            dislikeCallback.onShow();
                            dislikeCallback.onSelected(0, "不感兴趣", false);
                        } else if (view != null && view.getParent() instanceof ViewGroup) {
                            ((ViewGroup) view.getParent()).removeView(view);
                        }
                    }
                });
                view = panel;
            }
            return view;
        }
    }
}
