/*
 * Runs socat to open a linked pair of pseudo-terminals, hands the device-side path to the code
 * under test and keeps the other end as streams the test writes frames into and reads replies
 * from. hex and hexString turn space-separated hex text into bytes and back, so tests can write
 * frames as strings. read alternates between draining available bytes and letting StandInDevice
 * run for 20 ms, and close ends the streams and the socat process. socat must be on the path.
 */
package com.talrarex.xbhserialservice;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import standin.StandInDevice;

/**
 * A serial line made of a socat pseudo-terminal pair: the device opens one end, the test plays
 * the station at the other.
 */
public class Pty implements AutoCloseable {
    /**
     * Path of the device-side link, for the code under test to open as its serial line.
     */
    public final String device;
    private final Process mSocat;
    private final InputStream mIn;
    private final OutputStream mOut;

    public Pty(String name) throws IOException, InterruptedException {
        File dir = new File("target/pty").getAbsoluteFile();
        dir.mkdirs();
        File deviceEnd = new File(dir, name + ".device");
        File stationEnd = new File(dir, name + ".station");
        // Links left by an earlier run are removed so the wait below sees only links made by this
        // socat.
        deviceEnd.delete();
        stationEnd.delete();
        // raw,echo=0 passes bytes unaltered and sends nothing back to the writer; socat's own
        // output is discarded.
        mSocat = new ProcessBuilder("socat", "pty,raw,echo=0,link=" + deviceEnd, "pty,raw,echo=0,link=" + stationEnd)
                .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        // Polls up to 500 times at 10 ms, about 5 s, for both links; if they never appear, the
        // FileInputStream below throws FileNotFoundException.
        for (int i = 0; i < 500 && !(deviceEnd.exists() && stationEnd.exists()); i++) {
            Thread.sleep(10);
        }
        device = deviceEnd.getPath();
        // Both streams open the station link; only the path of the other end is given out.
        mIn = new FileInputStream(stationEnd);
        mOut = new FileOutputStream(stationEnd);
    }

    public static byte[] hex(String bytes) {
        String[] parts = bytes.trim().split("\\s+");
        byte[] data = new byte[parts.length];
        for (int i = 0; i < parts.length; i++) {
            // Each token is parsed in base 16, so "ab 05" gives two bytes, 0xab and 0x05; values
            // over 0x7f become negative bytes in the cast without losing bits.
            data[i] = (byte) Integer.parseInt(parts[i], 16);
        }
        return data;
    }

    public static String hexString(byte[] data) {
        StringBuilder text = new StringBuilder();
        for (byte b : data) {
            // b & 0xff undoes sign extension, so the byte 0xfe prints as "fe" rather than
            // "fffffffe".
            text.append(String.format("%02x ", b & 0xff));
        }
        return text.toString().trim();
    }

    public void write(String bytes) throws IOException {
        // The bytes are flushed at once so the device can see them before read starts running it.
        mOut.write(hex(bytes));
        mOut.flush();
    }

    /** What the station has read after the device ran until count bytes came, or 5 s passed. */
    public byte[] read(int count, StandInDevice device) throws IOException, InterruptedException {
        ByteArrayOutputStream got = new ByteArrayOutputStream();
        long end = System.currentTimeMillis() + 5000;
        // Stops as soon as count bytes are in or 5 s have passed, so a short result means a reply
        // that was missing or late.
        while (got.size() < count && System.currentTimeMillis() < end) {
            if (mIn.available() > 0) {
                // The buffer holds only the bytes still wanted, so any bytes beyond count stay in
                // the stream for the next read.
                byte[] buffer = new byte[count - got.size()];
                got.write(buffer, 0, mIn.read(buffer));
            } else {
                // With nothing to read, the device gets 20 ms of its own time to handle the frame
                // and write before the stream is checked again.
                device.run(20);
            }
        }
        return got.toByteArray();
    }

    @Override
    public void close() throws IOException {
        // Without close, socat keeps running and holding the links after the test ends.
        mIn.close();
        mOut.close();
        mSocat.destroy();
    }
}
