/*
 * Callback invoked with the Application when the app is created.
 */
package app.initializer;

import android.app.Application;

public interface AppCreateListener {
    void appCreate(Application application);
}
