// Stands in for com.arthenica.ffmpegkit.Statistics of the FFmpegKit library (no Maven registry
// serves it): the session a progress report belongs to and the output time reached, in milliseconds.
package com.arthenica.ffmpegkit;

public class Statistics {
    private final long sessionId;
    private final double time;

    public Statistics(long sessionId, double time) {
        this.sessionId = sessionId;
        this.time = time;
    }

    public long getSessionId() {
        return sessionId;
    }

    public double getTime() {
        return time;
    }
}
