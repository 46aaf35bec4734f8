/*
 * Client-side facade over the TV source sub-service for choosing, querying and placing input
 * sources. Each method logs, fetches the sub-service through TvManager on every call, and forwards
 * its arguments unchanged. Failures become return values rather than exceptions. int methods give
 * -1 when no service is reachable and 0 when the binder call throws, array methods give null, and
 * isFullWindow gives false. A 0 can therefore come either from the service or from a failed call.
 */
package com.selnelor.android.tv;

import android.os.RemoteException;

import com.talrarex.xbhserialservice.utils.LogHelper;
import com.selnelor.android.tv.vo.HSRectInfo;
import com.selnelor.android.tvapi.vo.RectInfo;

public class TvSourceManager {
	private static final String TAG = "TvSourceManager";

	// for singleton.
	static volatile TvSourceManager mInstance = null;

	/**
	 * The instance keeps no state of its own, so a service restart is picked up without recreating
	 * it.
	 */
	public static TvSourceManager getInstance() {
		if (mInstance == null) {
			synchronized (TvSourceManager.class) {
				if (mInstance == null) {
					mInstance = new TvSourceManager();
				}
			}
		}

		return mInstance;
	}

	/**
	 * Null when TvManager cannot be created or when fetching the source sub-service returns null
	 * or fails.
	 */
	private static ITvSource getService() {
        if(TvManager.getInstance() == null) {
            return null;
        } else {
            return TvManager.getInstance().getTvSource();
        }
    }

    private TvSourceManager() {}

    /**
     * Returns the service's previous source id, or one of the -1 and 0 codes above.
     */
    public int getPreSourceId() {
        LogHelper.d(TAG, "getPreSourceId");

        try {
            ITvSource tvSource = getService();
            if (tvSource == null) {
                return -1;
            } else {
                return tvSource.getPreSourceId();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Same as the three-argument form with atvChannelId fixed at -1; for example, selectSource(3,
     * 1) sends (3, 1, -1).
     */
    public int selectSource(int srcId, int mainWindow) {
        LogHelper.d(TAG, "selectSource source = " + srcId);

        try {
            ITvSource tvSource = getService();
            if (tvSource == null) {
                return -1;
            } else {
                return tvSource.selectSource(srcId, mainWindow, -1);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * atvChannelId goes straight to the service; this layer does no range check on any of the
     * three ids.
     */
    public int selectSource(int srcId, int mainWindow, int atvChannelId) {
        LogHelper.d(TAG, "selectSource source = " + srcId + ", atvChannelId = " + atvChannelId);

        try {
            ITvSource tvSource = getService();
            if (tvSource == null) {
                return -1;
            } else {
                return tvSource.selectSource(srcId, mainWindow, atvChannelId);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * bDestroy is forwarded untouched; the meaning of the returned int is up to the service, apart
     * from the -1 and 0 codes.
     */
    public int deselectSource(int srcId, boolean bDestroy) {
        LogHelper.d(TAG, "deselectSource source = " + srcId);

        try {
            ITvSource tvSource = getService();
            if (tvSource == null) {
                return -1;
            } else {
                return tvSource.deselectSource(srcId, bDestroy);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * mainWindow selects which window's source is reported and is forwarded unchanged.
     */
    public int getCurSourceId(int mainWindow) {
        LogHelper.d(TAG, "getCurSourceId");

        try {
            ITvSource tvSource = getService();
            if (tvSource == null) {
                return -1;
            } else {
                return tvSource.getCurSourceId(mainWindow);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public int getSelectSourceId() {
        LogHelper.d(TAG, "getSelectSourceId");

        try {
            ITvSource tvSource = getService();
            if (tvSource == null) {
                return -1;
            } else {
                return tvSource.getSelectSourceId();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * setBootSource and getBootSource both go to the service each time; this layer keeps no copy
     * of the boot source.
     */
    public int setBootSource(int srcId) {
        LogHelper.d(TAG, "setBootSource source = " + srcId);

        try {
            ITvSource tvSource = getService();
            if (tvSource == null) {
                return -1;
            } else {
                return tvSource.setBootSource(srcId);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public int getBootSource() {
        LogHelper.d(TAG, "getBootSource");

        try {
            ITvSource tvSource = getService();
            if (tvSource == null) {
                return -1;
            } else {
                return tvSource.getBootSource();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * null covers three cases alike: no service, a failed call, and a null answer from the
     * service.
     */
    public int[] getSourceList() {
        LogHelper.d(TAG, "getSourceList");

        try {
            ITvSource tvSource = getService();
            if (tvSource == null) {
                return null;
            } else {
                return tvSource.getSourceList();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Follows the same null rules as getSourceList; whatever array the service returns is handed
     * back as is.
     */
    public int[] getAvailSourceList() {
        LogHelper.d(TAG, "getAvailSourceList");

        try {
            ITvSource tvSource = getService();
            if (tvSource == null) {
                return null;
            } else {
                return tvSource.getAvailSourceList();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A one-off query; pushed status changes arrive instead through TvListenerManager's listeners.
     */
    public int getSignalStatus() {
        LogHelper.d(TAG, "getSignalStatus");

        try {
            ITvSource tvSource = getService();
            if (tvSource == null) {
                return -1;
            } else {
                return tvSource.getSignalStatus();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * rect must be non-null, because its four fields are copied into the HSRectInfo the service
     * takes before the service is checked.
     */
    public int setWindowRect(RectInfo rect, int mainWindow) {
        LogHelper.d(TAG, "setWindowRect");

        try {
            ITvSource tvSource = getService();
            HSRectInfo hsRect = new HSRectInfo();
            hsRect.setX(rect.getX());
            hsRect.setY(rect.getY());
            hsRect.setW(rect.getW());
            hsRect.setH(rect.getH());
            if (tvSource == null) {
                return -1;
            } else {
                return tvSource.setWindowRect(hsRect, mainWindow);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Sends the requested full-screen state and returns the service's result code.
     */
    public int setFullWindow(boolean isFullScreen) {
        LogHelper.d(TAG, "setFullWindow isFullScreen" + isFullScreen);

        try {
            ITvSource tvSource = getService();
            if (tvSource == null) {
                return -1;
            } else {
                return tvSource.setFullWindow(isFullScreen);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Unlike the int methods, no service and a failed call both give false, the same value as a
     * real false answer.
     */
    public boolean isFullWindow() {
        LogHelper.d(TAG, "isFullScreen");

        try {
            ITvSource tvSource = getService();
            if (tvSource == null) {
                return false;
            } else {
                return tvSource.isFullWindow();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * nMainWindow is forwarded unchanged and picks the window that takes focus.
     */
    public int setFocusWindow(int nMainWindow) {
        LogHelper.d(TAG, "setFocusWindow");

        try {
            ITvSource tvSource = getService();
            if (tvSource == null) {
                return -1;
            } else {
                return tvSource.setFocusWindow(nMainWindow);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * The holder string is logged and forwarded exactly as given.
     */
    public int setSourceHolder(String holder) {
        LogHelper.d(TAG, "setSourceHolder holder = " + holder);

        try {
            ITvSource tvSource = getService();
            if (tvSource == null) {
                return -1;
            } else {
                return tvSource.setSourceHolder(holder);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
