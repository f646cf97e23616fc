/*
 * Defines both ends of the Binder calls to the sensor service. A caller passes an IBinder to
 * Stub.asInterface and gets either the implementing object itself, when it lives in the same
 * process, or a Proxy that writes each call into a Parcel under its transaction code.
 * Stub.onTransact reads the same Parcel layout back and calls the implementation's method. The two
 * sides must agree on DESCRIPTOR, on the numbering of the codes and on the order of each Parcel.
 * Every reply is an exception header followed by one int, except the motion log reply, which
 * carries a String.
 */
package com.symbol.ist;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface of the device service "com.symbol.ist.service", possibly in another process.
 */
public interface ISTInterface extends IInterface {
    int ISTGetSensitivity() throws RemoteException;

    void ISTSetSensitivity(int nLevel) throws RemoteException;

    int ISTFeatureCtrl(int nAction) throws RemoteException;

    int ISTGetFeatureState(int nFeature) throws RemoteException;

    int ISTgetVersion(int nSource) throws RemoteException;

    int ISTGetAudibleNotification() throws RemoteException;

    void ISTSetAudibleNotification(int nAudible) throws RemoteException;

    String ISTGetMotionEvtLog() throws RemoteException;

    /**
     * The callback travels as its binder and is rebuilt on the serving side with
     * IAsyncCallback.Stub.asInterface; a null callback is sent as a null binder.
     */
    void ISTRegisterCallback(IAsyncCallback callback) throws RemoteException;

    void ISTUnRegisterCallback(IAsyncCallback callback) throws RemoteException;

    abstract class Stub extends Binder implements ISTInterface {
        /**
         * Both sides must use the same descriptor, or enforceInterface rejects the call.
         */
        private static final String DESCRIPTOR = "com.symbol.ist.ISTInterface";
        /**
         * Codes rise by one in declaration order from FIRST_CALL_TRANSACTION. The range check in
         * onTransact relies on them being contiguous, with TRANSACTION_ISTUnRegisterCallback last,
         * so a new method needs the next number and a wider check.
         */
        static final int TRANSACTION_ISTGetSensitivity = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_ISTSetSensitivity = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_ISTFeatureCtrl = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_ISTGetFeatureState = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_ISTgetVersion = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_ISTGetAudibleNotification = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_ISTSetAudibleNotification = IBinder.FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_ISTGetMotionEvtLog = IBinder.FIRST_CALL_TRANSACTION + 7;
        static final int TRANSACTION_ISTRegisterCallback = IBinder.FIRST_CALL_TRANSACTION + 8;
        static final int TRANSACTION_ISTUnRegisterCallback = IBinder.FIRST_CALL_TRANSACTION + 9;

        public Stub() {
            // Registers this object under DESCRIPTOR, which is what lets queryLocalInterface in
            // asInterface find it in the same process.
            attachInterface(this, DESCRIPTOR);
        }

