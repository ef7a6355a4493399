/*
 * Declares a Binder IPC contract for reading and writing a barcode string, together with the Stub
 * that receives calls and the Proxy that sends them. Proxy writes the interface token and any
 * argument into a Parcel and transacts with code 2 for getBarcode or 1 for setBarcode.
 * Stub.onTransact checks the token, calls the local implementation and writes the result back.
 * asInterface returns the local object when the binder lives in the same process and wraps it in a
 * Proxy otherwise.
 */
package com.melnorix.core.service.product;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IProductService extends IInterface {
    String getBarcode() throws RemoteException;

    boolean setBarcode(String barcode) throws RemoteException;

    public static abstract class Stub extends Binder implements IProductService {
        private static final String DESCRIPTOR = "com.melnorix.core.service.product.IProductService";
        public static final int TRANSACTION_getBarcode = 2;
        public static final int TRANSACTION_setBarcode = 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null, a local implementation is cast and returned, and any other
         * binder gets a new Proxy.
         */
        public static IProductService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin == null || !(iin instanceof IProductService)) {
                return new Proxy(obj);
            }
            return (IProductService) iin;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Binder's interface-query transaction is answered with the descriptor alone.
            if (code != 1) {
                // Codes other than 1, 2 and the interface query fall through to Binder's default
                // handling.
                if (code != 2) {
                    if (code != INTERFACE_TRANSACTION) {
                        return super.onTransact(code, data, reply, flags);
                    }
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                // enforceInterface rejects a parcel whose leading token is not this descriptor, so
                // the Proxy must write the token before anything else.
                data.enforceInterface(DESCRIPTOR);
                String _result = getBarcode();
                reply.writeNoException();
                reply.writeString(_result);
                return true;
            }
            data.enforceInterface(DESCRIPTOR);
            boolean result = setBarcode(data.readString());
            reply.writeNoException();
            // The boolean travels as an int, and the Proxy reads 0 as false and any other value as
            // true.
            reply.writeInt(result ? 1 : 0);
            return true;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static class Proxy implements IProductService {
            private IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            @Override
            public String getBarcode() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Code 2 must match TRANSACTION_getBarcode and the branch in onTransact, or
                    // the remote side runs the wrong method.
                    this.mRemote.transact(2, _data, _reply, 0);
                    // readException rethrows an exception the remote side reported before any
                    // result is read.
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    // Both parcels are recycled even when transact or readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean setBarcode(String value) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // The token is written first and the string second, the same order onTransact
                    // reads them.
                    _data.writeString(value);
                    this.mRemote.transact(1, _data, _reply, 0);
                    _reply.readException();
                    boolean _result = true;
                    if (_reply.readInt() == 0) {
                        _result = false;
                    }
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
