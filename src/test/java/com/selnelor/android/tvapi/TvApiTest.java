/*
 * Drives CusExImpl and HitvManager against middleware installed by StandInDevice, checking that
 * customer setters are read back by their getters. This includes the calls that carry objects,
 * arrays and byte keys in Parcels. One test removes the service to see HitvManager's -1 and null
 * fallbacks. It then registers a MiddlewareStandIn behind a binder with no local interface, so
 * that every command crosses Parcels through the IHitvService proxy. The last test feeds
 * OnFactoryListener a Parcel by hand to show which message codes reach its callback.
 */
package com.selnelor.android.tvapi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.selnelor.android.tvapi.impl.CusExImpl;
import com.selnelor.android.tvapi.listener.OnFactoryListener;
import com.selnelor.android.tvapi.vo.ColorTempInfo;
import com.selnelor.android.tvapi.vo.CusRtcTime;
import com.selnelor.android.tvapi.vo.CusSoftAp;
import com.selnelor.android.tvapi.vo.PictureModeInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowServiceManager;

import java.util.ArrayList;
import java.util.List;

import standin.MiddlewareStandIn;
import standin.StandInDevice;

/** The tvapi part of the vendor SDK: CusExImpl through HitvManager, and OnFactoryListener. */
@RunWith(RobolectricTestRunner.class)
public class TvApiTest {

    @Test
    public void customerCommandsReadBackWhatWasSet() throws Exception {
        // After install, CusExImpl.getInstance reaches the middleware, so each setter below is
        // answered by it.
        new StandInDevice().install("");
        CusExImpl cusEx = CusExImpl.getInstance();
        assertEquals(0, cusEx.cus_set_serialnumber("SN-42"));
        assertEquals("SN-42", cusEx.cus_get_serialnumber());
        // Values are kept per pair of the first two arguments, so (3, 4) and (3, 5) hold different
        // values without overwriting each other.
        cusEx.cus_set_gpio_value(3, 4, 1);
        cusEx.cus_set_gpio_value(3, 5, 0);
        assertEquals(1, cusEx.cus_get_gpio_value(3, 4));
        assertEquals(0, cusEx.cus_get_gpio_value(3, 5));
        cusEx.cus_set_hdmi_sw1_status(1);
        assertEquals(1, cusEx.cus_get_hdmi_sw1_status());
        cusEx.cus_set_device_time_value(90);
        assertEquals(90, cusEx.cus_get_device_time_value());
        cusEx.cus_set_touchinduction(true);
        assertEquals(true, cusEx.cus_get_touchinduction());
        assertEquals(0, cusEx.cus_set_led_pwr_ctrl(1));
        // The MAC is never set here; it is the value the installed device supplies, and the shell
        // call returns its argument unchanged.
        assertEquals("00:11:22:33:44:55", cusEx.cus_get_wifi_macaddress());
        assertEquals("sync", cusEx.cus_set_extra_shellexcute_res("sync"));
    }

