/*
 * Sends serial frames through a Station and compares the hex text of each reply with the accept,
 * command-error and checksum-error frames held as constants, or with frames built by Station's
 * reply and frame helpers. Side effects are then checked in system properties, the
 * TvServiceStandIn source, CusExImpl and HitvManager values, Robolectric's started activities and
 * broadcasts, global settings and the MiddlewareStandIn log lines. setUp makes a new Station for
 * each test, and most tests open with station.test before sending further frames with
 * station.send. An empty reply means no reply came back.
 */
package com.talrarex.xbhserialservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.SystemProperties;
import android.provider.Settings;

import com.selnelor.android.tvapi.HitvManager;
import com.selnelor.android.tvapi.constant.EnumSystemCmd;
import com.selnelor.android.tvapi.impl.CusExImpl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;

/** The serial commands, one frame at a time, through HisiSerialPortCmd, HisiApi and the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class SerialCommandsTest {
    /**
     * The fixed frames sent back for an accepted command, a refused command and a frame that fails
     * the checks, compared as text exactly as Pty.hexString prints them.
     */
    private static final String ACK = "ab 05 0a df 4e";
    private static final String CMD_ERROR = "ab 05 0e 9f ca";
    private static final String CRC_ERROR = "ab 05 0f 8f eb";
    private Station station;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own Station; the application is Robolectric's, whose shadow records
        // started activities and sent broadcasts.
        station = new Station();
        app = RuntimeEnvironment.getApplication();
    }

    private Intent nextActivity() {
        return shadowOf(app).getNextStartedActivity();
    }

    private boolean middlewareLogged(String text) {
        // Tests match MiddlewareStandIn's log messages to see that a set command was issued when
        // no readable value shows it.
        return ShadowLog.getLogsForTag("MiddlewareStandIn").stream().anyMatch(l -> l.msg.contains(text));
    }

    @Test
    public void framesAreCheckedBeforeAnyCommandRuns() {
        // The four raw frames are cut short, open with ac instead of aa, claim 09 bytes while
        // holding 6, or end in ee instead of ef; each is refused with the checksum-error reply.
        assertEquals(CRC_ERROR, station.sendRaw("aa 06 10 01 a7"));
        assertEquals(CRC_ERROR, station.sendRaw("ac 06 10 01 a7 ef"));
        assertEquals(CRC_ERROR, station.sendRaw("aa 09 10 01 a7 ef"));
        assertEquals(CRC_ERROR, station.sendRaw("aa 06 10 01 a7 ee"));
        // only 0x10 passes until auto-test mode is on
        assertEquals("", station.send("aa 06 57 30"));
        // send adds two bytes, so four given bytes match the length 06, and this frame is
        // accepted.
        assertEquals(ACK, station.send("aa 06 10 01"));
        // the long form: len byte 0xfe, then a two-byte length
        assertEquals(ACK, station.send("aa fe 00 08 10 01"));
        // an 0xab frame handed on from an external UART is echoed
        String echo = station.frame("ab 06 10 01");
        // The frame goes to doSerialPortCmd directly, bypassing the pty, and the
        // ByteArrayOutputStream collects what it writes back.
        byte[] data = Pty.hex(echo);
        java.io.ByteArrayOutputStream line = new java.io.ByteArrayOutputStream();
        assertTrue(station.cmd.doSerialPortCmd(data.length, data, line));
        assertEquals(echo, Pty.hexString(line.toByteArray()));
    }

    @Test
    public void autoTestModeOnAndOff() {
        // 10 01 turns the mode on and 10 00 turns it off; while it is on, 57 31 gets a command
        // error, and once it is off there is no reply at all. 10 02 is neither value and is
        // refused.
        assertEquals(ACK, station.send("aa 06 10 01"));
        assertEquals(CMD_ERROR, station.send("aa 06 57 31"));
        assertEquals(ACK, station.send("aa 06 10 00"));
        assertEquals("", station.send("aa 06 57 31"));
        assertEquals(CMD_ERROR, station.send("aa 06 10 02"));
    }

    @Test
    public void irTestOnAndOffAndIrKeyRead() {
        assertEquals(ACK, station.test("aa 06 14 31"));
        // The key code comes from a system property: 403 gives a reply ending in 93, while 1 gives
        // a command error.
        SystemProperties.set("sys.irkey.keycode", "403");
        assertEquals(station.reply("ab 07 77 30 93"), station.send("aa 06 76 30"));
        SystemProperties.set("sys.irkey.keycode", "1");
        assertEquals(CMD_ERROR, station.send("aa 06 76 30"));
        assertEquals(ACK, station.send("aa 06 14 30"));
    }

    @Test
    public void keypadKeyRead() {
        // A keypad property of 3 comes back as 03, while 12 is refused.
        SystemProperties.set("sys.keypad.keycode", "3");
        assertEquals(station.reply("ab 06 77 03"), station.test("aa 06 76 00"));
        SystemProperties.set("sys.keypad.keycode", "12");
        assertEquals(CMD_ERROR, station.send("aa 06 76 00"));
        // on the XMH811B board a low GPIO input is a key before the property
        SystemProperties.set("ro.product.board.type", "XMH811B");
        // With the board property set, the reply is 08 although the keypad property still holds
        // 12.
        assertEquals(station.reply("ab 06 77 08"), station.send("aa 06 76 00"));
    }

    @Test
    public void agingModeOnOffAndAgingTime() {
        assertEquals(ACK, station.test("aa 06 13 01"));
        // Turning aging on sets the factory flag in the middleware and starts an activity; turning
        // it off sends a broadcast, checked as the last one recorded.
        assertTrue(HitvManager.getInstance().getFactory().isAgingModeEnable());
        assertEquals("com.talrarex.middleware.action.agingmode", nextActivity().getAction());
        assertEquals(ACK, station.send("aa 06 13 00"));
        assertEquals("com.android.lango.killAgingActivity",
                shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1).getAction());
        // An aging time property of 125 comes back as 05 02 in the reply.
        SystemProperties.set("persist.sys.lango.agingtime", "125");
        assertEquals(station.frame("ab 07 7b 05 02"), station.send("aa 06 7a 00"));
    }

    @Test
    public void factoryResetReleasesKeysRestoresDefaultsAndAsksForShutdown() {
        // One frame sets both key-lock properties to false, issues two middleware set commands
        // seen in the log and asks for shutdown through an activity intent.
        assertEquals(ACK, station.test("aa 06 19 00"));
        assertEquals("false", SystemProperties.get("persist.sys.keypad.lock"));
        assertEquals("false", SystemProperties.get("persist.sys.irkey.lock"));
        assertTrue(middlewareLogged("cmd 0x8000 set"));
        assertTrue(middlewareLogged("cmd 0xf110 set"));
        assertEquals("com.android.internal.intent.action.REQUEST_SHUTDOWN", nextActivity().getAction());
    }

    @Test
    public void autoTestReadyCheckSwitchesToHdmi1WhenThePlayerIsNotInFront() {
        // The first reply carries 01. Once the shadowed ActivityManager reports a launcher as the
        // top task, the reply carries 00, source 10 is selected on window 0 and the sw0 status
        // reads 1.
        assertEquals(station.reply("ab 07 1d 30 01"), station.test("aa 06 1c 30"));
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName("com.android.launcher", "com.android.launcher.Home");
        shadowOf(app.getSystemService(ActivityManager.class)).setTasks(Collections.singletonList(task));
        assertEquals(station.reply("ab 07 1d 30 00"), station.send("aa 06 1c 30"));
        assertEquals(10, (int) station.device.tv.source.current.get(0));
        assertEquals(1, CusExImpl.getInstance().cus_get_hdmi_sw0_status());
    }

    @Test
    public void usbDiskCount() {
        String reply = station.test("aa 06 17 40");
        // Two frames come back in one reply: the accept frame and then a count frame whose
        // remaining bytes are not compared.
        assertTrue(reply, reply.startsWith(ACK + " ab 07 18 40 "));
        assertEquals(CMD_ERROR, station.send("aa 06 17 30"));
    }

    @Test
    public void sourcesAreSwitchedAndReadBack() {
        // 22 00 selects source 0 and starts an activity. Each later 25 or 26 command changes
        // source, and the a0 30 query reports a code for it: after 25 02 it answers 06 with sw0 at
        // 0, after 25 01 it answers 05, and after 26 01 it answers 0d. 24 00 is refused.
        assertEquals(ACK, station.test("aa 06 22 00"));
        assertEquals(0, (int) station.device.tv.source.current.get(0));
        assertEquals("android.intent.hisiaction.HisiATV", nextActivity().getAction());
        assertEquals(station.reply("ab 07 a1 30 02"), station.send("aa 06 a0 30"));
        assertEquals(ACK, station.send("aa 06 25 02"));
        assertEquals(0, CusExImpl.getInstance().cus_get_hdmi_sw0_status());
        assertEquals(station.reply("ab 07 a1 30 06"), station.send("aa 06 a0 30"));
        assertEquals(ACK, station.send("aa 06 25 01"));
        assertEquals(station.reply("ab 07 a1 30 05"), station.send("aa 06 a0 30"));
        assertEquals(ACK, station.send("aa 06 26 01"));
        assertEquals("com.explorer", nextActivity().getComponent().getPackageName());
        assertEquals(station.reply("ab 07 a1 30 0d"), station.send("aa 06 a0 30"));
        assertEquals(CMD_ERROR, station.send("aa 06 24 00"));
    }

    @Test
    public void ledOnAndOff() {
        // 21 issues a middleware set command seen only in the log, and 20 is also accepted.
        assertEquals(ACK, station.test("aa 06 25 21"));
        assertTrue(middlewareLogged("cmd 0xf11f set"));
        assertEquals(ACK, station.send("aa 06 25 20"));
    }

    @Test
    public void softwareVersion() {
        SystemProperties.set("ro.build.date.ver", "20260101");
        // The reply carries the build date property as ASCII digits, one byte per character.
        assertEquals(station.reply("ab 0e 58 30 32 30 32 36 30 31 30 31"), station.test("aa 06 57 30"));
    }

    @Test
    public void panelSettingIsRefused() {
        // The panel setting frame gets the command-error reply rather than being handled.
        assertEquals(CMD_ERROR, station.test("aa 06 ca 30"));
    }

    @Test
    public void ethernetMacWrittenAndReadBack() {
        // The six bytes after b3 become the colon-separated MAC the factory reports, and be 00
        // returns them; a frame with only three bytes after b3 is refused.
        assertEquals(ACK, station.test("aa 0b b3 00 1a 2b 3c 4d 5e"));
        assertEquals("00:1a:2b:3c:4d:5e", HitvManager.getInstance().getFactory().getMacAddress());
        assertEquals(station.reply("ab 0c bf 00 00 1a 2b 3c 4d 5e"), station.send("aa 06 be 00"));
        assertEquals(CMD_ERROR, station.send("aa 08 b3 00 1a 2b"));
    }

    @Test
    public void serialNumberWrittenAndReadBack() {
        // be 31 stores the bytes that follow it, and a later be 30 read returns the same three
        // bytes.
        assertEquals(station.reply("ab 0a bf 03 4e 75 6c 6c"), station.test("aa 06 be 30"));
        assertEquals(ACK, station.send("aa 09 be 31 53 4e 31"));
        assertEquals(station.reply("ab 09 bf 03 53 4e 31"), station.send("aa 06 be 30"));
    }

    @Test
    public void gpioOutputsAndOpsPins() {
        SystemProperties.set("ro.product.board.type", "XMH811B");
        // With the board property set, cd 00, ce 0c and ce 09 each drive an output whose value
        // cus_get_gpio_value reads back; cd 10 is refused.
        assertEquals(ACK, station.test("aa 06 cd 00"));
        assertEquals(1, CusExImpl.getInstance().cus_get_gpio_value(11, 5));
        assertEquals(ACK, station.send("aa 06 ce 0c"));
        assertEquals(1, CusExImpl.getInstance().cus_get_gpio_value(8, 7));
        assertEquals(ACK, station.send("aa 06 ce 09"));
        assertEquals(0, CusExImpl.getInstance().cus_get_gpio_value(8, 4));
        assertEquals(CMD_ERROR, station.send("aa 06 cd 10"));
    }

    @Test
    public void rtcCheckWritesAndReadsTheClock() {
        // One frame makes the device write the clock and read it back, and the reply ends in 01.
        assertEquals(station.reply("ab 07 cf 10 01"), station.test("aa 06 ce 10"));
    }

    @Test
    public void adcKeyValuesAndPresenceInputs() {
        android.os.Parcel adc = android.os.Parcel.obtain();
        adc.writeInt(0x0123);
        // A Parcel holding 0x0123 is queued as the middleware's answer to the channel-value
        // command with argument 1. The reply for 21 carries it high byte first as 01 23, while 22,
        // with no answer queued, replies 00 00.
        station.device.middleware.put(EnumSystemCmd.CMD_PICTURE_GETLSADCCHANNELVALUE, new int[]{1}, adc);
        assertEquals(station.reply("ab 08 e2 21 01 23"), station.test("aa 06 e1 21"));
        assertEquals(station.reply("ab 08 e2 22 00 00"), station.send("aa 06 e1 22"));
        // e1 13 is answered with two identical frames in one reply.
        assertEquals(station.reply("ab 07 e2 13 00") + " " + station.reply("ab 07 e2 13 00"),
                station.send("aa 06 e1 13"));
    }

    @Test
    public void spdifOnAndOff() {
        assertEquals(ACK, station.test("aa 06 62 31"));
        // 31 enables and 30 disables, each read back through the audio get command.
        assertEquals(1, HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_AUDIO_GETSPDIFENABLE));
        assertEquals(ACK, station.send("aa 06 62 30"));
        assertEquals(0, HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_AUDIO_GETSPDIFENABLE));
    }

    private long micVolumeSets() {
        // Counts the log lines for one middleware set command, so a test can see exactly one more
        // after a given point.
        return ShadowLog.getLogsForTag("MiddlewareStandIn").stream().filter(l -> l.msg.contains("cmd 0xf132 set")).count();
    }

    @Test
    public void micRecordPlaysBackAfterThreeSecondsUntilStopped() throws Exception {
        // Recording starts on d0 01; running the device for 3200 ms passes the three-second point,
        // at which playback starts and one more of those set commands appears. Stopping twice is
        // acknowledged both times.
        assertEquals(ACK, station.test("aa 06 d0 01"));
        long micVolumeSets = micVolumeSets();
        station.device.run(3200);
        // the playback turns the mic speaker volume back down
        assertEquals(micVolumeSets + 1, micVolumeSets());
        assertEquals(ACK, station.send("aa 06 d0 00"));
        assertEquals(ACK, station.send("aa 06 d0 00"));
    }

    /** A microphone that another app holds: the recorder does not start. */
    @Implements(MediaRecorder.class)
    public static class BusyMicrophone extends ShadowMediaRecorder {
        @Implementation
        @Override
        protected void start() {
            throw new IllegalStateException("microphone busy");
        }
    }

    @Test
    @Config(shadows = BusyMicrophone.class)
    public void micRecordThatCannotStartIsAnsweredAsAnError() throws Exception {
        // The recorder's start throws, and the device answers with a command error instead of
        // failing; stopping afterwards is still acknowledged.
        assertEquals(CMD_ERROR, station.test("aa 06 d0 01"));
        station.device.run(3200);
        assertEquals(ACK, station.send("aa 06 d0 00"));
    }

    @Test
    public void wifiOnOffAndMac() {
        // da 00 turns Wi-Fi off and da 01 turns it on, as the shadowed WifiManager shows; da 02
        // replies with the same MAC that CusExImpl returns in the tvapi tests.
        assertEquals(ACK, station.test("aa 06 da 00"));
        assertFalse(app.getSystemService(android.net.wifi.WifiManager.class).isWifiEnabled());
        assertEquals(ACK, station.send("aa 06 da 01"));
        assertTrue(app.getSystemService(android.net.wifi.WifiManager.class).isWifiEnabled());
        assertEquals(station.reply("ab 0c f0 00 00 11 22 33 44 55"), station.send("aa 06 da 02"));
    }

    @Test
    public void wifiLevelBluetoothAnd4g() throws Exception {
        // The 31 query answers 00 until 97 30 is sent and the device has run for 50 ms, after
        // which it answers 01, so that change is not applied during the command itself.
        assertEquals(station.reply("ab 07 98 02 04"), station.test("aa 06 97 02"));
        assertEquals(station.reply("ab 07 98 31 00"), station.send("aa 06 97 31"));
        assertEquals(ACK, station.send("aa 06 97 30"));
        station.device.run(50);
        assertEquals(station.reply("ab 07 98 31 01"), station.send("aa 06 97 31"));
        assertEquals(ACK, station.send("aa 06 97 32"));
        assertEquals(station.reply("ab 07 98 33 00"), station.send("aa 06 97 33"));
    }

    @Test
    public void ethernetLinkAndOff() {
        // b0 00 reads the link as 01, and b0 01 clears the device's ethernet flag.
        assertEquals(station.reply("ab 07 b1 00 01"), station.test("aa 06 b0 00"));
        assertEquals(ACK, station.send("aa 06 b0 01"));
        assertFalse(station.device.ethernet.enabled);
    }

    @Test
    public void hdcpKeysWrittenFromUsbAndTheirNamesRead() {
        // The bytes after e7 01 name a key file, and the e7 00 read returns the same bytes; the ee
        // pair does the same for the other key.
        assertEquals(ACK, station.test("aa 10 e7 01 68 64 63 70 32 32 2e 6b 65 79"));
        assertEquals(station.reply("ab 10 e8 00 68 64 63 70 32 32 2e 6b 65 79"), station.send("aa 06 e7 00"));
        assertEquals(ACK, station.send("aa 10 ee 01 68 64 63 70 31 34 2e 6b 65 79"));
        assertEquals(station.reply("ab 10 ef 00 68 64 63 70 31 34 2e 6b 65 79"), station.send("aa 06 ee 00"));
        // the 2.2 key's name is not found in the 1.4 folder
        assertEquals(CMD_ERROR, station.send("aa 10 ee 01 68 64 63 70 32 32 2e 6b 65 79"));
    }

    @Test
    public void i2cCheckAdbAndLogcat() {
        // cf 04 01 is accepted and cf 04 03 refused; cf db 01 and 02 set adb on and off in global
        // settings, and cf db 03 shows up as a middleware set command.
        assertEquals(ACK, station.test("aa 07 cf 04 01"));
        assertEquals(CMD_ERROR, station.send("aa 07 cf 04 03"));
        assertEquals(ACK, station.send("aa 07 cf db 01"));
        assertEquals(1, Settings.Global.getInt(app.getContentResolver(), Settings.Global.ADB_ENABLED, -1));
        assertEquals(ACK, station.send("aa 07 cf db 02"));
        assertEquals(0, Settings.Global.getInt(app.getContentResolver(), Settings.Global.ADB_ENABLED, -1));
        assertEquals(ACK, station.send("aa 07 cf db 03"));
        assertTrue(middlewareLogged("cmd 0xf110 set"));
    }

    @Test
    public void otherCommandsAreCommandErrors() {
        // 42 and 15 are not handled, so both get the command error.
        assertEquals(CMD_ERROR, station.test("aa 06 42 00"));
        assertEquals(CMD_ERROR, station.send("aa 06 15 00"));
    }
}
