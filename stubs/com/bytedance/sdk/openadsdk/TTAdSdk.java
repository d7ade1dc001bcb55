// Stands in for com.bytedance.sdk.openadsdk.TTAdSdk of the Pangle ad SDK (not served by any
// registry): init and start of the SDK, and its TTAdManager. This plain stand-in starts at once and
// hands out placeholder ads (PlaceholderAds); nothing is fetched. The app's AdSdkGate opens ads once it has started.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    private static volatile TTAdConfig config;
    private static volatile boolean initSuccess;
    private static volatile boolean sdkReady;
    private static final TTAdManager AD_MANAGER = new PlaceholderAds.AdManager();

    private TTAdSdk() {
    }

    /**
     * The context is ignored and init always reports success. The real SDK initializes with the
     * context and the config's app id.
     */
    public static boolean init(Context context, TTAdConfig adConfig) {
        config = adConfig;
        initSuccess = true;
        return true;
    }

    public static void start(Callback callback) {
        if (!initSuccess) {
            sdkReady = false;
            callback.fail(4000, "TTAdSdk.init has not been called");
            return;
        }
        sdkReady = true;
        callback.success();
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static boolean isSdkReady() {
        return sdkReady;
    }

    public static TTAdManager getAdManager() {
        return AD_MANAGER;
    }

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }
}
