package com.talrarex.xbhserialservice;

import com.talrarex.xbhserialservice.api.HisiSerialPortCmd;
import com.talrarex.xbhserialservice.serialport.SerialPortImpl;

import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import standin.StandInDevice;

/**
 * The station's side of single commands: a frame goes to HisiSerialPortCmd as SerialPortImpl's
 * handler hands it on, and the bytes answered on the line come back in hex. An OutputStream stands
 * in the line's place.
 */
public class Station {
    public final StandInDevice device;
    public final HisiSerialPortCmd cmd;

    public Station() throws IOException {
        device = new StandInDevice().install("");
        cmd = HisiSerialPortCmd.getHisiSerialPortCmd(RuntimeEnvironment.getApplication());
        cmd.doInit();
    }

    /** The bytes with their CRC appended, in hex. */
    public String frame(String bytes) {
        byte[] data = Pty.hex(bytes);
        int[] ints = new int[data.length];
        for (int i = 0; i < data.length; i++) {
            ints[i] = data[i] & 0xff;
        }
        int crc = cmd.CRCCalculate(ints, ints.length);
        return String.format("%s %02x %02x", bytes, crc >> 8, crc & 0xff);
    }

    /** The ack and the data frame that SendSuccessMessage writes. */
    public String reply(String bytes) {
        return "ab 05 0a df 4e " + frame(bytes);
    }

    /** Sends the bytes as they are and returns the answer. */
    public String sendRaw(String bytes) {
        byte[] data = Pty.hex(bytes);
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        if (cmd.getSerialPortCmdType(data.length, data, line) == SerialPortImpl.CMD_FATT_CONTROL) {
            cmd.doSerialPortCmd(data.length, data, line);
        }
        return Pty.hexString(line.toByteArray());
    }

    /** Sends the bytes with their CRC and returns the answer. */
    public String send(String bytes) {
        return sendRaw(frame(bytes));
    }

    /** Sends the command with auto-test mode on. */
    public String test(String bytes) {
        send("aa 06 10 01");
        return send(bytes);
    }
}
