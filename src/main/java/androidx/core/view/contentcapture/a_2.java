/*
 * Reads optional video and audio properties from a MediaFormat, each through a getter that takes a
 * fallback value, builds video PerformancePoint values, and sets one AudioAttributes builder
 * option. Every method is static and keeps no state, so callers may use them in any order.
 */
package androidx.core.view.contentcapture;

import android.media.AudioAttributes;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;

public final class a_2 {
    /**
     * Returns -1 when the format has no "width" key, so callers can tell a missing width from a
     * real one; D, z and w use the same -1 fallback.
     */
    public static int B(MediaFormat format) {
        return format.getInteger("width", -1);
    }

    public static int D(MediaFormat format) {
        return format.getInteger("height", -1);
    }

    public static int z(MediaFormat format) {
        return format.getInteger("channel-count", -1);
    }

    public static int w(MediaFormat format) {
        return format.getInteger("bitrate", -1);
    }

    public static float v(MediaFormat format) {
        return format.getFloat("frame-rate", -1.0f);
    }

    public static void m(AudioAttributes.Builder builder, int capturePolicy) {
        builder.setAllowedCapturePolicy(capturePolicy);
    }

    public static void j() {
        // Intentionally empty.
    }

    public static MediaCodecInfo.VideoCapabilities.PerformancePoint f(int width, int height, int frameRate) {
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(width, height, frameRate);
    }

    public static MediaCodecInfo.VideoCapabilities.PerformancePoint e() {
        // Fixed point of width 1280 and height 720 at 60 frames per second, equal to calling
        // f(1280, 720, 60).
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(1280, 720, 60);
    }

    public static long c(MediaFormat mediaFormat) {
        // A missing key yields Long.MAX_VALUE rather than -1, so callers must test for a different
        // fallback than with the integer getters.
        return mediaFormat.getLong("subsample-offset-us-long", Long.MAX_VALUE);
    }

    public static int b(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("caption-service-number", -1);
    }

    public static float a(MediaFormat mediaFormat) {
        // A missing ratio yields 1.0f, meaning square pixels, so a width scaled by the result
        // stays unchanged.
        return mediaFormat.getFloat("pixel-width-height-ratio-float", 1.0f);
    }
}
