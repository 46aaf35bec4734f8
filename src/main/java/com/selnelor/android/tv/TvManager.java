/*
 * Lazily looks up the TV service binder and keeps one process-wide TvManager around it, along with
 * cached source and listener sub-services. A death recipient linked to the binder clears the
 * instance and both caches. After that, the next getInstance looks the service up again, and the
 * getters fetch fresh sub-services.
 */
package com.selnelor.android.tv;

import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;

import com.talrarex.xbhserialservice.utils.LogHelper;

public class TvManager {
	private static final String TAG = "TvManager";

	// for singleton.
	static volatile TvManager mInstance = null;
	ITvService mService = null;
	private TvManager(ITvService service) {
		mService = service;
	}
	
	static IBinder.DeathRecipient mDeathRecipient = new IBinder.DeathRecipient() {
		public void binderDied() {
			LogHelper.w(TAG, "Tv service dead");
			mInstance = null;
			mListenerService = null;
			mSourceService = null;
		}

	};

	private static ITvListener mListenerService = null;
	private static ITvSource mSourceService = null;

	public static TvManager getInstance() {
		if (mInstance == null) {
			synchronized (TvManager.class) {
				if (mInstance == null) {
					IBinder binder = ServiceManager.getService("tv");
					int count = 0;

					LogHelper.d(TAG, "Tv Manager check binder = " + binder);
					// Waits for the service to register: one lookup plus up to 60 more, 10 ms
					// apart, which is about 600 ms of sleep before null is returned.
					while (binder == null && count < 60) {
						try {
							Thread.sleep(10);
						} catch (InterruptedException ex) {
						}
						binder = ServiceManager.getService("tv");
						count++;
					}
					if (binder != null) {
						try {
							LogHelper.d(TAG, "Tv Manager linkToDeath");
							// The link is made before the instance is published, so a later death
							// clears it; if linking throws, mInstance stays null.
							binder.linkToDeath(mDeathRecipient, 0);
							mInstance = new TvManager(ITvService.Stub
									.asInterface(binder));
						} catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }

        return mInstance;
    }

    public ITvSource getTvSource() {
        // The cache is used only when non-null, so a null or failed fetch is tried again on the
        // next call.
        if (mSourceService != null) {
            return mSourceService;
        } else {
            try {
                mSourceService = mService.getTvSource();
                return mSourceService;
            } catch (RemoteException e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    public ITvListener getTvListener() {
        if (mListenerService != null) {
            return mListenerService;
        } else {
            try {
                mListenerService = mService.getTvListener();
                return mListenerService;
            } catch (RemoteException e) {
                e.printStackTrace();
                return null;
            }
        }
    }
}
