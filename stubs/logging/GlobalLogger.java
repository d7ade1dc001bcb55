// Stands in for the global logger of Honor's advertising-identifier SDK (no Maven registry serves
// it): the shared instance and its debug line, written to Android's log.
package logging;

import android.util.Log;

public final class GlobalLogger {
    private static final GlobalLogger GLOBAL = new GlobalLogger();

    private GlobalLogger() {
    }

    public static GlobalLogger global() {
        return GLOBAL;
    }

    public void debug(String message) {
        Log.d("OAID", message);
    }
}
