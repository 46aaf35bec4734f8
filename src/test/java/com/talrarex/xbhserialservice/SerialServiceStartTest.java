package com.talrarex.xbhserialservice;

import static com.talrarex.xbhserialservice.Pty.hex;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;

import standin.StandInDevice;

@RunWith(RobolectricTestRunner.class)
public class SerialServiceStartTest {

    @Test
    public void bootStartsTheServiceWhichAnswersFramesOnTheSerialLine() throws Exception {
        try (Pty line = new Pty("main")) {
            StandInDevice device = new StandInDevice().install(line.device).boot();
            assertTrue(device.ethernet.enabled);
            assertFalse(ShadowLog.getLogsForTag("MiddlewareStandIn").isEmpty());

            line.write("aa 06 10 01 a7 ef");
            assertArrayEquals(hex("ab 05 0a df 4e"), line.read(5, device));
            // The same frame with its last byte changed gets a different five-byte answer, ab 05
            // 0f 8f eb, in place of the ack ab 05 0a df 4e.
            line.write("aa 06 10 01 a7 ee");
            assertArrayEquals(hex("ab 05 0f 8f eb"), line.read(5, device));
            device.service.destroy();
        }
    }

    @Test
    public void serviceStartsWhenItsUartCannotBeOpened() throws Exception {
        // No Pty is made here, so the UART path names a file that does not exist; boot must still
        // start the service and enable Ethernet.
        StandInDevice device = new StandInDevice().install(new File("target/pty/missing").getPath()).boot();
        assertTrue(device.ethernet.enabled);
        device.service.destroy();
    }
}
