// Stands in for com.arthenica.ffmpegkit.FFmpegKit of the FFmpegKit library (no Maven registry serves
// it): the calls the code makes. Each command line runs, with the same arguments, through the
// system's `ffmpeg` binary (Debian package ffmpeg) in a child process; see FFmpegSession.
package com.arthenica.ffmpegkit;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class FFmpegKit {
    private static final ExecutorService asyncExecutor = Executors.newCachedThreadPool();

    private FFmpegKit() {
    }

    /** Runs the command and returns once ffmpeg has exited. */
    public static FFmpegSession execute(String command) {
        FFmpegSession session = new FFmpegSession(FFmpegKitConfig.parseArguments(command), null);
        session.run();
        return session;
    }

    /** Starts the command on a worker thread; the callback gets the session once ffmpeg has exited. */
    public static FFmpegSession executeAsync(String command, FFmpegSessionCompleteCallback completeCallback) {
        FFmpegSession session = new FFmpegSession(FFmpegKitConfig.parseArguments(command), completeCallback);
        asyncExecutor.submit(session::run);
        return session;
    }
}
