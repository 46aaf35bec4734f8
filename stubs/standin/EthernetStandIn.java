package standin;

import android.util.Log;

/**
 * Stand-in for the board's Ethernet service behind EthernetManager (IEthernetManager, installed
 * through a delegating proxy): it keeps whether Ethernet is enabled. It has no network interface.
 */
public class EthernetStandIn {
    private static final String TAG = "EthernetStandIn";
    public boolean enabled = false;

    public void setEthernetEnabled(boolean enabled) {
        this.enabled = enabled;
        Log.i(TAG, "setEthernetEnabled " + enabled);
    }
}
