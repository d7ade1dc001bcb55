// Stands in for com.bytedance.sdk.openadsdk.TTNativeAd of the Pangle ad SDK (not served by any
// registry): a self-rendered native ad and the view the app attaches for it.
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTNativeAd {
    View getAdView();
}
