package androidx.profileinstaller;

import android.content.Context;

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
                ProfileInstallerInitializer.b(this.b);
                return;
            // Every nonzero kind runs c, so only 0 selects b.
            default:
                ProfileInstallerInitializer.c(this.b);
                return;
        }
    }
}
