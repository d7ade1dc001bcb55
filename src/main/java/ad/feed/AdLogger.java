/*
 * Static logging entry points for the feed-ad code at debug, info, verbose, warn and error levels,
 * with an optional tag or throwable.
 */
package ad.feed;

/**
 * feed广告日志
 */
public final class AdLogger {

    public static void debug(String message) {
    }

    public static void info(String tag, String message) {
    }

    public static void info(String message) {
    }

    public static void verbose(String message) {
    }

    public static void warn(String message) {
    }

    public static void error(String message) {
    }

    public static void error(String message, Throwable throwable) {
    }
}
