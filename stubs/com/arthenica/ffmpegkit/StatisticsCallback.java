// Stands in for com.arthenica.ffmpegkit.StatisticsCallback of the FFmpegKit library (no Maven
// registry serves it): gets the progress statistics of running sessions.
package com.arthenica.ffmpegkit;

@FunctionalInterface
public interface StatisticsCallback {
    void apply(Statistics statistics);
}