    @Test
    public void parcelCommandsCarryTheirFieldsBothWays() throws Exception {
        new StandInDevice().install("");
        CusExImpl cusEx = CusExImpl.getInstance();
        // Every field is set, so the toString comparison fails if any one of them is lost on the
        // way to or from the middleware.
        CusRtcTime time = new CusRtcTime();
        time.setRtcYear(26);
        time.setRtcMonth(12);
        time.setRtcDate(16);
        time.setRtcWeek(3);
        time.setRtcHour(13);
        time.setRtcMinute(30);
        time.setRtcSec(5);
        cusEx.cus_set_hym8563_rtc_time(time);
        CusRtcTime read = new CusRtcTime();
        // The getter fills the object passed in and returns a status, so read starts as a fresh
        // object and not as time itself.
        assertEquals(0, cusEx.cus_get_hym8563_rtc_time(read));
        assertEquals(time.toString(), read.toString());

        // The get call writes into the caller's array, which has three places to match the 3
        // passed just before the array in both calls.
        int[] registers = new int[3];
        cusEx.cus_set_iic_data(1, 0x50, 8, 1, 3, new int[]{7, 8, 9});
        cusEx.cus_get_iic_data(1, 0x50, 8, 1, 3, registers);
        assertArrayEquals(new int[]{7, 8, 9}, registers);

        // 864 bytes are accepted with second argument 1 and come back whole, and the non-zero last
        // byte would expose a truncated copy; 319 bytes with argument 0 are refused with -1.
        byte[] key = new byte[864];
        key[863] = (byte) 0xfe;
        assertEquals(0, cusEx.cus_set_hdcp_key(key, 1));
        assertArrayEquals(key, cusEx.cus_get_hdcp_key(1));
        assertEquals(-1, cusEx.cus_set_hdcp_key(new byte[319], 0));
        cusEx.cus_set_hdcp_key_name("key14.bin", 0);
        assertEquals("key14.bin", cusEx.cus_get_hdcp_key_name(0));

        ColorTempInfo colour = new ColorTempInfo();
        // The negative offset checks that signed values survive the round trip, as the negative
        // hue does below.
        colour.setrGain(128);
        colour.setbOffset(-3);
        cusEx.cus_set_temperature_para(2, colour);
        ColorTempInfo colourRead = new ColorTempInfo();
        cusEx.cus_get_temperature_para(2, colourRead);
        assertEquals(colour.toString(), colourRead.toString());

        PictureModeInfo mode = new PictureModeInfo();
        mode.setBrightness(50);
        mode.setHue(-5);
        cusEx.cus_set_displaymode_para(1, mode);
        PictureModeInfo modeRead = new PictureModeInfo();
        cusEx.cus_get_displaymode_para(1, modeRead);
        assertEquals(mode.toString(), modeRead.toString());

        // Every field of the access point is set, so the toString match proves each one crossed
        // both ways.
        CusSoftAp ap = new CusSoftAp();
        ap.setOnOff(true);
        ap.setSSID("Board-AP");
        ap.setPassword("secret12");
        ap.setAllowedKeyManagement(4);
        ap.setApChannel(6);
        cusEx.cus_set_wifi2_softap(ap);
        CusSoftAp apRead = new CusSoftAp();
        assertEquals(0, cusEx.cus_get_wifi2_softap(apRead));
        assertEquals(ap.toString(), apRead.toString());

        // These calls are only checked for a 0 status and are not read back.
        assertEquals(0, cusEx.cus_set_edid_1_4_info(new int[]{1, 2}, new int[]{3, 4}, new int[]{5, 6, 7, 8},
                2026, 50, 65, "Board", "SN1"));
        assertEquals(0, cusEx.cus_set_boot_logo("logo.bmp"));
        assertEquals(0, cusEx.cus_set_boot_animation("boot.zip"));
        assertEquals(0, cusEx.cus_set_boot_video("boot.mp4"));
    }

    @Test
    public void theMiddlewareAnswersAcrossTheBinderAndFailsWhenMissingOrUnknown() throws Exception {
        // With the service unavailable, HitvManager answers -1 for a set and null for a string get
        // instead of throwing.
        ShadowServiceManager.setServiceAvailability(HitvManager.SERVICE_NAME, false);
        assertEquals(-1, HitvManager.getInstance().excuteCommandSet(0xf101, 1));
        assertNull(HitvManager.getInstance().excuteCommandGetStr(0xf112));
        ShadowServiceManager.setServiceAvailability(HitvManager.SERVICE_NAME, true);
        MiddlewareStandIn middleware = new MiddlewareStandIn();
        // This is the same hiding as in the tv tests: with no local interface, asInterface returns
        // the Proxy, and each command is written into a Parcel and read by
        // MiddlewareStandIn.transact.
        IBinder hidden = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                return middleware.transact(code, data, reply, flags);
            }
        };
        IHitvService remote = IHitvService.Stub.asInterface(hidden);
        // Registering the proxy rather than the middleware object makes CusExImpl's calls go
        // through marshalling.
        ShadowServiceManager.addBinderService(HitvManager.SERVICE_NAME, IHitvService.class, remote);
        assertEquals(0, CusExImpl.getInstance().cus_set_serialnumber("remote"));
        assertEquals("remote", CusExImpl.getInstance().cus_get_serialnumber());
        // A command the middleware does not know is answered with -1.
        assertEquals(-1, HitvManager.getInstance().excuteCommandGet(0x7fff));
    }

    @Test
    public void factoryListenerTurnsACalibrationEventIntoItsCallback() {
        List<Integer> statuses = new ArrayList<>();
        OnFactoryListener listener = new OnFactoryListener() {
            @Override
            public void onAutoCalibrationAdjustStatus(int status) {
                statuses.add(status);
            }
        };
        // The Parcel is rewound after writing, so notifyMessage reads 3 from its start.
        Parcel event = Parcel.obtain();
        event.writeInt(3);
        event.setDataPosition(0);
        // Only the first message code leads to onAutoCalibrationAdjustStatus; the second, with the
        // same parcel, adds nothing, so exactly one status is recorded.
        listener.notifyMessage(196610, 0, 0, event);
        listener.notifyMessage(196611, 0, 0, event);
        assertEquals(List.of(3), statuses);
    }
}
