/*
 * Exercises the tv SDK classes (TvManager, TvSourceManager, TvListenerManager and the ITv* stubs
 * and proxies) against a TvServiceStandIn registered under the service name "tv" through
 * Robolectric's ShadowServiceManager. Most tests first mark "tv" unavailable to check the answers
 * given without it. They then install a fresh service through StandInDevice and check that calls
 * reach its source and listener parts. These managers are reached through static members that
 * outlive one test, so tests that need a cold start call the death recipient's binderDied first,
 * and one also clears TvListenerManager.mInstance. The last test wraps each binder so asInterface
 * must use the Parcel-based proxy.
 */
package com.selnelor.android.tv;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.selnelor.android.tv.listener.OnTvEventListener;
import com.selnelor.android.tv.vo.HSRectInfo;
import com.selnelor.android.tvapi.vo.RectInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowServiceManager;

import java.util.ArrayList;
import java.util.List;

import standin.StandInDevice;
import standin.TvServiceStandIn;

/** The "tv" part of the vendor SDK as an app calls it, over the "tv" service stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TvSdkTest {

    /** A binder that hides its local interface, so that asInterface wraps it in the Proxy. */
    private static IBinder remote(IBinder stub) {
        // The anonymous Binder has no attached interface, so queryLocalInterface returns null and
        // Stub.asInterface builds a Proxy. Each call is then marshalled into Parcels and replayed
        // on the real stub through transact, as it would be across processes.
        return new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                return stub.transact(code, data, reply, flags);
            }
        };
    }

    private static TvServiceStandIn install() throws Exception {
        // Each install registers a new TvServiceStandIn and returns the device, whose tv field is
        // that service; the first test relies on a second install taking over from the first.
        return new StandInDevice().install("").tv;
    }

    @Test
    public void tvManagerFindsTheServiceCachesItsPartsAndStartsOverAfterItsDeath() throws Exception {
        // Runs the death path by hand so that TvManager starts over as after a service death;
        // without it, a service found by an earlier test could satisfy getInstance and the null
        // check below would not hold.
        TvManager.mDeathRecipient.binderDied();
        ShadowServiceManager.setServiceAvailability("tv", false);
        // With "tv" marked unavailable the lookup finds nothing, and getInstance answers null
        // rather than a manager.
        assertNull(TvManager.getInstance());
        ShadowServiceManager.setServiceAvailability("tv", true);
        TvServiceStandIn tv = install();
        TvManager manager = TvManager.getInstance();
        // assertSame checks identity, so the manager must hand back the very source and listener
        // objects the installed service holds.
        assertSame(tv.source, manager.getTvSource());
        assertSame(tv.listener, manager.getTvListener());
        // After a second install, getInstance must reach the new source, so the manager does not
        // go on serving parts of the first service.
        TvServiceStandIn next = install();
        assertSame(next.source, TvManager.getInstance().getTvSource());
    }

    @Test
    public void sourceCallsReachTheServiceOrAnswerAsDocumentedWithoutIt() throws Exception {
        // Same cold start as in the first test, so TvSourceManager has no service when it is first
        // asked.
        TvManager.mDeathRecipient.binderDied();
        ShadowServiceManager.setServiceAvailability("tv", false);
        TvSourceManager sources = TvSourceManager.getInstance();
        // Without the service each call gives a fixed fallback: -1 for a command, null for a list
        // and false for a flag.
        assertEquals(-1, sources.selectSource(3, 0));
        assertNull(sources.getSourceList());
        assertFalse(sources.isFullWindow());

        ShadowServiceManager.setServiceAvailability("tv", true);
        // The manager was created before the service existed, so the calls below show that
        // TvSourceManager finds the service later and does not stay on its fallbacks.
        TvServiceStandIn.Source source = install().source;
        // Selecting 3 and then 10 on window 0 leaves 10 as the current and selected source and 3
        // as the previous one; the three-argument form with 5 is accepted the same way.
        assertEquals(0, sources.selectSource(3, 0));
        assertEquals(0, sources.selectSource(10, 0, 5));
        assertEquals(10, sources.getCurSourceId(0));
        assertEquals(3, sources.getPreSourceId());
        assertEquals(10, sources.getSelectSourceId());
        assertEquals(0, sources.deselectSource(10, true));
        assertEquals(0, sources.setBootSource(7));
        assertEquals(7, sources.getBootSource());
        assertArrayEquals(source.sourceList, sources.getSourceList());
        assertArrayEquals(source.availSourceList, sources.getAvailSourceList());
        // Changing the service's field directly shows that getSignalStatus returns the service's
        // current value.
        source.signalStatus = 2;
        assertEquals(2, sources.getSignalStatus());
        assertEquals(0, sources.setFullWindow(false));
        assertFalse(sources.isFullWindow());
        assertEquals(0, sources.setFocusWindow(1));
        assertEquals(1, source.focusWindow);
        assertEquals(0, sources.setSourceHolder("HiTvPlayer"));
        assertEquals("HiTvPlayer", source.holder);

        // The app builds a tvapi RectInfo, but the service ends up holding an HSRectInfo, so the
        // toString check shows that setWindowRect carries x, y, w and h over into the other type.
        RectInfo rect = new RectInfo();
        rect.setX(10);
        rect.setY(20);
        rect.setW(640);
        rect.setH(360);
        assertEquals(0, sources.setWindowRect(rect, 0));
        assertEquals("HSRectInfo [x=10, y=20, w=640, h=360]", source.windowRect.toString());
    }

    @Test
    public void listenersHearSignalEventsThroughOneClient() throws Exception {
        // Each listener is a lambda for OnTvEventListener's single method: first records the
        // status and second its negation, so the heard list shows who was called and in what
        // order.
        TvServiceStandIn.Listener service = install().listener;
        List<Integer> heard = new ArrayList<>();
        OnTvEventListener first = heard::add;
        OnTvEventListener second = status -> heard.add(-status);
        TvListenerManager listeners = TvListenerManager.getInstance();
        listeners.registerOnTvEventListener(first);
        listeners.registerOnTvEventListener(second);
        // Registering first twice keeps two entries, so one signal reaches first, second and first
        // again.
        listeners.registerOnTvEventListener(first);
        // However many listeners the app registers, the manager adds one client to the service.
        assertEquals(1, service.clients.size());
        service.signalStatus(4);
        assertEquals(List.of(4, -4, 4), heard);
        listeners.unregisterOnTvEventListener(first);
        listeners.unregisterOnTvEventListener(second);
        // The client stays while one registration of first remains and is removed only with the
        // last registration.
        assertEquals(1, service.clients.size());
        listeners.unregisterOnTvEventListener(first);
        assertEquals(0, service.clients.size());
    }

    @Test
    public void listenersRegisteredBeforeTheServiceOrDuringAnEventStillHearIt() throws Exception {
        // Clearing the singleton makes getInstance build a fresh TvListenerManager with no
        // listeners or client left from earlier tests.
        TvListenerManager.mInstance = null;
        TvManager.mDeathRecipient.binderDied();
        ShadowServiceManager.setServiceAvailability("tv", false);
        TvListenerManager listeners = TvListenerManager.getInstance();
        List<Integer> heard = new ArrayList<>();
        OnTvEventListener early = heard::add;
        // Registration returns true even while the service is missing, and early still hears the
        // event below, so the listener is kept rather than dropped.
        assertTrue(listeners.registerOnTvEventListener(early));
        ShadowServiceManager.setServiceAvailability("tv", true);
        TvServiceStandIn.Listener service = install().listener;
        // a listener that leaves on its first event
        OnTvEventListener once = new OnTvEventListener() {
            @Override
            public void onSignalStatus(int status) {
                heard.add(-status);
                // Unregistering from inside the callback must not upset the dispatch in progress:
                // early, registered after once, still hears the same event.
                listeners.unregisterOnTvEventListener(this);
            }
        };
        listeners.registerOnTvEventListener(once);
        listeners.registerOnTvEventListener(early);
        assertEquals(1, service.clients.size());
        service.signalStatus(3);
        // 3 comes from early's first registration, -3 from once and the last 3 from early's second
        // registration.
        assertEquals(List.of(3, -3, 3), heard);
        // once removed itself during dispatch, so two unregistrations of early bring the client
        // count to zero.
        listeners.unregisterOnTvEventListener(early);
        listeners.unregisterOnTvEventListener(early);
        assertEquals(0, service.clients.size());
    }

    @Test
    public void eachInterfaceCrossesAProcessBoundaryThroughItsProxy() throws Exception {
        // Built directly rather than installed, because this test needs only the binder objects
        // and no registered service.
        TvServiceStandIn tv = new TvServiceStandIn();
        ITvService service = ITvService.Stub.asInterface(remote(tv));
        // Being a proxy, the result is not the TvServiceStandIn itself, yet the binder read back
        // from the reply is the source object, because both ends share one process.
        assertFalse(service instanceof TvServiceStandIn);
        assertSame(tv.source, service.getTvSource().asBinder());
        // An override that returns null checks that the proxy carries a null interface through the
        // reply and yields null instead of a proxy.
        ITvService withoutListener = ITvService.Stub.asInterface(remote(new TvServiceStandIn() {
            @Override
            public ITvListener getTvListener() {
                return null;
            }
        }));
        assertNull(withoutListener.getTvListener());

        ITvSource source = ITvSource.Stub.asInterface(remote(tv.source));
        assertEquals(0, source.selectSource(12, 1, 7));
        assertEquals(12, source.getCurSourceId(1));
        assertEquals(0, source.deselectSource(12, true));
        assertEquals(0, source.setFullWindow(false));
        assertFalse(source.isFullWindow());
        assertEquals(0, source.setSourceHolder("holder"));
        assertEquals("holder", tv.source.holder);
        // A null list on the service side must come back as null, not as an empty array.
        tv.source.availSourceList = null;
        assertNull(source.getAvailSourceList());
        assertArrayEquals(tv.source.sourceList, source.getSourceList());
        HSRectInfo rect = new HSRectInfo();
        rect.setW(1920);
        assertEquals(0, source.setWindowRect(rect, 0));
        assertEquals(1920, tv.source.windowRect.getW());
        // A null rect must also reach the service as null, so the null case has to cross the
        // parcel too.
        assertEquals(0, source.setWindowRect(null, 0));
        assertNull(tv.source.windowRect);

        List<Integer> heard = new ArrayList<>();
        // A local stub plays the app's event client; remote plus asInterface turns it into a
        // proxy, so the callback from the service also crosses a parcel.
        ITvEventClient.Stub client = new ITvEventClient.Stub() {
            @Override
            public void onSignalStatus(int status) {
                heard.add(status);
            }
        };
        ITvListener listener = ITvListener.Stub.asInterface(remote(tv.listener));
        ITvEventClient remoteClient = ITvEventClient.Stub.asInterface(remote(client));
        // The same key and client go to addClient and removeClient, and removal must leave the
        // service's client collection empty.
        listener.addClient("remote", remoteClient);
        tv.listener.signalStatus(9);
        assertEquals(List.of(9), heard);
        listener.removeClient("remote", remoteClient);
        assertTrue(tv.listener.clients.isEmpty());
    }
}
