package androidx.profileinstaller;

import android.content.Context;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Runnable that runs one of two ProfileInstallerInitializer steps with the stored context.
 */
public final class b implements Runnable {
    public final int a;
    public final Context b;

    public b(Context context, int kind) {
        this.a = kind;
        this.b = context;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                // ProfileInstallerInitializer.installAfterDelay's runnable: its writeInBackground, which
                // writes the profile on a one-thread executor.
                new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>())
                        .execute(new b(this.b, 1));
                return;
            // Every nonzero kind writes the profile at once, so only 0 goes through the executor.
            default:
                // writeInBackground's runnable.
                ProfileInstaller.writeProfile(this.b);
                return;
        }
    }
}
