/*
 * Starts an Intent, with a caller-supplied type value.
 */
package app.wallpaper2;

import android.content.Intent;

public interface ServiceStarter {
    void startService(Intent intent, int type);
}
