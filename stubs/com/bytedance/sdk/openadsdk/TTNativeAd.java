// Stands in for com.bytedance.sdk.openadsdk.TTNativeAd of the Pangle ad SDK (not served by any
// registry): a self-rendered native ad and the view the app attaches for it, with its "not
// interested" menu (reported as for an express ad).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

public interface TTNativeAd {
    View getAdView();

    void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback);
}
