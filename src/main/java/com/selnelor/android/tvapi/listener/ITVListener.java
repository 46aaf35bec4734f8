package com.selnelor.android.tvapi.listener;

import android.os.Parcel;

/**
 * Receives the TV middleware's messages: a message id, two arguments and a parcel of data.
 */
public interface ITVListener {

	void notifyMessage(int msg, int arg1, int arg2, Parcel p);
}
