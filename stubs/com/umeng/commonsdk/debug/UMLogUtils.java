// Stands in for com.umeng.commonsdk.debug.UMLogUtils of the Umeng common SDK (no Maven registry
// serves it): the one helper the code calls, which gives a url as it goes into a log line.
package com.umeng.commonsdk.debug;

public final class UMLogUtils {
    private UMLogUtils() {
    }

    public static String makeUrl(String url) {
        return url;
    }
}
