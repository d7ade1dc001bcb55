// Stands in for com.bytedance.sdk.openadsdk.TTAdManager of the Pangle ad SDK (not served by any
// registry): what TTAdSdk.getAdManager returns, the maker of ad loaders.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public interface TTAdManager {
    TTAdNative createAdNative(Context context);
}
