/*
 * Subclasses give the package and build the bind intent from it. They also supply a name and the
 * callback that turns the bound interface T into the id string.
 */
package app.oaid;

import android.content.Context;
import android.content.Intent;

import binder.ServiceBinder;

/**
 * A vendor's device-id (OAID) service, named by the package that serves it: the intent that binds
 * it, a name for logs, and the callback that reads the id from the bound service's interface T.
 */
public abstract class BaseIdProvider<T> {
    protected final String packageName;

    protected BaseIdProvider(String packageName) {
        this.packageName = packageName;
    }

    public abstract Intent createIntent(Context context);

    public abstract String getName();

    public abstract ServiceBinder.Callback<T, String> createCallback();
}
