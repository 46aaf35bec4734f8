package com.talrarex.xbhserialservice;

import static com.talrarex.xbhserialservice.Pty.hex;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.os.SystemProperties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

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
    public void framesReadBeforeTheHandlerRunsKeepTheirOwnBytes() throws Exception {
        try (Pty line = new Pty("main")) {
            StandInDevice device = new StandInDevice().install(line.device).boot();
            line.write("aa 06 10 01 a7 ef");
            Thread.sleep(300);
            line.write("aa 06 a0 30 9f 90");
            Thread.sleep(300);
            assertArrayEquals(hex("ab 05 0a df 4e ab 05 0a df 4e ab 07 a1 30 0d d8 2e"), line.read(17, device));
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
        // the second external UART is a file that is no tty: it fails to open
        File notATty = new File("target/pty/ext1.file");
        notATty.createNewFile();
        paths[1] = notATty.getPath();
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
            // two answers read before the handler runs keep their own bytes
            ext[0].write("aa 07 cf 03 02 53 3c");
            Thread.sleep(300);
            ext[0].write("ab 06 10 01 d1 5b");
            Thread.sleep(300);
            assertArrayEquals(hex("ab 07 cf 03 02 f9 6d ab 06 10 01 d1 5b"), line.read(13, device));
            // NN = 3 selects the UART that fails to open: nothing goes out, the service goes on
            line.write("aa 07 cf 03 03 43 1d");
            device.run(300);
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
