/*
 * Reads a device identifier from the Samsung device ID service over Android binder. createIntent
 * targets that service's component, and the package name is also handed to the base provider. The
 * callback turns the bound IBinder into the service interface and reads the ID string from it.
 * getName labels this provider.
 */
package app.oaid;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import binder.ServiceBinder;
import deviceid.DeviceIdService;

public final class SamsungIdProvider extends BaseIdProvider<DeviceIdService> {

    public SamsungIdProvider() {
        super("com.samsung.android.deviceidservice");
    }

    @Override
    public Intent createIntent(Context context) {
        final Intent intent = new Intent();
        intent.setClassName("com.samsung.android.deviceidservice",
                "com.samsung.android.deviceidservice.DeviceIdService");
        return intent;
    }

    @Override
    public String getName() {
        return "Samsung";
    }

    @Override
    public ServiceBinder.Callback<DeviceIdService, String> createCallback() {
        return new ServiceBinder.Callback<DeviceIdService, String>() {
            @Override
            public DeviceIdService asInterface(IBinder iBinder) {
                return DeviceIdService.Stub.asInterface(iBinder);
            }

            @Override
            public String getId(DeviceIdService deviceIdService) throws RemoteException {
                // This cast requires asInterface to have returned a Stub.Proxy; any other
                // implementation makes it throw ClassCastException.
                return ((DeviceIdService.Stub.Proxy) deviceIdService).getId();
            }
        };
    }
}
