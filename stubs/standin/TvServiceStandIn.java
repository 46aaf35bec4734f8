package standin;

import android.os.RemoteException;
import android.util.Log;

import com.selnelor.android.tv.ITvEventClient;
import com.selnelor.android.tv.ITvListener;
import com.selnelor.android.tv.ITvService;
import com.selnelor.android.tv.ITvSource;
import com.selnelor.android.tv.vo.HSRectInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the board's "tv" system service: its source part keeps the current source per
 * window, the previous, selected and boot sources, the source lists, the signal and window state
 * and the holder; its listener part keeps the event clients and sends them signal events. It shows
 * no picture. One log line a call.
 */
public class TvServiceStandIn extends ITvService.Stub {
    private static final String TAG = "TvServiceStandIn";
    public final Source source = new Source();
    public final Listener listener = new Listener();

    @Override
    public ITvSource getTvSource() {
        return source;
    }

    @Override
    public ITvListener getTvListener() {
        return listener;
    }

    public static class Source extends ITvSource.Stub {
        public final Map<Integer, Integer> current = new HashMap<>();
        public int preSource = -1;
        public int selectSource = -1;
        public int bootSource = 0;
        public int[] sourceList = {0, 1, 2, 3, 6, 7, 9, 10, 11, 12, 13};
        public int[] availSourceList = {0, 3, 6, 7, 9, 10, 11, 12, 13};
        public int signalStatus = 0;
        public HSRectInfo windowRect = null;
        public boolean fullWindow = true;
        public int focusWindow = 0;
        public String holder = null;

        private int log(String call, int result) {
            Log.i(TAG, call + " -> " + result);
            return result;
        }

        @Override
        public int getPreSourceId() {
            return log("getPreSourceId", preSource);
        }

        @Override
        public int selectSource(int srcId, int mainWindow, int atvChannelId) {
            preSource = getCurSourceId(mainWindow);
            current.put(mainWindow, srcId);
            selectSource = srcId;
            return log("selectSource " + srcId + " window " + mainWindow + " channel " + atvChannelId, 0);
        }

        @Override
        public int deselectSource(int srcId, boolean bDestroy) {
            return log("deselectSource " + srcId + " destroy " + bDestroy, 0);
        }

        @Override
        public int getCurSourceId(int mainWindow) {
            return log("getCurSourceId window " + mainWindow, current.getOrDefault(mainWindow, 13));
        }

        @Override
        public int getSelectSourceId() {
            return log("getSelectSourceId", selectSource);
        }

        @Override
        public int setBootSource(int srcId) {
            bootSource = srcId;
            return log("setBootSource " + srcId, 0);
        }

        @Override
        public int getBootSource() {
            return log("getBootSource", bootSource);
        }

        @Override
        public int[] getSourceList() {
            log("getSourceList", sourceList.length);
            return sourceList;
        }

        @Override
        public int[] getAvailSourceList() {
            log("getAvailSourceList", availSourceList.length);
            return availSourceList;
        }

        @Override
        public int getSignalStatus() {
            return log("getSignalStatus", signalStatus);
        }

        @Override
        public int setWindowRect(HSRectInfo rect, int mainWindow) {
            windowRect = rect;
            return log("setWindowRect " + rect + " window " + mainWindow, 0);
        }

        @Override
        public int setFullWindow(boolean isFullScreen) {
            fullWindow = isFullScreen;
            return log("setFullWindow " + isFullScreen, 0);
        }

        @Override
        public boolean isFullWindow() {
            log("isFullWindow", fullWindow ? 1 : 0);
            return fullWindow;
        }

        @Override
        public int setFocusWindow(int nMainWindow) {
            focusWindow = nMainWindow;
            return log("setFocusWindow " + nMainWindow, 0);
        }

        @Override
        public int setSourceHolder(String holder) {
            this.holder = holder;
            return log("setSourceHolder " + holder, 0);
        }
    }

    public static class Listener extends ITvListener.Stub {
        public final List<ITvEventClient> clients = new ArrayList<>();

        @Override
        public synchronized void addClient(String name, ITvEventClient client) {
            clients.add(client);
            Log.i(TAG, "addClient " + name + " -> " + clients.size() + " clients");
        }

        @Override
        public synchronized void removeClient(String name, ITvEventClient client) {
            clients.removeIf(c -> c.asBinder() == client.asBinder());
            Log.i(TAG, "removeClient " + name + " -> " + clients.size() + " clients");
        }

        /** The service reports a signal status to every client. */
        public synchronized void signalStatus(int status) throws RemoteException {
            Log.i(TAG, "signal status " + status + " to " + clients.size() + " clients");
            for (ITvEventClient client : clients) {
                client.onSignalStatus(status);
            }
        }
    }
}
