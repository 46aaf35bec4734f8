/*
 * Registers and unregisters TV event clients under a name across binder. Both Proxy methods go
 * through call, which writes the token, the name and the client's binder (or null) and transacts
 * the matching code. The Stub reads the same items in that order and turns the binder back into an
 * ITvEventClient with ITvEventClient.Stub.asInterface. It then hands the name and client to the
 * implementation. The name must come before the binder on both sides, or the reads would misalign.
 */
package com.selnelor.android.tv;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Listener part of the "tv" service: it keeps the event clients by name, in ITvService's style.
 */
public interface ITvListener extends IInterface {

	public static abstract class Stub extends Binder implements ITvListener {
		private static final String DESCRIPTOR = "com.selnelor.android.tv.ITvListener";
		static final int TRANSACTION_addClient = 1;
		static final int TRANSACTION_removeClient = 2;

		public Stub() {
			attachInterface(this, DESCRIPTOR);
		}

		public static ITvListener asInterface(IBinder obj) {
			if (obj == null)
				return null;
			IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			if ((iin != null) && ((iin instanceof ITvListener)))
				return (ITvListener) iin;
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
			case TRANSACTION_addClient:
				data.enforceInterface(DESCRIPTOR);
				// A null binder comes back from asInterface as a null client, so the
				// implementation may receive null here.
				addClient(data.readString(), ITvEventClient.Stub.asInterface(data.readStrongBinder()));
				reply.writeNoException();
				return true;
			case TRANSACTION_removeClient:
				data.enforceInterface(DESCRIPTOR);
				// Removal reads the same two items in the same order as addClient, so one Proxy
				// helper can serve both codes.
				removeClient(data.readString(), ITvEventClient.Stub.asInterface(data.readStrongBinder()));
				reply.writeNoException();
				return true;
			default:
				break;
			}
			return super.onTransact(code, data, reply, flags);
		}

		private static class Proxy implements ITvListener {
			private IBinder mRemote;

			Proxy(IBinder remote) {
				mRemote = remote;
			}

			public IBinder asBinder() {
				return mRemote;
			}

			public void addClient(String name, ITvEventClient client) throws RemoteException {
				call(TRANSACTION_addClient, name, client);
			}

			public void removeClient(String name, ITvEventClient client) throws RemoteException {
				call(TRANSACTION_removeClient, name, client);
			}

			/**
			 * Serves both calls because their payloads differ only in the transaction code; both
			 * parcels are recycled even when transact throws.
			 */
			private void call(int code, String name, ITvEventClient client) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeString(name);
					// A null client is sent as a null binder instead of being dereferenced.
					_data.writeStrongBinder(client != null ? client.asBinder() : null);
					mRemote.transact(code, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}
		}
	}

	public abstract void addClient(String name, ITvEventClient client) throws RemoteException;

	public abstract void removeClient(String name, ITvEventClient client) throws RemoteException;
}
