// Stands in for com.bytedance.sdk.openadsdk.CSJSplashAd of the Pangle ad SDK (not served by any
// registry): a loaded splash ad that shows itself in a container and reports show, click and close.
// The placeholder behind it is PlaceholderAds.SplashAd.
package com.bytedance.sdk.openadsdk;

import android.view.ViewGroup;

public interface CSJSplashAd {
    void setSplashAdListener(SplashAdListener listener);

    void showSplashView(ViewGroup container);

    interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        /** closeType: 1 skipped by the user, 2 the countdown ran out. */
        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }
}