        public static ISTInterface asInterface(IBinder obj) {
            // A null binder, for example when the service lookup found nothing, gives null rather
            // than a Proxy.
            if (obj == null) {
                return null;
            }
            // In the same process the object itself is returned, so no parceling happens.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof ISTInterface) {
                return (ISTInterface) iin;
            }
            // Any binder without a matching local interface is treated as remote, so every call
            // through the result goes through Parcels.
            return new Proxy(obj);
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // INTERFACE_TRANSACTION asks for the descriptor and is answered before
            // enforceInterface, because that query carries no interface token.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            if (code < TRANSACTION_ISTGetSensitivity || code > TRANSACTION_ISTUnRegisterCallback) {
                // Codes outside this interface's range go to Binder's default handling.
                return super.onTransact(code, data, reply, flags);
            }
            // Reads must follow the order the proxy writes: token, then the argument.
            data.enforceInterface(DESCRIPTOR);
            // _result stays 0 for the void methods, so their replies have the same header-plus-int
            // layout that Proxy.sendForInt reads.
            int _result = 0;
            switch (code) {
                case TRANSACTION_ISTGetSensitivity:
                    _result = ISTGetSensitivity();
                    break;
                case TRANSACTION_ISTSetSensitivity:
                    // Reads exactly one int, matching Proxy.data(nLevel), which writes the token
                    // and then the level.
                    ISTSetSensitivity(data.readInt());
                    break;
                case TRANSACTION_ISTFeatureCtrl:
                    _result = ISTFeatureCtrl(data.readInt());
                    break;
                case TRANSACTION_ISTGetFeatureState:
                    _result = ISTGetFeatureState(data.readInt());
                    break;
                case TRANSACTION_ISTgetVersion:
                    _result = ISTgetVersion(data.readInt());
                    break;
                case TRANSACTION_ISTGetAudibleNotification:
                    _result = ISTGetAudibleNotification();
                    break;
                case TRANSACTION_ISTSetAudibleNotification:
                    ISTSetAudibleNotification(data.readInt());
                    break;
                case TRANSACTION_ISTGetMotionEvtLog:
                    // This case returns early because its reply carries a String in place of the
                    // int written below.
                    String _log = ISTGetMotionEvtLog();
                    reply.writeNoException();
                    reply.writeString(_log);
                    return true;
                case TRANSACTION_ISTRegisterCallback:
                    ISTRegisterCallback(IAsyncCallback.Stub.asInterface(data.readStrongBinder()));
                    break;
                case TRANSACTION_ISTUnRegisterCallback:
                    ISTUnRegisterCallback(IAsyncCallback.Stub.asInterface(data.readStrongBinder()));
                    break;
            }
            // The header goes first; Proxy.send calls readException before any value is read.
            reply.writeNoException();
            reply.writeInt(_result);
            return true;
        }

        /**
         * Holds only the remote binder and takes fresh Parcels for each call, so no state is
         * shared between calls.
         */
        private static class Proxy implements ISTInterface {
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

            /**
             * Starts a call's data: the token, then each int argument in order.
             */
            private Parcel data(int... args) {
                // With no arguments only the token is written, as for ISTGetSensitivity; data(7)
                // writes the token and then 7.
                Parcel _data = Parcel.obtain();
                _data.writeInterfaceToken(DESCRIPTOR);
                for (int arg : args) {
                    _data.writeInt(arg);
                }
                return _data;
            }

            /**
             * Sends the call and returns the reply, positioned after the exception header. Flags 0
             * makes the call synchronous, so it blocks until the reply is written.
             */
            private Parcel send(int code, Parcel _data) throws RemoteException {
                // On success the caller owns the returned reply and must recycle it. On failure it
                // is recycled here before the exception is rethrown. _data is recycled in every
                // case, so callers must not use it after this call.
                Parcel _reply = Parcel.obtain();
                try {
                    mRemote.transact(code, _data, _reply, 0);
                    // Rethrows, on this side, an exception that the serving side wrote into the
                    // header.
                    _reply.readException();
                    return _reply;
                } catch (RemoteException | RuntimeException e) {
                    _reply.recycle();
                    throw e;
                } finally {
                    _data.recycle();
                }
            }

            private int sendForInt(int code, Parcel _data) throws RemoteException {
                Parcel _reply = send(code, _data);
                try {
                    // For void methods this reads and drops the 0 that onTransact writes, so every
                    // reply of this layout is consumed the same way.
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                }
            }

            private Parcel callbackData(IAsyncCallback callback) {
                Parcel _data = data();
                // A null callback becomes a null binder, so the serving side receives null.
                _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                return _data;
            }

            public int ISTGetSensitivity() throws RemoteException {
                return sendForInt(Stub.TRANSACTION_ISTGetSensitivity, data());
            }

            public void ISTSetSensitivity(int nLevel) throws RemoteException {
                sendForInt(Stub.TRANSACTION_ISTSetSensitivity, data(nLevel));
            }

            public int ISTFeatureCtrl(int nAction) throws RemoteException {
                return sendForInt(Stub.TRANSACTION_ISTFeatureCtrl, data(nAction));
            }

            public int ISTGetFeatureState(int nFeature) throws RemoteException {
                return sendForInt(Stub.TRANSACTION_ISTGetFeatureState, data(nFeature));
            }

            public int ISTgetVersion(int nSource) throws RemoteException {
                return sendForInt(Stub.TRANSACTION_ISTgetVersion, data(nSource));
            }

            public int ISTGetAudibleNotification() throws RemoteException {
                return sendForInt(Stub.TRANSACTION_ISTGetAudibleNotification, data());
            }

            public void ISTSetAudibleNotification(int nAudible) throws RemoteException {
                sendForInt(Stub.TRANSACTION_ISTSetAudibleNotification, data(nAudible));
            }

            public String ISTGetMotionEvtLog() throws RemoteException {
                // Reads a String, matching the early return for this code in onTransact.
                Parcel _reply = send(Stub.TRANSACTION_ISTGetMotionEvtLog, data());
                try {
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                }
            }

            public void ISTRegisterCallback(IAsyncCallback callback) throws RemoteException {
                // The returned int is the unused 0 from onTransact.
                sendForInt(Stub.TRANSACTION_ISTRegisterCallback, callbackData(callback));
            }

            public void ISTUnRegisterCallback(IAsyncCallback callback) throws RemoteException {
                sendForInt(Stub.TRANSACTION_ISTUnRegisterCallback, callbackData(callback));
            }
        }
    }
}
