/*
 * Static logging entry points whose method bodies are all empty, so a call does nothing beyond
 * building its message argument.
 */
package app.feed.visibility;

/**
 * 广告日志，空实现
 */
public final class AdLog {
    public static void v(String msg) {
    }

    public static void d(String msg) {
    }

    public static void i(String msg) {
    }

    public static void w(String msg) {
    }

    public static void e(String msg) {
    }

    public static void e(String msg, Throwable throwable) {
    }

    public static void i(String tag, String msg) {
    }
}
