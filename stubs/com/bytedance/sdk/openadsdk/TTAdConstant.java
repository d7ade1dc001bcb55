// Stands in for com.bytedance.sdk.openadsdk.TTAdConstant of the Pangle ad SDK (not served by any
// registry): the constants the app passes in its ad requests.
package com.bytedance.sdk.openadsdk;

public final class TTAdConstant {
    public static final int VERTICAL = 1;

    private TTAdConstant() {
    }
}
