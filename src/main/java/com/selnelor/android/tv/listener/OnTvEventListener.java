package com.selnelor.android.tv.listener;

/**
 * A TV event listener that TvListenerManager calls for each event of the "tv" service.
 */
public interface OnTvEventListener {

	void onSignalStatus(int status);
}
