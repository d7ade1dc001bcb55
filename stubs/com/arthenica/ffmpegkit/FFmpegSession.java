// Stands in for com.arthenica.ffmpegkit.FFmpegSession of the FFmpegKit library (no Maven registry
// serves it). One run of the system's `ffmpeg` binary (Debian package ffmpeg) with the session's
// arguments: its log (stderr) is kept for getAllLogsAsString, its exit status becomes the return
// code (255 once cancelled, as FFmpegKit reports a cancel), and the progress it writes to stdout
// (`-progress pipe:1`) reaches the global statistics callback as Statistics.
package com.arthenica.ffmpegkit;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public class FFmpegSession {
    private static final AtomicLong sessionIdGenerator = new AtomicLong(1);

    private final long sessionId = sessionIdGenerator.getAndIncrement();
    private final String[] arguments;
    private final FFmpegSessionCompleteCallback completeCallback;
    private final StringBuffer logs = new StringBuffer();
    private volatile Process process;
    private volatile boolean cancelled;
    private volatile ReturnCode returnCode;
    private volatile String failStackTrace;

    FFmpegSession(String[] arguments, FFmpegSessionCompleteCallback completeCallback) {
        this.arguments = arguments;
        this.completeCallback = completeCallback;
    }

    void run() {
        List<String> commandLine = new ArrayList<>();
        commandLine.add("ffmpeg");
        commandLine.add("-nostdin");
        commandLine.add("-progress");
        commandLine.add("pipe:1");
        commandLine.addAll(Arrays.asList(arguments));
        try {
            synchronized (this) {
                if (cancelled) {
                    returnCode = new ReturnCode(ReturnCode.CANCEL);
                    finish();
                    return;
                }
                process = new ProcessBuilder(commandLine).start();
            }
            Thread logReader = new Thread(this::readLogs, "ffmpeg-log-" + sessionId);
            logReader.start();
            readProgress();
            int exitCode = process.waitFor();
            logReader.join();
            returnCode = new ReturnCode(cancelled ? ReturnCode.CANCEL : exitCode);
        } catch (IOException | InterruptedException e) {
            StringWriter trace = new StringWriter();
            e.printStackTrace(new PrintWriter(trace));
            failStackTrace = trace.toString();
            returnCode = new ReturnCode(cancelled ? ReturnCode.CANCEL : 1);
        }
        finish();
    }

    private void finish() {
        if (completeCallback != null) {
            completeCallback.apply(this);
        }
    }

    private void readLogs() {
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(process.getErrorStream(), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                logs.append(line).append('\n');
            }
        } catch (IOException ignored) {
            // the process was destroyed
        }
    }

    // ffmpeg's -progress output: blocks of key=value lines, each block ended by progress=continue|end.
    private void readProgress() throws IOException {
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
            String line;
            double timeMs = 0;
            while ((line = reader.readLine()) != null) {
                int eq = line.indexOf('=');
                if (eq < 0) continue;
                String key = line.substring(0, eq).trim();
                String value = line.substring(eq + 1).trim();
                if (key.equals("out_time_us")) {
                    try {
                        timeMs = Long.parseLong(value) / 1000.0;
                    } catch (NumberFormatException ignored) {
                        // N/A before the first frame
                    }
                } else if (key.equals("progress")) {
                    StatisticsCallback callback = FFmpegKitConfig.getStatisticsCallback();
                    if (callback != null) {
                        callback.apply(new Statistics(sessionId, timeMs));
                    }
                }
            }
        }
    }

    public long getSessionId() {
        return sessionId;
    }

    /** The return code once ffmpeg has exited, else null. */
    public ReturnCode getReturnCode() {
        return returnCode;
    }

    /** The stack trace of the error that kept ffmpeg from running, else null. */
    public String getFailStackTrace() {
        return failStackTrace;
    }

    public String getAllLogsAsString() {
        return logs.toString();
    }

    /** Stops ffmpeg; the session then completes with the cancel return code. */
    public void cancel() {
        synchronized (this) {
            cancelled = true;
            if (process != null) {
                process.destroy();
            }
        }
    }
}
