// Stands in for com.bytedance.sdk.openadsdk.TTNativeAd of the Pangle ad SDK (not served by any
// registry): a self-rendered native ad. The app only tells it apart from the other ad types.
package com.bytedance.sdk.openadsdk;

public interface TTNativeAd {
}
