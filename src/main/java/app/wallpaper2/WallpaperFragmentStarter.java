/*
 * ServiceStarter that launches the given intent through a Fragment, so the result is delivered
 * back to that fragment. Both switch branches behave the same: whatever the mode or type, the
 * intent is started with request code 293. LiveWallPaper.isRunning is read first in each branch.
 */
package app.wallpaper2;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.ju.wuba.video.browser.photo.wallpaper.LiveWallPaper;

public final class WallpaperFragmentStarter implements ServiceStarter {
    public final int mode;
    public final Fragment fragment;

    public WallpaperFragmentStarter(Fragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void startService(Intent intent, int type) {
        int mode = this.mode;
        Fragment fragment = this.fragment;
        switch (mode) {
            case 0: {
                boolean running = LiveWallPaper.isRunning;
                // The fragment's result handler must check request code 293 to pick out this
                // launch's result.
                fragment.startActivityForResult(intent, 293);
                return;
            }
            default: {
                boolean running = LiveWallPaper.isRunning;
                fragment.startActivityForResult(intent, 293);
                return;
            }
        }
    }
}
