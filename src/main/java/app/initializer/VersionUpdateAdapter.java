/*
 * Version listener that calls NormalConfigHandler.onVersionUpdate on the step that reaches the
 * current version. Because VersionManager reports each step in rising order, this runs once per
 * upgrade however many versions were skipped. The other overrides only delegate to the empty base
 * methods.
 */
package app.initializer;

import android.content.Context;

import app.config.NormalConfigHandler;

public final class VersionUpdateAdapter extends VersionManager.VersionUpdateListener {
    @Override
    public void onActiveUpgrade(Context context, int version, int currentVersion) {
        super.onActiveUpgrade(context, version, currentVersion);
        if (version == currentVersion) {
            NormalConfigHandler.INSTANCE.onVersionUpdate();
        }
    }

    @Override
    public void onFirstLaunch(Context context, int version) {
        super.onFirstLaunch(context, version);
    }

    @Override
    public void onLaunchUpgrade(Context context, int version) {
        super.onLaunchUpgrade(context, version);
    }
}
