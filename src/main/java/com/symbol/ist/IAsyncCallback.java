/*
 * Carries one int across a Binder boundary. Servers subclass Stub to receive calls; clients get a
 * Proxy from asInterface, or the local object itself when the binder lives in the same process.
 * Proxy.CallbackData writes the interface token and then the int; Stub.onTransact checks the
 * token, reads the int in that same order and calls CallbackData. Both sides must share DESCRIPTOR
 * and the transaction code.
 */
package com.symbol.ist;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IAsyncCallback extends IInterface {
    void CallbackData(int iData) throws RemoteException;

    abstract class Stub extends Binder implements IAsyncCallback {
        private static final String DESCRIPTOR = "com.symbol.ist.IAsyncCallback";
        /**
         * Both sides must agree on this code.
         */
        static final int TRANSACTION_CallbackData = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            // Registering under DESCRIPTOR lets queryLocalInterface in asInterface return this
            // object directly, with no Proxy.
            attachInterface(this, DESCRIPTOR);
        }

        public static IAsyncCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // A null result means the binder is remote, so it is wrapped in a Proxy.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof IAsyncCallback) {
                return (IAsyncCallback) iin;
            }
            return new Proxy(obj);
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_CallbackData:
                    // Rejects a parcel whose token differs from DESCRIPTOR; this pairs with
                    // writeInterfaceToken in Proxy.
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    CallbackData(_arg0);
                    reply.writeNoException();
                    return true;
            }
            // Unrecognised codes fall through to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IAsyncCallback {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            public void CallbackData(int iData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(iData);
                    mRemote.transact(Stub.TRANSACTION_CallbackData, _data, _reply, 0);
                    // Rethrows any exception the remote side wrote into the reply; the finally
                    // block recycles both parcels either way.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
