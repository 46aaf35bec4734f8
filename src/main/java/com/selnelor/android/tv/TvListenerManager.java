/*
 * Gathers in-process signal-status listeners behind one binder callback registered with the TV
 * listener service. Registration and removal run under LOCK. The first registration creates and
 * adds the shared Client, and removing the last listener takes it back off the service. Each
 * status the service pushes to Client reaches every listener registered at that moment.
 */
package com.selnelor.android.tv;

import android.os.RemoteException;

import com.selnelor.android.tv.listener.OnTvEventListener;
import com.talrarex.xbhserialservice.utils.LogHelper;

import java.util.ArrayList;

public class TvListenerManager {
	private static final String TAG = "TvListenerManager";
	
	//for singleton.
	static volatile TvListenerManager mInstance = null;	
    private Client tvClient;
    private ArrayList<OnTvEventListener> tvListeners = new ArrayList<OnTvEventListener>();
    private final Object LOCK = new Object();
	
	public static TvListenerManager getInstance() {
		if (mInstance == null) {
			synchronized (TvListenerManager.class) {
				if (mInstance == null) {
					mInstance = new TvListenerManager();
				}
			}
		}

		return mInstance;
	}
	
	/**
	 * Null when TvManager cannot reach the service; otherwise the listener sub-service from
	 * TvManager, which may itself be null.
	 */
	private static ITvListener getService() {
        if(TvManager.getInstance() == null) {
            return null;
        } else {
            return TvManager.getInstance().getTvListener();
        }
	}
	
	private TvListenerManager() {}
	
	/**
	 * Returns false only when addClient throws, and then the listener is not stored; if the
	 * service is merely unreachable, the listener is still stored and true is returned.
	 */
	public boolean registerOnTvEventListener(OnTvEventListener listener) {
		synchronized (LOCK) {
			// The Client is created on the first registration and kept only once the service has
			// it, so a registration made while the service is unreachable is retried by the next.
			if (tvClient == null) {
				tvClient = new Client();
				try {
	                ITvListener tvListener = getService();
	                if (tvListener != null) {
	                    LogHelper.d(TAG, "registerOnTvEventListener");
	                    tvListener.addClient("HiTvEventListener", tvClient);
	                } else {
	                    tvClient = null;
	                }
				} catch (RemoteException e) {
					e.printStackTrace();
					tvClient = null;
					return false;
				}
			}

			// The list allows duplicates, so a listener added twice is called twice for each
			// event.
			tvListeners.add(listener);
		}

		return true;
	}
	
	public boolean unregisterOnTvEventListener(OnTvEventListener listener) {
		synchronized (LOCK) {
			// Removes a single occurrence of the listener.
			tvListeners.remove(listener);
			if (tvListeners.size() == 0 && tvClient != null) {
				try {
                    ITvListener tvListener = getService();
                    if (tvListener != null) {
                        LogHelper.d(TAG, "unregisterOnTvEventListener");
                        tvListener.removeClient("HiTvEventListener", tvClient);
                    }
					// tvClient is cleared only after removeClient returns or when the service is
					// missing, not when removeClient throws.
					tvClient = null;
				} catch (RemoteException e) {
                    LogHelper.e(TAG, e.getMessage());
				}
			}
		}

		return true;
	}
	
	private class Client extends ITvEventClient.Stub {
		public void onSignalStatus(int status) throws RemoteException {
			// a copy, so that listeners may register or unregister while the event fans out
			ArrayList<OnTvEventListener> listeners;
			synchronized (LOCK) {
				listeners = new ArrayList<OnTvEventListener>(tvListeners);
			}
			for (OnTvEventListener l: listeners) {
				l.onSignalStatus(status);
			}
		}
	}
}
