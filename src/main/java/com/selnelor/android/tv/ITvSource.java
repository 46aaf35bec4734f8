/*
 * Carries the TV service's source calls across binder: choosing and releasing sources, reading the
 * previous, current, selected and boot source, listing sources, reading signal status and placing
 * the video window. Each Proxy call starts with request, which writes the interface token, then
 * appends its arguments. It finishes with callInt or callIntArray, which transact, rethrow any
 * remote exception and recycle both parcels. The Stub checks the token once for codes 1 to 15 and
 * runs the implementation. It answers with a single int, except for the two list calls, which
 * answer an int array.
 */
package com.selnelor.android.tv;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.selnelor.android.tv.vo.HSRectInfo;

/**
 * Source part of the "tv" service: source selection, source lists, signal and window state, in
 * ITvService's style.
 */
public interface ITvSource extends IInterface {

	public static abstract class Stub extends Binder implements ITvSource {
		private static final String DESCRIPTOR = "com.selnelor.android.tv.ITvSource";
		static final int TRANSACTION_getPreSourceId = 1;
		static final int TRANSACTION_selectSource = 2;
		static final int TRANSACTION_deselectSource = 3;
		static final int TRANSACTION_getCurSourceId = 4;
		static final int TRANSACTION_getSelectSourceId = 5;
		static final int TRANSACTION_setBootSource = 6;
		static final int TRANSACTION_getBootSource = 7;
		static final int TRANSACTION_getSourceList = 8;
		static final int TRANSACTION_getAvailSourceList = 9;
		static final int TRANSACTION_getSignalStatus = 10;
		static final int TRANSACTION_setWindowRect = 11;
		static final int TRANSACTION_setFullWindow = 12;
		static final int TRANSACTION_isFullWindow = 13;
		static final int TRANSACTION_setFocusWindow = 14;
		static final int TRANSACTION_setSourceHolder = 15;

		public Stub() {
			attachInterface(this, DESCRIPTOR);
		}

		public static ITvSource asInterface(IBinder obj) {
			if (obj == null)
				return null;
			IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			if ((iin != null) && ((iin instanceof ITvSource)))
				return (ITvSource) iin;
			return new Proxy(obj);
		}

		public IBinder asBinder() {
			return this;
		}

		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			// The descriptor query is answered before the range check and without a token check.
			if (code == INTERFACE_TRANSACTION) {
				reply.writeString(DESCRIPTOR);
				return true;
			}
			// Codes outside 1 to 15 go to Binder's own handling, which is what lets the switch
			// below treat default as code 15.
			if (code < TRANSACTION_getPreSourceId || code > TRANSACTION_setSourceHolder) {
				return super.onTransact(code, data, reply, flags);
			}
			// One token check covers every code that reaches the switch, so each case reads its
			// arguments right after it.
			data.enforceInterface(DESCRIPTOR);
			int result;
			switch (code) {
			case TRANSACTION_getPreSourceId:
				result = getPreSourceId();
				break;
			case TRANSACTION_selectSource:
				// Arguments are read in the order the Proxy wrote them: source id, window, then
				// channel id.
				result = selectSource(data.readInt(), data.readInt(), data.readInt());
				break;
			case TRANSACTION_deselectSource:
				// Booleans travel as ints; any non-zero value counts as true, matching the 1 or 0
				// the Proxy writes.
				result = deselectSource(data.readInt(), data.readInt() != 0);
				break;
			case TRANSACTION_getCurSourceId:
				result = getCurSourceId(data.readInt());
				break;
			case TRANSACTION_getSelectSourceId:
				result = getSelectSourceId();
				break;
			case TRANSACTION_setBootSource:
				result = setBootSource(data.readInt());
				break;
			case TRANSACTION_getBootSource:
				result = getBootSource();
				break;
			case TRANSACTION_getSourceList:
				// The list calls write their own reply and return early, because their answer is
				// an array rather than the shared int result.
				reply.writeNoException();
				reply.writeIntArray(getSourceList());
				return true;
			case TRANSACTION_getAvailSourceList:
				reply.writeNoException();
				reply.writeIntArray(getAvailSourceList());
				return true;
			case TRANSACTION_getSignalStatus:
				result = getSignalStatus();
				break;
			case TRANSACTION_setWindowRect: {
				// A leading int says whether a rectangle follows: 0 means null and nothing more is
				// read for it; otherwise CREATOR reads four ints before the window int is read.
				HSRectInfo rect = data.readInt() != 0 ? HSRectInfo.CREATOR.createFromParcel(data) : null;
				result = setWindowRect(rect, data.readInt());
				break;
			}
			case TRANSACTION_setFullWindow:
				result = setFullWindow(data.readInt() != 0);
				break;
			case TRANSACTION_isFullWindow:
				// The boolean is sent as 1 or 0 to fit the shared int reply; the Proxy turns
				// non-zero back into true.
				result = isFullWindow() ? 1 : 0;
				break;
			case TRANSACTION_setFocusWindow:
				result = setFocusWindow(data.readInt());
				break;
			default:
				// Only code 15 reaches here, because the range check above already sent every
				// other unhandled code to Binder.
				result = setSourceHolder(data.readString());
				break;
			}
			// The no-exception header must precede the int, because the Proxy calls readException
			// before readInt.
			reply.writeNoException();
			reply.writeInt(result);
			return true;
		}

		private static class Proxy implements ITvSource {
			private IBinder mRemote;

