package com.talrarex.xbhserialservice.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.SystemProperties;

import com.selnelor.android.tvapi.constant.EnumSystemCmd;
import com.selnelor.android.tvapi.impl.CusExImpl;
import com.talrarex.xbhserialservice.Station;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import standin.StandInDevice;

/** The rules that the serial commands rest on, in HisiApi and HisiSerialPortCmd. */
@RunWith(RobolectricTestRunner.class)
public class HisiApiRulesTest {
    private Station station;
    private HisiApi api;
    private CusExImpl cusEx;

    @Before
    public void setUp() throws Exception {
        station = new Station();
        api = new HisiApi(RuntimeEnvironment.getApplication());
        cusEx = CusExImpl.getInstance();
    }

    @Test
    public void systemSourcesMapToFactorySources() {
        // Pairs of {system source, expected factory source}; 99, a value outside the other rows,
        // is expected to give 13, the same as system 13.
        int[][] systemToFactory = {{0, 2}, {1, 1}, {2, 0}, {3, 3}, {6, 12}, {7, 4}, {9, 9}, {11, 11},
                {12, 10}, {13, 13}, {99, 13}};
        for (int[] pair : systemToFactory) {
            station.device.tv.source.current.put(0, pair[0]);
            assertEquals("system " + pair[0], pair[1], api.getCurSource());
        }
        // system source 10 is HDMI2 or HDMI1 by the HDMI switch
        station.device.tv.source.current.put(0, 10);
        cusEx.cus_set_hdmi_sw0_status(0);
        assertEquals(HisiApi.FATT_SOURCE_HDMI2, api.getCurSource());
        cusEx.cus_set_hdmi_sw0_status(1);
        assertEquals(HisiApi.FATT_SOURCE_HDMI1, api.getCurSource());
    }

    @Test
    public void factorySourcesSelectSystemSources() {
        // Pairs of {factory source, expected system source}; factory 8 selects system 13.
        int[][] factoryToSystem = {{0, 2}, {1, 1}, {2, 0}, {3, 3}, {4, 7}, {9, 9}, {10, 12}, {11, 11},
                {12, 6}, {8, 13}};
        for (int[] pair : factoryToSystem) {
            // The current source is reset to 99 before each pair because setCurSource skips
            // selecting a source that is already current, as checked at the end of this test.
            station.device.tv.source.current.put(0, 99);
            assertTrue(api.setCurSource(pair[0]));
            assertEquals("factory " + pair[0], pair[1], (int) station.device.tv.source.current.get(0));
        }
        // HDMI1 and HDMI2 share system source 10 and set the switch first
        api.setCurSource(HisiApi.FATT_SOURCE_HDMI1);
        // setCurSource writes the HDMI switch: HDMI1 leaves it at 1 and HDMI2 at 0, while both
        // select system source 10.
        assertEquals(1, cusEx.cus_get_hdmi_sw0_status());
        station.device.tv.source.current.put(0, 99);
        api.setCurSource(HisiApi.FATT_SOURCE_HDMI2);
        assertEquals(0, cusEx.cus_get_hdmi_sw0_status());
        assertEquals(10, (int) station.device.tv.source.current.get(0));
        // the current source is not selected again
        station.device.tv.source.selectSource(3, 0, -1);
        // -1 is a marker: it stays only if setCurSource makes no further select call.
        station.device.tv.source.selectSource = -1;
        api.setCurSource(HisiApi.FATT_SOURCE_CVBS);
        assertEquals(-1, station.device.tv.source.selectSource);
        // HDMI1 is selected here while source 3 is current. The repeat below then finds both
        // system source 10 and switch 1 already in place and selects nothing.
        api.setCurSource(HisiApi.FATT_SOURCE_HDMI1);
        station.device.tv.source.selectSource = -1;
        api.setCurSource(HisiApi.FATT_SOURCE_HDMI1);
        assertEquals(-1, station.device.tv.source.selectSource);
    }

    @Test
    public void gpioPinsFollowTheBoardTypeAndSomeAreInverted() {
        // On the default board type, AD3 and SEL0 are inverted: true drives pin (8,6) to 0 and
        // false drives pin (13,7) to 1. OPS_PWR true gives 1 on pin (8,5).
        assertTrue(api.setGpioStatus(HisiApi.GPIO_AD3, true));
        assertEquals(0, cusEx.cus_get_gpio_value(8, 6));
        assertTrue(api.setGpioStatus(HisiApi.GPIO_SEL0, false));
        assertEquals(1, cusEx.cus_get_gpio_value(13, 7));
        assertTrue(api.setGpioStatus(HisiApi.OPS_PWR, true));
        assertEquals(1, cusEx.cus_get_gpio_value(8, 5));
        // AD4 drives a pin on XMH811B only, yet is accepted on every board
        assertTrue(api.setGpioStatus(HisiApi.GPIO_AD4, true));
        assertEquals(0, cusEx.cus_get_gpio_value(10, 4));
        // PRESENCE_1 cannot be set: setGpioStatus returns false for it.
        assertFalse(api.setGpioStatus(HisiApi.PRESENCE_1, true));

        // The board type takes effect mid-test. AD3 moves to pin (9,5), where false still gives 1,
        // AD4 now drives pin (10,4), and OPS_PWR moves to pin (8,7).
        SystemProperties.set("ro.product.board.type", "XMH811B");
        api.setGpioStatus(HisiApi.GPIO_AD3, false);
        assertEquals(1, cusEx.cus_get_gpio_value(9, 5));
        api.setGpioStatus(HisiApi.GPIO_AD4, true);
        assertEquals(1, cusEx.cus_get_gpio_value(10, 4));
        api.setGpioStatus(HisiApi.OPS_PWR, true);
        assertEquals(1, cusEx.cus_get_gpio_value(8, 7));
    }

