// Stands in for com.arthenica.ffmpegkit.FFmpegSessionCompleteCallback of the FFmpegKit library (no
// Maven registry serves it): called once a session's ffmpeg run has ended.
package com.arthenica.ffmpegkit;

@FunctionalInterface
public interface FFmpegSessionCompleteCallback {
    void apply(FFmpegSession session);
}
