/*
 * Defines a Binder interface with four calls that take no arguments and return nothing, for the
 * trigger and power of a barcode reader. Stub is the receiving side: a subclass implements the
 * four methods, and onTransact maps each transaction code to one of them. Proxy is the calling
 * side: each method writes the interface token, sends the matching code and waits, then rethrows
 * any exception the remote side reported. asInterface chooses between the two, returning the local
 * object when one was attached under the descriptor.
 */
package com.melnorix.core.service.barcode;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IBarcodeService extends IInterface {
	public abstract static class Stub extends Binder implements IBarcodeService {

		/**
		 * Proxy writes this as the token and onTransact checks it with enforceInterface, so both
		 * sides must use the same string.
		 */
		private static final String DESCRIPTOR = "com.melnorix.core.service.barcode.IBarcodeService";

		/**
		 * Codes run consecutively from FIRST_CALL_TRANSACTION; Proxy and Stub must agree on them,
		 * so changing or reordering these values breaks callers compiled with different ones.
		 */
		public static final int TRANSACTION_trigOn = (IBinder.FIRST_CALL_TRANSACTION + 0);
		public static final int TRANSACTION_trigOff = (IBinder.FIRST_CALL_TRANSACTION + 1);
		public static final int TRANSACTION_powerOn = (IBinder.FIRST_CALL_TRANSACTION + 2);
		public static final int TRANSACTION_powerOff = (IBinder.FIRST_CALL_TRANSACTION + 3);


		public Stub() {
			this.attachInterface(this, DESCRIPTOR);
		}

		public static IBarcodeService asInterface(IBinder obj) {
			// A null binder gives null; a matching local interface is returned directly, and any
			// other binder is wrapped in a Proxy.
			if ((obj == null)) {
				return null;
			}
			IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			if (((iin != null) && (iin instanceof IBarcodeService))) {
				return ((IBarcodeService) iin);
			}
			return new Proxy(obj);
		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			switch (code) {
				case TRANSACTION_trigOn: {
					// enforceInterface throws SecurityException when the token in the parcel does
					// not match DESCRIPTOR, so the method never runs for a foreign caller.
					data.enforceInterface(DESCRIPTOR);
					this.trigOn();
					reply.writeNoException();
					return true;
				}
				case TRANSACTION_trigOff: {
					data.enforceInterface(DESCRIPTOR);
					this.trigOff();
					reply.writeNoException();
					return true;
				}
				case TRANSACTION_powerOn: {
					data.enforceInterface(DESCRIPTOR);
					this.powerOn();
					reply.writeNoException();
					return true;
				}
				case TRANSACTION_powerOff: {
					data.enforceInterface(DESCRIPTOR);
					this.powerOff();
					reply.writeNoException();
					return true;
				}

				// INTERFACE_TRANSACTION answers with the descriptor and needs no token; every
				// other unknown code goes to Binder's default handling.
				case INTERFACE_TRANSACTION: {
					reply.writeString(DESCRIPTOR);
					return true;
				}
			}
			return super.onTransact(code, data, reply, flags);
		}

		public static class Proxy implements IBarcodeService {
			private IBinder mRemote;

			public Proxy(IBinder remote) {
				mRemote = remote;
			}

			@Override
			public IBinder asBinder() {
				return mRemote;
			}

			public java.lang.String getInterfaceDescriptor() {
				return DESCRIPTOR;
			}

			@Override
			public void trigOn() throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					// Flags 0 make a blocking call that waits for the reply; readException
					// rethrows an exception written by the remote side, and the finally block
					// recycles both parcels even if transact throws.
					mRemote.transact(TRANSACTION_trigOn, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public void trigOff()  throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(TRANSACTION_trigOff, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public void powerOn()  throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(TRANSACTION_powerOn, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public void powerOff()  throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(TRANSACTION_powerOff, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}
		}

	}

	public void trigOn() throws RemoteException;

	public void trigOff() throws RemoteException;

	public void powerOn() throws RemoteException;

	public void powerOff() throws RemoteException;

}
