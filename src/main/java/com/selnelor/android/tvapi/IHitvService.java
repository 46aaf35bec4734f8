/*
 * Carries a whole request parcel to the middleware and brings back a status and an answer parcel.
 * The Proxy writes the token, the request's byte length and the request bytes. The Stub copies
 * exactly that many bytes into a fresh parcel, rewinds it and runs invoke. It then sends back the
 * status followed by the answer bytes, and the Proxy copies everything after the status into the
 * caller's reply.
 */
package com.selnelor.android.tvapi;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The TV middleware's binder interface, in ITvService's style. A request parcel goes in whole
 * (its command id first, then its arguments), and the middleware answers a status and fills the
 * reply parcel.
 */
public interface IHitvService extends IInterface {

	public static abstract class Stub extends Binder implements IHitvService {
		private static final String DESCRIPTOR = "com.selnelor.android.tvapi.IHitvService";
		static final int TRANSACTION_invoke = 1;

		public Stub() {
			attachInterface(this, DESCRIPTOR);
		}

		public static IHitvService asInterface(IBinder obj) {
			if (obj == null)
				return null;
			IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			if ((iin != null) && ((iin instanceof IHitvService)))
				return (IHitvService) iin;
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
			case TRANSACTION_invoke: {
				data.enforceInterface(DESCRIPTOR);
				// The length prefix bounds the copy, so the Stub takes exactly the bytes the Proxy
				// appended.
				int length = data.readInt();
				Parcel request = Parcel.obtain();
				Parcel answer = Parcel.obtain();
				try {
					request.appendFrom(data, data.dataPosition(), length);
					// Rewinds so the implementation reads the command id first, the way the
					// request was laid out.
					request.setDataPosition(0);
					int ret = invoke(request, answer);
					reply.writeNoException();
					reply.writeInt(ret);
					// Copies the whole answer from byte 0, after the status int, however far the
					// implementation moved its position.
					reply.appendFrom(answer, 0, answer.dataSize());
				} finally {
					answer.recycle();
					request.recycle();
				}
				return true;
			}
			default:
				break;
			}
			return super.onTransact(code, data, reply, flags);
		}

		private static class Proxy implements IHitvService {
			private IBinder mRemote;

			Proxy(IBinder remote) {
				mRemote = remote;
			}

			public IBinder asBinder() {
				return mRemote;
			}

			public int invoke(Parcel request, Parcel reply) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					// The size must precede the bytes, because the Stub reads it to know how much
					// to copy.
					_data.writeInt(request.dataSize());
					_data.appendFrom(request, 0, request.dataSize());
					mRemote.transact(TRANSACTION_invoke, _data, _reply, 0);
					_reply.readException();
					int ret = _reply.readInt();
					// Takes only what remains after the status int, so the caller's reply receives
					// just the answer bytes.
					reply.appendFrom(_reply, _reply.dataPosition(), _reply.dataAvail());
					return ret;
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}
		}
	}

	/** Runs the request, read from its start, and writes the answer into reply. */
	public abstract int invoke(Parcel request, Parcel reply) throws RemoteException;
}
