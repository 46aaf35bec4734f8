/*
 * Unlike on a running Android board, nothing here moves by itself. The main looper and its clock
 * advance only inside boot and run, so SerialService's broadcasts, posted work and timers wait
 * until one of those is called.
 */
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.IEthernetManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemProperties;
import android.os.UserHandle;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;

import com.selnelor.android.tv.ITvService;
import com.selnelor.android.tv.TvManager;
import com.selnelor.android.tvapi.HitvManager;
import com.selnelor.android.tvapi.IHitvService;
import com.selnelor.android.tvapi.constant.EnumSystemCmd;
import com.talrarex.xbhserialservice.SerialService;
import com.talrarex.xbhserialservice.api.HisiApi;
import com.talrarex.xbhserialservice.api.HisiSerialPortCmd;
import com.talrarex.xbhserialservice.api.MicRecord;
import com.talrarex.xbhserialservice.serialport.SerialPortImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.Collections;

/**
 * Stand-in for the TV board running Android, on Robolectric: it installs the middleware, "tv" and
 * Ethernet stand-ins, points the UART settings at the given ports, sets the surroundings that the
 * jobs read, sends BOOT_COMPLETED, starts SerialService from the intent that the receiver sent and
 * runs the main looper. Each boot is a new process: the app's singletons start empty.
 *
 * Run it (README): mvn test -Dtest=StandInDevice -Ddevice.uart=PTY [-Ddevice.seconds=N]
 * [-Ddevice.ext0..4=PTY] and the surroundings below; it prints the app's log.
 */
@RunWith(RobolectricTestRunner.class)
public class StandInDevice {
    public static final String WIFI_MAC = "device.wifimac";
    public MiddlewareStandIn middleware;
    public TvServiceStandIn tv;
    public EthernetStandIn ethernet;
    public ServiceController<SerialService> service;
    private String mBluetoothName;
    private boolean mBluetoothFound;

    private static String setting(String name, String value) {
        return System.getProperty("device." + name, value);
    }

    /** Installs the stand-ins and the surroundings; uart and the ext UARTs are tty paths. */
    public StandInDevice install(String uart, String... extUarts) throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        ReflectionHelpers.setStaticField(SerialPortImpl.class, "mSerialPortImpl", null);
        ReflectionHelpers.setStaticField(SerialPortImpl.class, "bKeyPadTest", false);
        ReflectionHelpers.setStaticField(HisiSerialPortCmd.class, "mHisiSerialPortCmd", null);
        ReflectionHelpers.setStaticField(MicRecord.class, "mMicRecord", null);
        ReflectionHelpers.setStaticField(HisiApi.class, "mIsAutoTestMode", false);
        // the previous "tv" service is gone: its death recipient clears TvManager
        ((android.os.IBinder.DeathRecipient) ReflectionHelpers.getStaticField(TvManager.class, "mDeathRecipient")).binderDied();

        middleware = new MiddlewareStandIn();
        tv = new TvServiceStandIn();
        ethernet = new EthernetStandIn();
        ShadowServiceManager.addBinderService(HitvManager.SERVICE_NAME, IHitvService.class, middleware);
        ShadowServiceManager.addBinderService("tv", ITvService.class, tv);
        ShadowServiceManager.addBinderService(Context.ETHERNET_SERVICE, IEthernetManager.class,
                ReflectionHelpers.createDelegatingProxy(IEthernetManager.class, ethernet));

        SystemProperties.set("persist.sys.uart.path", uart);
        for (int i = 0; i < extUarts.length; i++) {
            SystemProperties.set("persist.sys.uart.ext" + i, extUarts[i]);
        }
        for (String property : new String[]{"sys.keypad.keycode", "sys.irkey.keycode", "ro.product.board.type",
                "persist.sys.lango.agingtime", "ro.build.date.ver"}) {
            if (System.getProperty(property) != null) {
                SystemProperties.set(property, System.getProperty(property));
            }
        }
        putString(EnumSystemCmd.CMD_EXTRA_CUSTOMER_BASE + 0x20, setting("wifimac", "00:11:22:33:44:55"));
        putString(EnumSystemCmd.CMD_FACTORY_GETMACADDRESS, setting("ethmac", "00:11:22:33:44:66"));

        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = ComponentName.unflattenFromString(
                setting("top", "com.selnelor.tvui.play/.MainActivity"));
        shadowOf(app.getSystemService(ActivityManager.class)).setTasks(Collections.singletonList(task));

