// Stands in for the service binder of the device-id SDK that no Maven registry serves: the callback
// through which a vendor's id provider turns the bound service's binder into its interface and reads
// the id from it (app.oaid.SamsungIdProvider implements it).
package binder;

import android.os.IBinder;
import android.os.RemoteException;

public final class ServiceBinder {
    private ServiceBinder() {
    }

    public interface Callback<T, R> {
        T asInterface(IBinder iBinder);

        R getId(T service) throws RemoteException;
    }
}
