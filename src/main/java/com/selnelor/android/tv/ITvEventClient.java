/*
 * Carries one TV event, the signal status, from the TV service to a client across binder. A caller
 * wraps the client's binder with Stub.asInterface and calls onSignalStatus. The Proxy writes the
 * token and the status int and transacts code 1. The receiving Stub checks the token, reads the
 * int, runs the implementation and writes an empty success reply.
 */
package com.selnelor.android.tv;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Callback that the "tv" listener part calls with each TV event, in ITvService's style.
 */
public interface ITvEventClient extends IInterface {

	public static abstract class Stub extends Binder implements ITvEventClient {
		private static final String DESCRIPTOR = "com.selnelor.android.tv.ITvEventClient";
		static final int TRANSACTION_onSignalStatus = 1;

		public Stub() {
			attachInterface(this, DESCRIPTOR);
		}

		public static ITvEventClient asInterface(IBinder obj) {
			if (obj == null)
				return null;
			IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			// A same-process caller gets the implementation itself, so no parcel is built; any
			// other binder is wrapped in a Proxy.
			if ((iin != null) && ((iin instanceof ITvEventClient)))
				return (ITvEventClient) iin;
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
			case TRANSACTION_onSignalStatus:
				// enforceInterface rejects a parcel whose token differs from DESCRIPTOR before the
				// status int is read.
				data.enforceInterface(DESCRIPTOR);
				onSignalStatus(data.readInt());
				reply.writeNoException();
				return true;
			default:
				break;
			}
			return super.onTransact(code, data, reply, flags);
		}

		private static class Proxy implements ITvEventClient {
			private IBinder mRemote;

			Proxy(IBinder remote) {
				mRemote = remote;
			}

			public IBinder asBinder() {
				return mRemote;
			}

			public void onSignalStatus(int status) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeInt(status);
					mRemote.transact(TRANSACTION_onSignalStatus, _data, _reply, 0);
					// readException rethrows an exception the client side wrote, so a failing
					// callback surfaces here.
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}
		}
	}

	public abstract void onSignalStatus(int status) throws RemoteException;
}
