// Stands in for com.bytedance.sdk.openadsdk.TTFeedAd of the Pangle ad SDK (not served by any
// registry): a feed ad, which TTAdNative.loadFeedAd delivers.
package com.bytedance.sdk.openadsdk;

public interface TTFeedAd extends TTNativeAd {
}
