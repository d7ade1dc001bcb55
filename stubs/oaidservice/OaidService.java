// Stands in for the callback interface of Honor's OAID service (the Honor advertising-identifier
// SDK, which no Maven registry serves): the AIDL binder that the service calls back with the OAID
// and its ad-tracking limit, as app.oaid2.OaidCallback and OaidLimitCallback implement it.
package oaidservice;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface OaidService extends IInterface {

    void handleValues(int retCode, long longVal, boolean boolVal, float floatVal, double doubleVal, String strVal)
            throws RemoteException;

    void handleResult(int retCode, Bundle retInfo) throws RemoteException;

    abstract class Stub extends Binder implements OaidService {
        static final String DESCRIPTOR = "com.hihonor.cloudservice.oaid.IOAIDCallBack";
        static final int TRANSACTION_handleValues = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_handleResult = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_handleValues:
                    data.enforceInterface(DESCRIPTOR);
                    handleValues(data.readInt(), data.readLong(), data.readInt() != 0, data.readFloat(),
                            data.readDouble(), data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_handleResult:
                    data.enforceInterface(DESCRIPTOR);
                    int retCode = data.readInt();
                    Bundle retInfo = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                    handleResult(retCode, retInfo);
                    reply.writeNoException();
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }
}
