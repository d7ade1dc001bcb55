// Stands in for com.bytedance.sdk.openadsdk.TTFullScreenVideoAd of the Pangle ad SDK (not served
// by any registry): an interstitial video ad. The placeholder behind it (PlaceholderAds.FullScreenAd)
// reports shown, video complete and closed.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public interface TTFullScreenVideoAd {
    void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener);

    void showFullScreenVideoAd(Activity activity);

    interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }
}