    @Test
    public void hdcpKeysMustHaveTheirSizeAndStayInTheirFolder() throws Exception {
        File usb = new File("target/storage/usb").getAbsoluteFile();
        // A 100-byte key in the HDCP14 folder of the USB volume, refused for type 0 because of its
        // size.
        try (FileOutputStream out = new FileOutputStream(new File(usb, "HDCP14/short.key"))) {
            out.write(new byte[100]);
        }
        assertFalse(api.setHdcpData("short.key", 0));
        // A name that climbs out with .. is refused even though HDCP22/hdcp22.key exists on the
        // volume.
        assertFalse(api.setHdcpData("../HDCP22/hdcp22.key", 0));
        assertFalse(api.setHdcpData("missing.key", 1));
        // Type 2 refuses the same existing file that type 1 accepts; after the accepted set,
        // getHdcpData(1) gives the file name and type 2 stays null.
        assertFalse(api.setHdcpData("hdcp22.key", 2));
        assertTrue(api.setHdcpData("hdcp22.key", 1));
        assertEquals("hdcp22.key", api.getHdcpData(1));
        assertEquals(null, api.getHdcpData(2));
        // a key shorter than its type needs never reaches the middleware
        assertEquals(-1, cusEx.cus_set_hdcp_key(new byte[320], 1));
        assertEquals(-1, cusEx.cus_set_hdcp_key(new byte[864], 2));
    }

    @Test
    public void wifiLevelComesFromTheFirstListedAccessPoint() {
        Application app = RuntimeEnvironment.getApplication();
        WifiManager wifi = app.getSystemService(WifiManager.class);
        // Only one scan result is listed, and its fields are changed in place between calls. The
        // changing results show that getWifiLevel reads the list anew each time.
        ScanResult far = new ScanResult();
        far.SSID = "lango_ap";
        far.level = -250;
        shadowOf(wifi).setScanResults(Collections.singletonList(far));
        // At -250 the level is 0 and at -120 it is 2. Renaming the access point to Office drops it
        // to 0, and with Wi-Fi off the TCLIPTV entry also gives 0.
        assertEquals(0, api.getWifiLevel());
        far.level = -120;
        assertEquals(2, api.getWifiLevel());
        far.SSID = "Office";
        assertEquals(0, api.getWifiLevel());
        far.SSID = "TCLIPTV";
        wifi.setWifiEnabled(false);
        assertEquals(0, api.getWifiLevel());
    }

    @Test
    public void wifiScanThreadEndsWhenWifiGoesOffBeforeAnyResult() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // With an empty scan list the scan thread never gets a result, so it is still running when
        // Wi-Fi is turned off.
        shadowOf(app.getSystemService(WifiManager.class)).setScanResults(new ArrayList<>());
        app.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_ENABLED));
        shadowOf(Looper.getMainLooper()).idle();
        // mWifiThread is read by reflection only after idling the main looper has delivered the
        // enabled broadcast.
        Thread scan = ReflectionHelpers.getField(api, "mWifiThread");
        assertTrue(scan.isAlive());
        app.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_DISABLED));
        shadowOf(Looper.getMainLooper()).idle();
        // Waits up to three seconds; the thread must have ended by then once the disabled
        // broadcast has been handled.
        scan.join(3000);
        assertFalse(scan.isAlive());
    }

    @Test
    public void macAddressesConvertBetweenBytesAndText() {
        // station.test turns auto-test mode on first. The frame's length byte 0b = 11 counts the
        // nine bytes shown plus the two CRC bytes Station appends. The answer is the bare ack, and
        // the six bytes after b3 come back as 00:00:00:00:00:01.
        assertEquals("ab 05 0a df 4e", station.test("aa 0b b3 00 00 00 00 00 01"));
        assertEquals("00:00:00:00:00:01", api.getMacAddress());
        android.os.Parcel mac = android.os.Parcel.obtain();
        mac.writeString("A0:B1:C2:D3:E4:F5");
        // The stored text A0:B1:C2:D3:E4:F5 comes back in the data frame as the bytes a0 b1 c2 d3
        // e4 f5 after bf 00. The frame's length byte 0c = 12 counts those ten bytes and the CRC.
        station.device.middleware.put(EnumSystemCmd.CMD_FACTORY_GETMACADDRESS, new int[0], mac);
        assertEquals(station.reply("ab 0c bf 00 a0 b1 c2 d3 e4 f5"), station.send("aa 06 be 00"));
    }
}
