package download.io;

import java.io.IOException;

import download.DownloadLogger;

/** Runs the stream's sync and records a failure on the stream instead of throwing. */
public final class SyncRunnable implements Runnable {
    public final MultiPointOutputStream stream;

    public SyncRunnable(MultiPointOutputStream stream) {
        this.stream = stream;
    }

    @Override
    public void run() {
        // Failures are stored on the stream rather than thrown, so the executing thread keeps
        // running and the writer can check syncException later.
        try {
            this.stream.runSync();
        } catch (IOException e) {
            MultiPointOutputStream stream = this.stream;
            // Overwrites any earlier failure; only the latest is kept.
            stream.syncException = e;
            DownloadLogger.warn("MultiPointOutputStream",
                    "Sync to breakpoint-store for task[" + stream.task.getId() + "] failed with cause: " + e);
        }
    }
}
