package com.selnelor.android.tvapi;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.util.Log;

import com.selnelor.android.tvapi.impl.CusExImpl;

/**
 * Entry to the TV middleware. Every command goes to the middleware's binder service as one
 * request parcel: its command id, then its arguments. The parts (CusEx, Audio, Factory, Picture,
 * SystemSetting) build their commands on top of this.
 */
public class HitvManager {
	private static final String TAG = "HitvManager";
	public static final String SERVICE_NAME = "hitvservice";
	private static final int HI_SUCCESS = 0;
	private static final int HI_FAILURE = -1;

	// for singleton.
	static volatile HitvManager mInstance = null;
	private Audio mAudio;
	private Factory mFactory;
	private Picture mPicture;
	private SystemSetting mSystemSetting;

	public static HitvManager getInstance() {
		if (mInstance == null) {
			synchronized (HitvManager.class) {
				if (mInstance == null) {
					mInstance = new HitvManager();
				}
			}
		}
		return mInstance;
	}

	private HitvManager() {
		mAudio = new Audio();
		mFactory = new Factory();
		mPicture = new Picture();
		mSystemSetting = new SystemSetting();
	}

	public CusEx getCusEx() {
		return CusExImpl.getInstance();
	}

	public Audio getAudio() {
		return mAudio;
	}

	public Factory getFactory() {
		return mFactory;
	}

	public Picture getPicture() {
		return mPicture;
	}

	public SystemSetting getSystemSetting() {
		return mSystemSetting;
	}

	/** There is no native peer: the middleware is reached over binder, so the context is 0. */
	public long getNativeContext() {
		return 0;
	}

	/**
	 * Hands the request to the middleware from its start and leaves the reply ready to read from
	 * its start. Answers HI_FAILURE when the middleware is not reachable.
	 */
	public int invoke(Parcel request, Parcel reply) {
		IBinder binder = ServiceManager.getService(SERVICE_NAME);
		IHitvService service = IHitvService.Stub.asInterface(binder);
		if (service == null) {
			Log.e(TAG, "middleware service not found");
			return HI_FAILURE;
		}
		request.setDataPosition(0);
		try {
			int ret = service.invoke(request, reply);
			reply.setDataPosition(0);
			return ret;
		} catch (RemoteException e) {
			e.printStackTrace();
			return HI_FAILURE;
		}
	}

	private Parcel command(int cmd, int... args) {
		Parcel request = Parcel.obtain();
		request.writeInt(cmd);
		for (int arg : args) {
			request.writeInt(arg);
		}
		return request;
	}

	public int excuteCommandSet(int cmd, int... args) {
		return getInt(cmd, false, args);
	}

	/** The value that the middleware answers, or its failure status. */
	public int excuteCommandGet(int cmd, int... args) {
		return getInt(cmd, true, args);
	}

	private int getInt(int cmd, boolean readValue, int... args) {
		Parcel request = command(cmd, args);
		Parcel reply = Parcel.obtain();
		int ret = invoke(request, reply);
		if (readValue && ret == HI_SUCCESS) {
			ret = reply.readInt();
		}
		request.recycle();
		reply.recycle();
		return ret;
	}

	public int excuteCommandSetStr(int cmd, String value) {
		Parcel request = command(cmd);
		request.writeString(value);
		Parcel reply = Parcel.obtain();
		int ret = invoke(request, reply);
		request.recycle();
		reply.recycle();
		return ret;
	}

	public String excuteCommandGetStr(int cmd) {
		return getStr(command(cmd));
	}

	public String excuteCommandGetStr(int cmd, String value) {
		Parcel request = command(cmd);
		request.writeString(value);
		return getStr(request);
	}

	/** The string that the middleware answers, or null when it fails. */
	private String getStr(Parcel request) {
		Parcel reply = Parcel.obtain();
		String value = invoke(request, reply) == HI_SUCCESS ? reply.readString() : null;
		request.recycle();
		reply.recycle();
		return value;
	}
}
