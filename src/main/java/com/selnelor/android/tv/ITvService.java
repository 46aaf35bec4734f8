/*
 * Binder plumbing for a TV service that hands out two sub-service binders, one for sources and one
 * for listeners. Stub is the service side: onTransact checks the interface token and answers each
 * code with the binder of whatever getTvSource or getTvListener returns. Proxy is the client side:
 * each call writes the token, transacts, rethrows any remote exception, then wraps the returned
 * binder. asInterface picks between the local Stub and a new Proxy.
 */
package com.selnelor.android.tv;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ITvService extends IInterface {

	public static abstract class Stub extends Binder implements ITvService {
		private static final String DESCRIPTOR = "com.selnelor.android.tv.ITvService";
		/**
		 * Codes shared by Proxy and onTransact; both sides must use the same number for each
		 * method, or a call runs the wrong handler.
		 */
		static final int TRANSACTION_getTvListener = 2;
		static final int TRANSACTION_getTvSource = 1;

		public Stub() {
			attachInterface(this, DESCRIPTOR);
		}

		public static ITvService asInterface(IBinder obj) {
			if (obj == null)
				return null;
			IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			// A binder from the same process yields the Stub itself, so calls skip parceling;
			// otherwise a Proxy marshals them.
			if ((iin != null) && ((iin instanceof ITvService)))
				return (ITvService) iin;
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
			case TRANSACTION_getTvSource:
				// Rejects the call unless the caller first wrote this DESCRIPTOR as its token, as
				// Proxy does before transacting.
				data.enforceInterface(DESCRIPTOR);
				ITvSource tvSrc = getTvSource();
				reply.writeNoException();
				// A null result is sent as a null binder rather than failing the call.
				reply.writeStrongBinder(tvSrc != null ? tvSrc.asBinder() : null);
				return true;
			case TRANSACTION_getTvListener:
				data.enforceInterface(DESCRIPTOR);
				ITvListener tvListener = getTvListener();
				reply.writeNoException();
				reply.writeStrongBinder(tvListener != null ? tvListener.asBinder() : null);
				return true;
			default:
				break;
			}
			return super.onTransact(code, data, reply, flags);
		}

		private static class Proxy implements ITvService {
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

			public ITvSource getTvSource() throws RemoteException {
				ITvSource _result;
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(TRANSACTION_getTvSource, _data, _reply, 0);
					// Rethrows here any exception the service wrote in place of writeNoException,
					// before the binder is read.
					_reply.readException();

					IBinder binder = _reply.readStrongBinder();
					_result = ITvSource.Stub.asInterface(binder);
				} finally {
					// Parcels come from a shared pool, so they go back in finally even when
					// transact or readException throws.
					_reply.recycle();
					_data.recycle();
				}
				return _result;
			}

			public ITvListener getTvListener() throws RemoteException {
				ITvListener _result;
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(TRANSACTION_getTvListener, _data, _reply, 0);
					_reply.readException();

					IBinder binder = _reply.readStrongBinder();
					_result = ITvListener.Stub.asInterface(binder);

				} finally {
					_reply.recycle();
					_data.recycle();
				}
				return _result;
			}
		}
	}

	public abstract ITvSource getTvSource() throws RemoteException;

	public abstract ITvListener getTvListener() throws RemoteException;
}
