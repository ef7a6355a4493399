/*
 * Defines a Binder interface with three calls, sendCommand, scan and stop, and both of its sides.
 * Stub runs in the serving process and turns incoming transactions back into those calls. Proxy
 * runs in the calling process and packs each call into a Parcel sent through the remote IBinder.
 * Both sides rely on the same DESCRIPTOR token and transaction codes, so they must change
 * together. A call through Proxy waits for the reply and rethrows any exception the service wrote
 * into it.
 */
package aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface of the Sunmi scanner service (descriptor com.sunmi.scanner.IScanInterface):
 * commands, a scan and a stop.
 */
public interface ExceptionLogger extends IInterface {
    String DESCRIPTOR = "com.sunmi.scanner.IScanInterface";

    void sendCommand(String cmd) throws RemoteException;

    void scan() throws RemoteException;

    void stop() throws RemoteException;

    abstract class Stub extends Binder implements ExceptionLogger {
        /**
         * Codes count up from FIRST_CALL_TRANSACTION in declaration order. Proxy sends these same
         * constants, so renumbering one side alone would route calls to the wrong method.
         */
        static final int TRANSACTION_sendCommand = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_scan = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_stop = IBinder.FIRST_CALL_TRANSACTION + 2;

        public Stub() {
            // Registering the descriptor lets queryLocalInterface return this object to callers in
            // the same process, and lets Binder answer descriptor queries.
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_sendCommand:
                    // Each case first checks that the caller wrote the matching interface token,
                    // and a mismatch throws before the method runs.
                    data.enforceInterface(DESCRIPTOR);
                    sendCommand(data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_scan:
                    data.enforceInterface(DESCRIPTOR);
                    scan();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_stop:
                    data.enforceInterface(DESCRIPTOR);
                    stop();
                    reply.writeNoException();
                    return true;
            }
            // Unknown codes go to Binder's default handling, which answers system codes such as
            // the descriptor query.
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements ExceptionLogger {
            private final IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            /**
             * Every Proxy method goes through here. The two parcels are always recycled in the
             * finally block, even when transact or readException throws.
             */
            private void call(int code, String arg) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // A null argument writes nothing after the token, which matches scan and stop,
                    // whose Stub cases read no argument.
                    if (arg != null) data.writeString(arg);
                    remote.transact(code, data, reply, 0);
                    // Rethrows, on this side, an exception the service reported in the reply
                    // instead of writeNoException.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void sendCommand(String cmd) throws RemoteException {
                call(TRANSACTION_sendCommand, cmd);
            }

            @Override
            public void scan() throws RemoteException {
                call(TRANSACTION_scan, null);
            }

            @Override
            public void stop() throws RemoteException {
                call(TRANSACTION_stop, null);
            }
        }
    }
}