			Proxy(IBinder remote) {
				mRemote = remote;
			}

			public IBinder asBinder() {
				return mRemote;
			}

			/**
			 * Every request starts with the token so the remote enforceInterface accepts it;
			 * callers then append their arguments.
			 */
			private Parcel request() {
				Parcel _data = Parcel.obtain();
				_data.writeInterfaceToken(DESCRIPTOR);
				return _data;
			}

			/** Sends the request and reads the int answer; both parcels are recycled. */
			private int callInt(int code, Parcel _data) throws RemoteException {
				Parcel _reply = Parcel.obtain();
				try {
					mRemote.transact(code, _data, _reply, 0);
					_reply.readException();
					// The int is read inside the try, so the finally recycles both parcels only
					// after the value has been copied out.
					return _reply.readInt();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			/**
			 * Builds its own token-only request because neither list call takes arguments.
			 */
			private int[] callIntArray(int code) throws RemoteException {
				Parcel _data = request();
				Parcel _reply = Parcel.obtain();
				try {
					mRemote.transact(code, _data, _reply, 0);
					_reply.readException();
					// createIntArray reads the length the Stub wrote with writeIntArray, then that
					// many ints; a null array from the implementation comes back as null.
					return _reply.createIntArray();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			public int getPreSourceId() throws RemoteException {
				return callInt(TRANSACTION_getPreSourceId, request());
			}

			public int selectSource(int srcId, int mainWindow, int atvChannelId) throws RemoteException {
				Parcel _data = request();
				_data.writeInt(srcId);
				_data.writeInt(mainWindow);
				_data.writeInt(atvChannelId);
				return callInt(TRANSACTION_selectSource, _data);
			}

			public int deselectSource(int srcId, boolean bDestroy) throws RemoteException {
				Parcel _data = request();
				_data.writeInt(srcId);
				_data.writeInt(bDestroy ? 1 : 0);
				return callInt(TRANSACTION_deselectSource, _data);
			}

			public int getCurSourceId(int mainWindow) throws RemoteException {
				Parcel _data = request();
				_data.writeInt(mainWindow);
				return callInt(TRANSACTION_getCurSourceId, _data);
			}

			public int getSelectSourceId() throws RemoteException {
				return callInt(TRANSACTION_getSelectSourceId, request());
			}

			public int setBootSource(int srcId) throws RemoteException {
				Parcel _data = request();
				_data.writeInt(srcId);
				return callInt(TRANSACTION_setBootSource, _data);
			}

			public int getBootSource() throws RemoteException {
				return callInt(TRANSACTION_getBootSource, request());
			}

			public int[] getSourceList() throws RemoteException {
				return callIntArray(TRANSACTION_getSourceList);
			}

			public int[] getAvailSourceList() throws RemoteException {
				return callIntArray(TRANSACTION_getAvailSourceList);
			}

			public int getSignalStatus() throws RemoteException {
				return callInt(TRANSACTION_getSignalStatus, request());
			}

			public int setWindowRect(HSRectInfo rect, int mainWindow) throws RemoteException {
				Parcel _data = request();
				// Writes 1 followed by the four fields, or only 0 for null, matching the flag the
				// Stub reads before calling CREATOR.
				if (rect != null) {
					_data.writeInt(1);
					rect.writeToParcel(_data, 0);
				} else {
					_data.writeInt(0);
				}
				_data.writeInt(mainWindow);
				return callInt(TRANSACTION_setWindowRect, _data);
			}

			public int setFullWindow(boolean isFullScreen) throws RemoteException {
				Parcel _data = request();
				_data.writeInt(isFullScreen ? 1 : 0);
				return callInt(TRANSACTION_setFullWindow, _data);
			}

			public boolean isFullWindow() throws RemoteException {
				// Any non-zero answer is true, so the Stub's 1 reads back as true and 0 as false.
				return callInt(TRANSACTION_isFullWindow, request()) != 0;
			}

			public int setFocusWindow(int nMainWindow) throws RemoteException {
				Parcel _data = request();
				_data.writeInt(nMainWindow);
				return callInt(TRANSACTION_setFocusWindow, _data);
			}

			public int setSourceHolder(String holder) throws RemoteException {
				Parcel _data = request();
				_data.writeString(holder);
				return callInt(TRANSACTION_setSourceHolder, _data);
			}
		}
	}

	public abstract int getPreSourceId() throws RemoteException;

	public abstract int selectSource(int srcId, int mainWindow, int atvChannelId) throws RemoteException;

	public abstract int deselectSource(int srcId, boolean bDestroy) throws RemoteException;

	public abstract int getCurSourceId(int mainWindow) throws RemoteException;

	public abstract int getSelectSourceId() throws RemoteException;

	public abstract int setBootSource(int srcId) throws RemoteException;

	public abstract int getBootSource() throws RemoteException;

	public abstract int[] getSourceList() throws RemoteException;

	public abstract int[] getAvailSourceList() throws RemoteException;

	public abstract int getSignalStatus() throws RemoteException;

	public abstract int setWindowRect(HSRectInfo rect, int mainWindow) throws RemoteException;

	public abstract int setFullWindow(boolean isFullScreen) throws RemoteException;

	public abstract boolean isFullWindow() throws RemoteException;

	public abstract int setFocusWindow(int nMainWindow) throws RemoteException;

	public abstract int setSourceHolder(String holder) throws RemoteException;
}
