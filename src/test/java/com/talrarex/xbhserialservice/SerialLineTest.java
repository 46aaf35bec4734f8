package com.talrarex.xbhserialservice;

import static com.talrarex.xbhserialservice.Pty.hex;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.os.SystemProperties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInDevice;

/** Jobs that use the serial line itself: the keypad test thread and the external UART loopback. */
@RunWith(RobolectricTestRunner.class)
public class SerialLineTest {

    @Test
    public void keypadTestReportsEachKeyChangeUntilStopped() throws Exception {
        try (Pty line = new Pty("main")) {
            StandInDevice device = new StandInDevice().install(line.device).boot();
            line.write("aa 06 10 01 a7 ef");
            line.read(5, device);
            line.write("aa 06 14 01 6b 2b");
            assertArrayEquals(hex("ab 05 0a df 4e"), line.read(5, device));
            SystemProperties.set("sys.keypad.keycode", "4");
            assertArrayEquals(hex("ab 06 77 04 13 43"), line.read(6, device));
            line.write("aa 06 14 00 7b 0a");
            assertArrayEquals(hex("ab 05 0a df 4e"), line.read(5, device));
            SystemProperties.set("sys.keypad.keycode", "5");
            assertEquals(0, line.read(1, device).length);
            device.service.destroy();
        }
    }

    @Test
    public void externalUartLoopbackIsAnsweredOnTheMainLine() throws Exception {
        Pty[] ext = new Pty[5];
        String[] paths = new String[5];
        for (int i = 0; i < ext.length; i++) {
            ext[i] = new Pty("ext" + i);
            paths[i] = ext[i].device;
        }
        try (Pty line = new Pty("main")) {
            StandInDevice device = new StandInDevice().install(line.device, paths).boot();
            line.write("aa 06 10 01 a7 ef");
            line.read(5, device);
            // NN = 2 goes out on the first external UART, which loops it back
            line.write("aa 07 cf 03 02 53 3c");
            byte[] sent = ext[0].read(7, device);
            assertArrayEquals(hex("aa 07 cf 03 02 53 3c"), sent);
            ext[0].write("aa 07 cf 03 02 53 3c");
            assertArrayEquals(hex("ab 07 cf 03 02 f9 6d"), line.read(7, device));
            // NN = 5 marks the USB UARTs; NN = 4 then opens both and loops back on the third
            line.write("aa 07 cf 03 05 23 db");
            ext[3].write(Pty.hexString(ext[3].read(7, device)));
            line.write("aa 07 cf 03 04 33 fa");
            ext[2].write(Pty.hexString(ext[2].read(7, device)));
            assertArrayEquals(hex("ab 07 cf 03 04 99 ab"), line.read(7, device));
            device.service.destroy();
        } finally {
            for (Pty pty : ext) {
                pty.close();
            }
        }
    }
}
