// Stands in for com.umeng.analytics.MobclickAgent of the Umeng analytics SDK (no Maven registry
// serves it): error reports are recorded in memory and sent nowhere.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MobclickAgent {
    private static final List<String> reportedErrors = Collections.synchronizedList(new ArrayList<>());

    private MobclickAgent() {
    }

    public static void reportError(Context context, Throwable error) {
        reportedErrors.add(error == null ? "null" : Log.getStackTraceString(error));
    }

    public static void reportError(Context context, String error) {
        reportedErrors.add(String.valueOf(error));
    }

    /** The errors reported so far, oldest first. */
    public static List<String> getReportedErrors() {
        synchronized (reportedErrors) {
            return new ArrayList<>(reportedErrors);
        }
    }
}
