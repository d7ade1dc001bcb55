/*
 * Tracks the version at first activation and the last active version in the "version_launch"
 * SharedPreferences. The current version is fixed at 2. It reports first activation and each
 * version step to a replaceable listener. The install time, install version and upgrade state are
 * cached in static fields. A zero in each cache means not loaded yet, so each is read from
 * preferences at most once per process.
 */
package app.initializer;

import android.content.Context;

public final class VersionManager {
    /**
     * Becomes true only inside checkActive in this process. It is static, so it resets to false on
     * every process start.
     */
    public static boolean firstActive;
    public static long installTime;
    public static int installVersion;
    // 0 = not yet read, -1 = installed at the current version, 1 = upgraded from an older version
    public static int upgradeState;
    public static VersionUpdateListener versionListener = new VersionUpdateListener();

    /**
     * Base listener with empty bodies, so subclasses override only the events they need.
     */
    public static class VersionUpdateListener {
        public void onActiveUpgrade(Context context, int oldVersion, int newVersion) {
        }

        public void onFirstActive(Context context, int curVersion) {
        }

        public void onFirstLaunch(Context context, int curVersion) {
        }

        public void onLaunchUpgrade(Context context, int curVersion) {
        }
    }

    public static void checkActive(Context context) {
        int last = context.getSharedPreferences("version_launch", Context.MODE_PRIVATE).getInt("version_mgr_key_last_active_version", 0);
        // A missing key reads as 0, so both a fresh install and a stored value of zero or less
        // count as first activation.
        if (last <= 0) {
            // first activation ever: remember the install version and time
            firstActive = true;
            long now = System.currentTimeMillis();
            installVersion = 2;
            installTime = now;
            context.getSharedPreferences("version_launch", Context.MODE_PRIVATE).edit().putInt("version_mgr_key_first_active_version", 2).putLong("version_mgr_key_first_active_time", now).apply();
            versionListener.onFirstActive(context, 2);
        } else {
            // report every version step between the last active one and the current one
            int version = last;
            // Reports one step per version. For example, last=1 gives one call,
            // onActiveUpgrade(ctx, 2, 2), while last=2 skips the loop.
            while (version < 2) {
                VersionUpdateListener versionUpdateListener = versionListener;
                version++;
                versionUpdateListener.onActiveUpgrade(context, version, 2);
            }
        }
        // Written in both branches, so the next call sees last=2 and reports nothing.
        context.getSharedPreferences("version_launch", Context.MODE_PRIVATE).edit().putInt("version_mgr_key_last_active_version", 2).apply();
    }

    public static long getInstallTime(Context context) {
        if (installTime == 0) {
            // If the key is absent, the current time is returned and cached but not stored.
            installTime = context.getSharedPreferences("version_launch", Context.MODE_PRIVATE).getLong("version_mgr_key_first_active_time", System.currentTimeMillis());
        }
        return installTime;
    }

    public static int getInstallVersion(Context context) {
        if (installVersion == 0) {
            // Defaults to 1 when no first-active version was stored.
            installVersion = context.getSharedPreferences("version_launch", Context.MODE_PRIVATE).getInt("version_mgr_key_first_active_version", 1);
        }
        return installVersion;
    }

    public static int getLaunchToday() {
        return 0;
    }

    public static boolean isFirstActive() {
        return firstActive;
    }

    public static boolean isFirstLaunch() {
        return false;
    }

    public static boolean isUpgradeUser(Context context) {
        if (upgradeState == 0) {
            // Defaults to 2 when the key is absent, which gives -1 (not an upgrade user). Only a
            // stored first-active version other than 2 gives 1.
            upgradeState = context.getSharedPreferences("version_launch", Context.MODE_PRIVATE).getInt("version_mgr_key_first_active_version", 2) == 2 ? -1 : 1;
        }
        return upgradeState == 1;
    }

    public static void setVersionUpdateListener(VersionUpdateListener listener) {
        // This setter never stores null; a null argument installs a no-op base listener instead.
        versionListener = listener == null ? new VersionUpdateListener() : listener;
    }
}