        String[] wifi = setting("wifi", "LANGO_AP,-67").split(",");
        ScanResult scan = new ScanResult();
        scan.SSID = wifi[0];
        scan.level = Integer.parseInt(wifi[1]);
        shadowOf(app.getSystemService(WifiManager.class)).setScanResults(Collections.singletonList(scan));

        mBluetoothName = setting("bluetooth", "BT Speaker");
        mBluetoothFound = false;

        NetworkInfo ethernetLink = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_ETHERNET, 0, true, Boolean.parseBoolean(setting("ethernet", "true")));
        shadowOf(app.getSystemService(ConnectivityManager.class)).setNetworkInfo(ConnectivityManager.TYPE_ETHERNET, ethernetLink);

        File usb = new File(setting("usb", "target/storage/usb")).getAbsoluteFile();
        writeKey(new File(usb, "HDCP14/hdcp14.key"), 320);
        writeKey(new File(usb, "HDCP22/hdcp22.key"), 864);
        shadowOf(app.getSystemService(StorageManager.class)).addStorageVolume(new StorageVolume("usb", usb, usb,
                "USB", false, true, false, true, false, 0, UserHandle.SYSTEM, null, "usb", "mounted"));

        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.fromFile(new File("/mnt/sdcard/test.amr"))),
                new ShadowMediaPlayer.MediaInfo(3000, 0));
        return this;
    }

    private void putString(int getCmd, String value) {
        Parcel parcel = Parcel.obtain();
        parcel.writeString(value);
        middleware.put(getCmd, new int[0], parcel);
    }

    /** A key file of the given size on the USB volume, unless one is there already. */
    private static void writeKey(File key, int size) throws IOException {
        if (!key.exists() && (key.getParentFile().isDirectory() || key.getParentFile().mkdirs())) {
            byte[] data = new byte[size];
            for (int i = 0; i < size; i++) {
                data[i] = (byte) i;
            }
            try (FileOutputStream out = new FileOutputStream(key)) {
                out.write(data);
            }
        }
    }

    /** Sends BOOT_COMPLETED and starts SerialService from the intent that the receiver sent. */
    public StandInDevice boot() {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        if (started == null) {
            throw new IllegalStateException("BOOT_COMPLETED started no service");
        }
        service = Robolectric.buildService(SerialService.class, started).create().startCommand(0, 1);
        return this;
    }

    /** Runs the main looper for the given time, the clock moving with real time. */
    public void run(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        BluetoothAdapter adapter = RuntimeEnvironment.getApplication()
                .getSystemService(BluetoothManager.class).getAdapter();
        while (System.currentTimeMillis() < end) {
            // A real adapter reports whatever devices are in range. Here a single device, named by
            // the bluetooth setting, answers only the first discovery after each install.
            if (!mBluetoothFound && adapter.isDiscovering()) {
                // a device in range answers the discovery once
                mBluetoothFound = true;
                BluetoothDevice device = ShadowBluetoothDevice.newInstance("00:11:22:AA:BB:CC");
                shadowOf(device).setName(mBluetoothName);
                RuntimeEnvironment.getApplication().sendBroadcast(
                        new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        String uart = System.getProperty("device.uart");
        if (uart == null) {
            throw new IllegalArgumentException("give the UART: -Ddevice.uart=/dev/pts/N");
        }
        String[] ext = new String[SerialPortImpl.EXT_UART_COUNT];
        for (int i = 0; i < ext.length; i++) {
            ext[i] = setting("ext" + i, "");
        }
        install(uart, ext).boot();
        long seconds = Long.parseLong(setting("seconds", "0"));
        run(seconds > 0 ? seconds * 1000 : Long.MAX_VALUE / 2);
        service.destroy();
    }
}
