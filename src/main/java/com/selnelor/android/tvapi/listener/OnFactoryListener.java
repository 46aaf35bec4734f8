/*
 * Routes native TV event messages to subclasses: one fixed message code reads an int status from
 * the parcel and passes it to onAutoCalibrationAdjustStatus, and any other code is only logged.
 */
package com.selnelor.android.tvapi.listener;

import android.os.Parcel;
import android.util.Log;

public abstract class OnFactoryListener implements ITVListener {

	private static final String TAG = "";

	@Override
	public void notifyMessage(int msg, int arg1, int arg2, Parcel p) {
		switch (msg) {
		case 196610:
			onAutoCalibrationAdjustStatus(p.readInt());
			break;
		default:
			Log.e(TAG, "register post event callback error");
			break;
		}
	}

	public abstract void onAutoCalibrationAdjustStatus(int status);

}
