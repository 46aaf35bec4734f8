/*
 * Parses framed commands arriving on a serial port, checks their length and checksum, and turns
 * each one into calls on an ISerialApi backend, here a HisiApi. It writes a framed reply to the
 * given OutputStream. A frame starts with flag 0xaa or 0xab, then either a one-byte total length
 * or the marker 0xfe followed by a two-byte big-endian length, then a command byte, payload bytes,
 * and two checksum bytes that CRCCalculate computes over everything before them. doSerialPortCmd
 * validates and dispatches a frame, getSerialPortCmdType validates the same way but only
 * classifies it, and doKeyPadTest reports keypad changes. Replies go out through SendMessage or
 * SendSuccessMessage, which recompute and append the checksum, and a single instance is shared
 * through getHisiSerialPortCmd along with the static isUsbUart flag.
 */
package com.talrarex.xbhserialservice.api;

import android.content.Context;

import com.selnelor.android.tvapi.HitvManager;
import com.talrarex.xbhserialservice.serialport.ISerialPortCmd;
import com.talrarex.xbhserialservice.serialport.SerialPortImpl;
import com.talrarex.xbhserialservice.utils.LogHelper;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Locale;

public class HisiSerialPortCmd implements ISerialPortCmd {

    private static final String TAG = "HisiSerialPortCmd";

    private Context mContext;
    private ISerialApi mSerialApi;

    /**
     * Sixteen-entry lookup table indexed by a 4-bit value. CRCCalculate consults it twice per
     * input byte, once per nibble, so every index must stay in 0..15.
     */
    private static final int[] CRC_TABLE = {
            0x0000, 0x1021, 0x2042, 0x3063, 0x4084, 0x50a5, 0x60c6, 0x70e7,
            0x8108, 0x9129, 0xa14a, 0xb16b, 0xc18c, 0xd1ad, 0xe1ce, 0xf1ef
    };

    /**
     * Lazily created shared instance. The Context passed on the first getHisiSerialPortCmd call is
     * the one kept, and later callers get the same object whatever Context they pass.
     */
    private static HisiSerialPortCmd mHisiSerialPortCmd = null;

    /**
     * Static state for the 0xcf/0x03 command. Mode 5 or 6 sets it, and mode 4 is echoed only after
     * such a frame. Nothing in this class clears it, so once true it stays true for the process.
     */
    private static boolean isUsbUart = false;

    /**
     * Private so that instances come only from getHisiSerialPortCmd. Builds the HisiApi backend
     * that every command handler calls through mSerialApi.
     */
    private HisiSerialPortCmd(Context context) {
        mContext = context;
        mSerialApi = new HisiApi(context);
    }

    /**
     * Returns the shared instance, creating it with this Context only on the first call.
     */
    public static HisiSerialPortCmd getHisiSerialPortCmd(Context context) {
        if (null == mHisiSerialPortCmd) {
            mHisiSerialPortCmd = new HisiSerialPortCmd(context);
        }
        return mHisiSerialPortCmd;
    }

    /**
     * Forwards to the backend's init; doExit is the matching deinit.
     */
    @Override
    public void doInit() {
        mSerialApi.init();
    }

    /**
     * Validates one received frame, dispatches it on its command byte and writes the reply to os.
     * Returns true when the command succeeded or produced a data reply, and false on any
     * validation failure, when auto test is off, or when the handler's backend call failed. Frames
     * with flag 0xab return true after being echoed. Every invalid-frame path writes the
     * checksum-error reply before returning, while the auto-test gate returns without writing
     * anything.
     */
    @Override
    public boolean doSerialPortCmd(int size, byte[] data, OutputStream os) {
        // Each handler that succeeds sets this. Handlers that only send the command-error reply
        // leave it false, and that is what the method returns after the switch.
        boolean result = false;
        // Only the first size bytes are converted, each masked to 0..255. recvData.length
        // therefore equals size, and comparisons against values such as 0xaa work despite Java's
        // signed byte.
        int[] recvData = ConvertBytesToInts(data, size);
        // Six bytes is the smallest frame accepted here: flag, length, command, one payload byte
        // and two checksum bytes. A frame that is shorter, or that starts with anything other than
        // 0xaa or 0xab, gets the checksum-error reply.
        if ((size < 6) || ((recvData[0] != 0xaa) && (recvData[0] != 0xab))) {
            LogHelper.w(TAG, "recvData is less than 6 char or data is error.");
            SendCRCErrorMessage(os);
            return false;
        }
        // A new SerialCMD is built for each frame; nothing parsed is kept between calls.
        SerialCMD serialCmd = new SerialCMD();
        serialCmd.flag = recvData[0];
        // 0xfe in the length position selects the long form, whose total length is the next two
        // bytes, big-endian. Any other value is itself the total length.
        if (recvData[1] == 0xfe) {
            // For example, bytes 0x01 0x02 give 0x0102, a total length of 258.
            serialCmd.len = ((recvData[2] & 0xff) << 8) | (recvData[3] & 0xff);
            // The long form has seven bytes of overhead (flag, 0xfe, two length bytes, command,
            // two checksum bytes), so a shorter declared length cannot hold them. A declared
            // length larger than what was received would index past the buffer.
            if (serialCmd.len < 7 || recvData.length < serialCmd.len) {
                LogHelper.w(TAG, "recv data size error.");
                SendCRCErrorMessage(os);
                return false;
            }
            serialCmd.cmd = recvData[4];
            // The payload is everything between the command byte at index 4 and the two checksum
            // bytes. A length of exactly 7 gives an empty payload.
            serialCmd.data = new int[serialCmd.len - 7];
            for (int i = 0; i < (serialCmd.len - 7); i++) {
                serialCmd.data[i] = recvData[i + 5];
            }
        } else {
            // In the short form, for example, aa 06 14 01 c1 c2 has total length 6, command 0x14,
            // payload {0x01} and checksum bytes c1 c2.
            serialCmd.len = recvData[1];
            // The short form has five bytes of overhead (flag, length, command, two checksum
            // bytes). The declared length may be smaller than size, in which case the trailing
            // received bytes are ignored.
            if (serialCmd.len < 5 || recvData.length < serialCmd.len) {
                LogHelper.w(TAG, "recv data size error.");
                SendCRCErrorMessage(os);
                return false;
            }
            serialCmd.cmd = recvData[2];
            serialCmd.data = new int[serialCmd.len - 5];
            for (int i = 0; i < (serialCmd.len - 5); i++) {
                serialCmd.data[i] = recvData[i + 3];
            }
        }
        // The checksum sits in the last two bytes of the declared length, not of the received
        // buffer, so extra trailing bytes do not move it.
        serialCmd.crc1 = recvData[serialCmd.len - 2];
        serialCmd.crc2 = recvData[serialCmd.len - 1];

        // Covers the flag through the last payload byte, that is, every byte before the checksum.
        int crcValue = CRCCalculate(recvData, serialCmd.len - 2);
        // CRCCalculate keeps its value within 16 bits. Shifting right by 8 gives the high byte,
        // compared with the first checksum byte, and masking gives the low byte, compared with the
        // second.
        if ((crcValue >> 8) != serialCmd.crc1 || (crcValue & 0xff) != serialCmd.crc2) {
            LogHelper.w(TAG, "crcValue error: " + getHexString(crcValue));
            SendCRCErrorMessage(os);
            return false;
        }
        // Until auto test is switched on, only command 0x10, which switches it, is processed.
        // Everything else is dropped without a reply.
        if (!mSerialApi.getAutoTestStatus() && serialCmd.cmd != 0x10) {
            LogHelper.d(TAG, "Auto test is not ready.");
            return false;
        }
        // 0xab frames are echoed back unchanged
        if (recvData[0] == 0xab) {
            try {
                // Writes the raw received bytes, not the parsed frame, so any bytes past the
                // declared length go back too. A write failure is only printed, and the method
                // still returns true.
                os.write(data, 0, size);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return true;
        }
        // Most handlers read serialCmd.data[0] as a subcommand. They answer through
        // SendResultMessage for plain success or failure, SendSuccessMessage for frames carrying
        // data, or SendCMDErrorMessage for subcommands they do not recognise.
        switch (serialCmd.cmd) {
            case 0x14: {
                // Subcodes 0x00 and 0x01 switch the keypad test off and on; 0x30 and 0x31 switch
                // the IR test off and on.
                if (serialCmd.data[0] == 0x00) {
                    result = mSerialApi.setKeypadTestOnOff(false);
                    // The keypad test flag is also set on SerialPortImpl's own instance, whether
                    // or not the backend call succeeded.
                    SerialPortImpl.getSerialPortImpl().setKeyPadTest(false);
                    SendResultMessage(os, result);
                } else if (serialCmd.data[0] == 0x01) {
                    result = mSerialApi.setKeypadTestOnOff(true);
                    SerialPortImpl.getSerialPortImpl().setKeyPadTest(true);
                    SendResultMessage(os, result);
                } else if (serialCmd.data[0] == 0x30) {
                    result = mSerialApi.setIrTestOnOff(false);
                    SendResultMessage(os, result);
                } else if (serialCmd.data[0] == 0x31) {
                    result = mSerialApi.setIrTestOnOff(true);
                    SendResultMessage(os, result);
                } else {
                    SendCMDErrorMessage(os);
                }
                break;
            }
            case 0x76:      // Keypad / Ir Key Test
            {
                // Subcode 0x00 reports the last keypad key, and 0x30 the last IR key.
                if (serialCmd.data[0] == 0x00) {
                    // The return value is ignored; the reply depends only on the key code read
                    // next.
                    mSerialApi.getKeypadTestStatus();
                    int keypadKeyCode = mSerialApi.getKeypadKeyCode();
                    // Only codes 0 through 9 are reported. The code goes out as the fourth byte of
                    // a six-byte frame: four bytes plus the checksum.
                    if (keypadKeyCode < 0 || keypadKeyCode > 9) {
                        SendCMDErrorMessage(os);
                    } else {
                        byte sData[] = {(byte) 0xab, 0x6, 0x77, (byte) keypadKeyCode};
                        SendSuccessMessage(os, sData);
                        result = true;
                    }
                    LogHelper.d(TAG, "keypadKeyCode: " + keypadKeyCode);
                } else if (serialCmd.data[0] == 0x30) {
                    mSerialApi.getIrTestStatus();
                    int irKeyCode = mSerialApi.getIrKeyCode();
                    // Each recognised IR key constant is answered with its own fixed code byte
                    // after subcode 0x30, in a seven-byte frame. Any other key code gets the
                    // command-error reply and leaves result false.
                    switch (irKeyCode) {
                        case HisiApi.KEY_MENU:
                            SendSuccessMessage(os, new byte[]{(byte) 0xab, 0x07, 0x77, 0x30, (byte) 0x8b});
                            result = true;
                            break;
                        case HisiApi.KEY_VOLUMEUP:
                            SendSuccessMessage(os, new byte[]{(byte) 0xab, 0x07, 0x77, 0x30, 0x73});
                            result = true;
                            break;
                        case HisiApi.KEY_VOLUMEDOWN:
                            SendSuccessMessage(os, new byte[]{(byte) 0xab, 0x07, 0x77, 0x30, 0x72});
                            result = true;
                            break;
                        case HisiApi.KEY_ENTER:
                            SendSuccessMessage(os, new byte[]{(byte) 0xab, 0x07, 0x77, 0x30, 0x1c});
                            result = true;
                            break;
                        case HisiApi.KEY_POWER:
                            SendSuccessMessage(os, new byte[]{(byte) 0xab, 0x07, 0x77, 0x30, 0x74});
                            result = true;
                            break;
                        case HisiApi.KEY_CHANNELDOWN:
                            SendSuccessMessage(os, new byte[]{(byte) 0xab, 0x07, 0x77, 0x30, (byte) 0x93});
                            result = true;
                            break;
                        case HisiApi.KEY_CHANNELUP:
                            SendSuccessMessage(os, new byte[]{(byte) 0xab, 0x07, 0x77, 0x30, (byte) 0x92});
                            result = true;
                            break;
                        default:
                            SendCMDErrorMessage(os);
                            break;
                    }
                    LogHelper.d(TAG, "irKeyCode: " + irKeyCode);
                } else {
                    SendCMDErrorMessage(os);
                }
                break;
            }
            // The one command accepted while auto test is off. 0x01 enables and 0x00 disables auto
            // test, after which the gate earlier in this method admits or drops the other
            // commands.
            case 0x10: {
                if (serialCmd.data[0] == 0x01) {
                    result = mSerialApi.setAutoTestStatus(true);
                    SendResultMessage(os, result);
                } else if (serialCmd.data[0] == 0x00) {
                    result = mSerialApi.setAutoTestStatus(false);
                    SendResultMessage(os, result);
                } else {
                    SendCMDErrorMessage(os);
                }
                break;
            }
            // 0x00 turns aging mode off and 0x01 turns it on.
            case 0x13: {
                if (serialCmd.data[0] == 0x00) {
                    result = mSerialApi.setAgingMode(false);
                    SendResultMessage(os, result);
                } else if (serialCmd.data[0] == 0x01) {
                    result = mSerialApi.setAgingMode(true);
                    SendResultMessage(os, result);
                } else {
                    SendCMDErrorMessage(os);
                }
                break;
            }
            // Only subcode 0x00 triggers the factory restore.
            case 0x19: {
                if (serialCmd.data[0] == 0x00) {
                    result = mSerialApi.restoreFactory();
                    SendResultMessage(os, result);
                } else {
                    SendCMDErrorMessage(os);
                }
                break;
            }
            // Answers with 0x01 when the backend reports ready and 0x00 otherwise. result holds
            // the readiness check itself, so a not-ready reply still makes the method return
            // false.
            case 0x1c: {
                if (serialCmd.data[0] == 0x30) {
                    result = mSerialApi.checkAutoTestReady();
                    if (result) {
                        SendSuccessMessage(os, new byte[]{(byte) 0xab, 0x07, 0x1d, 0x30, 0x01});
                    } else {
                        SendSuccessMessage(os, new byte[]{(byte) 0xab, 0x07, 0x1d, 0x30, 0x00});
                        // After a not-ready reply, the source is also switched to HDMI1.
                        mSerialApi.setCurSource(HisiApi.FATT_SOURCE_HDMI1);
                    }
                } else {
                    SendCMDErrorMessage(os);
                }
                break;
            }
            // Command 0x15 is accepted but always answered with the command-error reply, like 0x1e
            // and 0x20 below.
            case 0x15: {
                SendCMDErrorMessage(os);
                break;
            }
            case 0x17: {
                // Subcodes 0x30, 0x31 and 0x32 are answered with the command-error reply; only
                // 0x40 is served.
                if (serialCmd.data[0] == 0x30) {
                    SendCMDErrorMessage(os);
                } else if (serialCmd.data[0] == 0x31) {
                    SendCMDErrorMessage(os);
                } else if (serialCmd.data[0] == 0x32) {
                    SendCMDErrorMessage(os);
                } else if (serialCmd.data[0] == 0x40) {
                    // The count goes out as a single byte, so only its low 8 bits are sent.
                    int usbCount = mSerialApi.getUsbDeviceCount();
                    SendSuccessMessage(os, new byte[]{(byte) 0xab, 0x07, 0x18, 0x40, (byte) usbCount});
                    result = true;
                } else {
                    SendCMDErrorMessage(os);
                }
                break;
            }
            case 0x1e: {
                SendCMDErrorMessage(os);
                break;
            }
            case 0x20: {
                SendCMDErrorMessage(os);
                break;
            }
            case 0x22: {
                // 0x22 selects ATV (0x00) or CVBS (0x01). Commands 0x23, 0x24 and 0x26 below each
                // accept only subcode 0x01 and select a single source.
                if (serialCmd.data[0] == 0x00) {
                    result = mSerialApi.setCurSource(HisiApi.FATT_SOURCE_ATV);
                    SendResultMessage(os, result);
                } else if (serialCmd.data[0] == 0x01) {
                    result = mSerialApi.setCurSource(HisiApi.FATT_SOURCE_CVBS);
                    SendResultMessage(os, result);
                } else {
                    SendCMDErrorMessage(os);
                }
                break;
            }
            case 0x23: {
                if (serialCmd.data[0] == 0x01) {
                    result = mSerialApi.setCurSource(HisiApi.FATT_SOURCE_YPBPR);
                    SendResultMessage(os, result);
                } else {
                    SendCMDErrorMessage(os);
                }
                break;
            }
            case 0x24: {
                if (serialCmd.data[0] == 0x01) {
                    result = mSerialApi.setCurSource(HisiApi.FATT_SOURCE_VGA);
                    SendResultMessage(os, result);
                } else {
                    SendCMDErrorMessage(os);
                }
                break;
            }
            case 0x26: {
                if (serialCmd.data[0] == 0x01) {
                    result = mSerialApi.setCurSource(HisiApi.FATT_SOURCE_MEDIA);
                    SendResultMessage(os, result);
                } else {
                    SendCMDErrorMessage(os);
                }
                break;
            }
            case 0x25: {
                // Subcodes 0x01 to 0x07 pick a source, while 0x20 and 0x21 reuse this command to
                // turn the LED status off and on.
                if (serialCmd.data[0] == 0x01) {
                    result = mSerialApi.setCurSource(HisiApi.FATT_SOURCE_HDMI1);
                    SendResultMessage(os, result);
                } else if (serialCmd.data[0] == 0x02) {
                    result = mSerialApi.setCurSource(HisiApi.FATT_SOURCE_HDMI2);
                    SendResultMessage(os, result);
                } else if (serialCmd.data[0] == 0x03) {
                    result = mSerialApi.setCurSource(HisiApi.FATT_SOURCE_HDMI3);
                    SendResultMessage(os, result);
                } else if (serialCmd.data[0] == 0x04) {
                    result = mSerialApi.setCurSource(HisiApi.FATT_SOURCE_HDMI4);
                    SendResultMessage(os, result);
                } else if (serialCmd.data[0] == 0x05) {
                    result = mSerialApi.setCurSource(HisiApi.FATT_SOURCE_FRONT);
                    SendResultMessage(os, result);
                } else if (serialCmd.data[0] == 0x06) {
                    result = mSerialApi.setCurSource(HisiApi.FATT_SOURCE_OPS);
                    SendResultMessage(os, result);
                } else if (serialCmd.data[0] == 0x07) {
                    result = mSerialApi.setCurSource(HisiApi.FATT_SOURCE_DP);
                    SendResultMessage(os, result);
                } else if (serialCmd.data[0] == 0x20) {
                    result = mSerialApi.setLedStatus(false);
                    SendResultMessage(os, result);
                } else if (serialCmd.data[0] == 0x21) {
                    result = mSerialApi.setLedStatus(true);
                    SendResultMessage(os, result);
                } else {
                    SendCMDErrorMessage(os);
                }
                break;
            }
            case 0x57: {
                // Replies with the software version string after subcode 0x30.
                if (serialCmd.data[0] == 0x30) {
                    // getBytes uses the platform default charset, so the byte count, not the
                    // character count, sets the frame length.
                    byte[] tmpBytes = mSerialApi.getSwVersion().getBytes();
                    // Four header bytes plus the string. The length byte adds the two checksum
                    // bytes that SendSuccessMessage appends: a 10-byte version gives an array of
                    // 14 and a declared length of 16.
                    byte sData[] = new byte[tmpBytes.length + 4];
                    sData[0] = (byte) 0xab;
                    sData[1] = (byte) (tmpBytes.length + 6);
                    sData[2] = 0x58;
                    sData[3] = 0x30;
                    for (int i = 0; i < tmpBytes.length; i++) {
                        sData[i + 4] = tmpBytes[i];
                    }
                    result = true;
                    SendSuccessMessage(os, sData);
                } else {
                    SendCMDErrorMessage(os);
                }
                break;
            }
            case 0xa0: {
                // Reports the current source in a seven-byte frame. Every branch, including
                // default, sends the same frame with the source's low byte, so any value the
                // backend returns is reported and result becomes true.
                if (serialCmd.data[0] == 0x30) {
                    int source = mSerialApi.getCurSource();
                    switch (source) {
                        case HisiApi.FATT_SOURCE_DTMB:
                            SendSuccessMessage(os, new byte[]{(byte) 0xab, 0x07, (byte) 0xa1, 0x30, (byte) source});
                            result = true;
                            break;
                        case HisiApi.FATT_SOURCE_ATV:
                            SendSuccessMessage(os, new byte[]{(byte) 0xab, 0x07, (byte) 0xa1, 0x30, (byte) source});
                            result = true;
                            break;
                        case HisiApi.FATT_SOURCE_CVBS:
                            SendSuccessMessage(os, new byte[]{(byte) 0xab, 0x07, (byte) 0xa1, 0x30, (byte) source});
                            result = true;
                            break;
                        case HisiApi.FATT_SOURCE_YPBPR:
                            SendSuccessMessage(os, new byte[]{(byte) 0xab, 0x07, (byte) 0xa1, 0x30, (byte) source});
                            result = true;
                            break;
                        case HisiApi.FATT_SOURCE_HDMI1:
                            SendSuccessMessage(os, new byte[]{(byte) 0xab, 0x07, (byte) 0xa1, 0x30, (byte) source});
                            result = true;
                            break;
                        case HisiApi.FATT_SOURCE_HDMI2:
                            SendSuccessMessage(os, new byte[]{(byte) 0xab, 0x07, (byte) 0xa1, 0x30, (byte) source});
                            result = true;
                            break;
                        case HisiApi.FATT_SOURCE_HDMI3:
                            SendSuccessMessage(os, new byte[]{(byte) 0xab, 0x07, (byte) 0xa1, 0x30, (byte) source});
                            result = true;
                            break;
                        case HisiApi.FATT_SOURCE_VGA:
                            SendSuccessMessage(os, new byte[]{(byte) 0xab, 0x07, (byte) 0xa1, 0x30, (byte) source});
                            result = true;
                            break;
                        default:
                            SendSuccessMessage(os, new byte[]{(byte) 0xab, 0x07, (byte) 0xa1, 0x30, (byte) source});
                            result = true;
                            break;
                    }
                } else {
                    SendCMDErrorMessage(os);
                }
                break;
            }
            case 0xca: {
                // Subcode 0x30 applies the panel setting.
                if (serialCmd.data[0] == 0x30) {
                    result = mSerialApi.setPanelSetting();
                    SendResultMessage(os, result);
                } else {
                    SendCMDErrorMessage(os);
                }
                break;
            }
            case 0xb3: {    // set ethernet MAC address
                // Needs six payload bytes, one per MAC octet; a shorter payload gets the
                // command-error reply.
                if (serialCmd.data.length < 6) {
                    SendCMDErrorMessage(os);
                    break;
                }

                // Packs the six bytes into a long, first byte most significant, and renders it as
                // lower-case hex. Long.toHexString drops leading zeros, so the string can be
                // shorter than 12 characters.
                byte[] tmp = Long.toHexString(
                        ((long) (serialCmd.data[0] & 0xff) << 40) +
                                ((long) (serialCmd.data[1] & 0xff) << 32) +
                                ((long) (serialCmd.data[2] & 0xff) << 24) +
                                ((long) (serialCmd.data[3] & 0xff) << 16) +
                                ((long) (serialCmd.data[4] & 0xff) << 8) +
                                ((long) (serialCmd.data[5] & 0xff))).getBytes();

                // Right-aligns the hex string in 12 bytes and fills the front with ASCII '0'
                // (0x30). For example, payload 00 1a 2b 3c 4d 5e gives "1a2b3c4d5e" (10
                // characters), which becomes "001a2b3c4d5e".
                byte[] tmpByte2 = new byte[12];
                if (tmp.length < 12) {
                    for (int i = 0; i < 12 - tmp.length; i++) {
                        tmpByte2[i] = 0x30;
                    }
                }
                for (int i = 0; i < tmp.length; i++) {
                    tmpByte2[12 - tmp.length + i] = tmp[i];
                }

                // Inserts ':' (0x3a) after every two hex digits, turning the example into the
                // 17-character "00:1a:2b:3c:4d:5e".
                byte[] tmpByte3 = {tmpByte2[0], tmpByte2[1], 0x3a, tmpByte2[2], tmpByte2[3], 0x3a,
                        tmpByte2[4], tmpByte2[5], 0x3a, tmpByte2[6], tmpByte2[7], 0x3a,
                        tmpByte2[8], tmpByte2[9], 0x3a, tmpByte2[10], tmpByte2[11]};

                result = mSerialApi.setMacAddress(new String(tmpByte3));
                SendResultMessage(os, result);
                break;
            }
            case 0xcd: {    // GPIO control
                // Each line uses a pair of subcodes, on then off. Subcodes 0 to 15 cover AD0 to
                // AD7; numbering then resumes at 17, so AD8 is 17/18, up to SEL7 at 47/48. Subcode
                // 16 and anything above 48 fall to default, which sends the command-error reply
                // through SendResultMessage.
                switch (serialCmd.data[0]) {
                    case 0:
                        result = mSerialApi.setGpioStatus(HisiApi.GPIO_AD0, true);
                        break;
                    case 1:
                        result = mSerialApi.setGpioStatus(HisiApi.GPIO_AD0, false);
                        break;
                    case 2:
                        result = mSerialApi.setGpioStatus(HisiApi.GPIO_AD1, true);
                        break;
                    case 3:
                        result = mSerialApi.setGpioStatus(HisiApi.GPIO_AD1, false);
                        break;
                    case 4:
                        result = mSerialApi.setGpioStatus(HisiApi.GPIO_AD2, true);
                        break;
                    case 5:
                        result = mSerialApi.setGpioStatus(HisiApi.GPIO_AD2, false);
                        break;
                    case 6:
                        result = mSerialApi.setGpioStatus(HisiApi.GPIO_AD3, true);
                        break;
                    case 7:
                        result = mSerialApi.setGpioStatus(HisiApi.GPIO_AD3, false);
                        break;
                    case 8:
                        result = mSerialApi.setGpioStatus(HisiApi.GPIO_AD4, true);
                        break;
                    case 9:
                        result = mSerialApi.setGpioStatus(HisiApi.GPIO_AD4, false);
                        break;
                    case 10:
                        result = mSerialApi.setGpioStatus(HisiApi.GPIO_AD5, true);
                        break;
                    case 11:
                        result = mSerialApi.setGpioStatus(HisiApi.GPIO_AD5, false);
                        break;
                    case 12:
                        result = mSerialApi.setGpioStatus(HisiApi.GPIO_AD6, true);
                        break;
                    case 13:
                        result = mSerialApi.setGpioStatus(HisiApi.GPIO_AD6, false);
                        break;
                    case 14:
                        result = mSerialApi.setGpioStatus(HisiApi.GPIO_AD7, true);
                        break;
                    case 15:
                        result = mSerialApi.setGpioStatus(HisiApi.GPIO_AD7, false);
                        break;
                    case 17:
                        result = mSerialApi.setGpioStatus(HisiApi.GPIO_AD8, true);
                        break;
                    case 18:
                        result = mSerialApi.setGpioStatus(HisiApi.GPIO_AD8, false);
                        break;
                    case 19:
                        result = mSerialApi.setGpioStatus(HisiApi.GPIO_AD9, true);
                        break;
                    case 20:
                        result = mSerialApi.setGpioStatus(HisiApi.GPIO_AD9, false);
                        break;
                    case 21:
                        result = mSerialApi.setGpioStatus(HisiApi.GPIO_AD10, true);
                        break;
                    case 22:
                        result = mSerialApi.setGpioStatus(HisiApi.GPIO_AD10, false);
                        break;
                    case 23:
                        result = mSerialApi.setGpioStatus(HisiApi.GPIO_AD11, true);
                        break;
                    case 24:
                        result = mSerialApi.setGpioStatus(HisiApi.GPIO_AD11, false);
                        break;
                    case 25:
                        result = mSerialApi.setGpioStatus(HisiApi.GPIO_AD12, true);
                        break;
                    case 26:
                        result = mSerialApi.setGpioStatus(HisiApi.GPIO_AD12, false);
                        break;
                    case 27:
                        result = mSerialApi.setGpioStatus(HisiApi.GPIO_AD13, true);
                        break;
                    case 28:
                        result = mSerialApi.setGpioStatus(HisiApi.GPIO_AD13, false);
                        break;
                    case 29:
                        result = mSerialApi.setGpioStatus(HisiApi.GPIO_AD14, true);
                        break;
                    case 30:
                        result = mSerialApi.setGpioStatus(HisiApi.GPIO_AD14, false);
                        break;
                    case 31:
                        result = mSerialApi.setGpioStatus(HisiApi.GPIO_AD15, true);
                        break;
                    case 32:
                        result = mSerialApi.setGpioStatus(HisiApi.GPIO_AD15, false);
                        break;
                    case 33:
                        result = mSerialApi.setGpioStatus(HisiApi.GPIO_SEL0, true);
                        break;
                    case 34:
                        result = mSerialApi.setGpioStatus(HisiApi.GPIO_SEL0, false);
                        break;
                    case 35:
                        result = mSerialApi.setGpioStatus(HisiApi.GPIO_SEL1, true);
                        break;
                    case 36:
                        result = mSerialApi.setGpioStatus(HisiApi.GPIO_SEL1, false);
                        break;
                    case 37:
                        result = mSerialApi.setGpioStatus(HisiApi.GPIO_SEL2, true);
                        break;
                    case 38:
                        result = mSerialApi.setGpioStatus(HisiApi.GPIO_SEL2, false);
                        break;
                    case 39:
                        result = mSerialApi.setGpioStatus(HisiApi.GPIO_SEL3, true);
                        break;
                    case 40:
                        result = mSerialApi.setGpioStatus(HisiApi.GPIO_SEL3, false);
                        break;
                    case 41:
                        result = mSerialApi.setGpioStatus(HisiApi.GPIO_SEL4, true);
                        break;
                    case 42:
                        result = mSerialApi.setGpioStatus(HisiApi.GPIO_SEL4, false);
                        break;
                    case 43:
                        result = mSerialApi.setGpioStatus(HisiApi.GPIO_SEL5, true);
                        break;
                    case 44:
                        result = mSerialApi.setGpioStatus(HisiApi.GPIO_SEL5, false);
                        break;
                    case 45:
                        result = mSerialApi.setGpioStatus(HisiApi.GPIO_SEL6, true);
                        break;
                    case 46:
                        result = mSerialApi.setGpioStatus(HisiApi.GPIO_SEL6, false);
                        break;
                    case 47:
                        result = mSerialApi.setGpioStatus(HisiApi.GPIO_SEL7, true);
                        break;
                    case 48:
                        result = mSerialApi.setGpioStatus(HisiApi.GPIO_SEL7, false);
                        break;
                    default:
                        result = false;
                        break;
                }

                SendResultMessage(os, result);
                break;
            }
            case 0xce: {    // IO control
                // 0x08 and 0x09 set the OPS_PB_DET line on and off, 0x0c and 0x0d do the same for
                // the OPS_PWR line, and 0x10 queries the RTC status.
                if (serialCmd.data[0] == 0x08) {
                    result = mSerialApi.setGpioStatus(HisiApi.OPS_PB_DET, true);
                    SendResultMessage(os, result);
                } else if (serialCmd.data[0] == 0x09) {
                    result = mSerialApi.setGpioStatus(HisiApi.OPS_PB_DET, false);
                    SendResultMessage(os, result);
                } else if (serialCmd.data[0] == 0x0c) {
                    result = mSerialApi.setGpioStatus(HisiApi.OPS_PWR, true);
                    SendResultMessage(os, result);
                } else if (serialCmd.data[0] == 0x0d) {
                    result = mSerialApi.setGpioStatus(HisiApi.OPS_PWR, false);
                    SendResultMessage(os, result);
                } else if (serialCmd.data[0] == 0x10) {
                    // result takes the RTC status. The reply frame is sent either way, but the
                    // method returns false when the status is false.
                    result = mSerialApi.getRtcStatus();
                    if (result) {
                        SendSuccessMessage(os, new byte[]{(byte) 0xab, 0x07, (byte) 0xcf, 0x10, 0x01});
                    } else {
                        SendSuccessMessage(os, new byte[]{(byte) 0xab, 0x07, (byte) 0xcf, 0x10, 0x00});
                    }
                } else {
                    SendCMDErrorMessage(os);
                }
                break;
            }
            case 0xe1: {    // 模拟按键
                // Subcodes 33 and 34 read ADC channels 1 and 3, and 19 reads the two presence GPIO
                // inputs.
                if (serialCmd.data[0] == 33) {
                    int value = mSerialApi.getAdcValue(1);
                    // The value is sent high byte first, then low byte, in an eight-byte frame, so
                    // only its low 16 bits reach the host: 0x0312 goes out as 0x03 0x12.
                    SendSuccessMessage(os, new byte[]{(byte) 0xab, 0x08, (byte) 0xe2, 0x21, (byte) (value >> 8), (byte) value});
                } else if (serialCmd.data[0] == 34) {
                    int value = mSerialApi.getAdcValue(3);
                    SendSuccessMessage(os, new byte[]{(byte) 0xab, 0x08, (byte) 0xe2, 0x22, (byte) (value >> 8), (byte) value});
                } else if (serialCmd.data[0] == 19) {
                    // Two separate seven-byte frames are written, one per presence input, both
                    // with subcode 0x13. The host receives them in the order PRESENCE_1, then
                    // PRESENCE_2.
                    int value = mSerialApi.getGpioStatus(HisiApi.PRESENCE_1);
                    SendSuccessMessage(os, new byte[]{(byte) 0xab, 0x07, (byte) 0xe2, 0x13, (byte) value});
                    value = mSerialApi.getGpioStatus(HisiApi.PRESENCE_2);
                    SendSuccessMessage(os, new byte[]{(byte) 0xab, 0x07, (byte) 0xe2, 0x13, (byte) value});
                } else {
                    SendCMDErrorMessage(os);
                }
                break;
            }
            case 0xbe: {    // ethernet MAC / serial number
                if (serialCmd.data[0] == 0x00) {
                    // Expects the MAC as 17 characters in the form xx:xx:xx:xx:xx:xx. The copy
                    // below skips the separator positions 2, 5, 8, 11 and 14.
                    byte[] tmpByte = mSerialApi.getMacAddress().getBytes();
                    byte[] sendByte = new byte[tmpByte.length + 4];
                    sendByte[0] = (byte) 0xab;
                    // With a declared length of 12, SendSuccessMessage uses only the first ten
                    // bytes of sendByte (header plus six MAC bytes) and adds the checksum; the
                    // rest of the array is not read.
                    sendByte[1] = 0xc;
                    sendByte[2] = (byte) 0xbf;
                    sendByte[3] = 0x0;

                    byte[] tmpByte2 = new byte[12];
                    tmpByte2[0] = tmpByte[0];
                    tmpByte2[1] = tmpByte[1];
                    tmpByte2[2] = tmpByte[3];
                    tmpByte2[3] = tmpByte[4];
                    tmpByte2[4] = tmpByte[6];
                    tmpByte2[5] = tmpByte[7];
                    tmpByte2[6] = tmpByte[9];
                    tmpByte2[7] = tmpByte[10];
                    tmpByte2[8] = tmpByte[12];
                    tmpByte2[9] = tmpByte[13];
                    tmpByte2[10] = tmpByte[15];
                    tmpByte2[11] = tmpByte[16];
                    // Parses the 12 hex digits into a long, so "00:1a:2b:3c:4d:5e" becomes
                    // 0x001a2b3c4d5e. The six shifts below emit it most significant byte first.
                    long tmpMac = Long.parseLong(new String(tmpByte2), 16);
                    sendByte[4] = (byte) ((tmpMac >> 40) & 0xff);
                    sendByte[5] = (byte) ((tmpMac >> 32) & 0xff);
                    sendByte[6] = (byte) ((tmpMac >> 24) & 0xff);
                    sendByte[7] = (byte) ((tmpMac >> 16) & 0xff);
                    sendByte[8] = (byte) ((tmpMac >> 8) & 0xff);
                    sendByte[9] = (byte) (tmpMac & 0xff);
                    result = true;
                    SendSuccessMessage(os, sendByte);
                } else if (serialCmd.data[0] == 0x30) {
                    // The serial number goes out as raw string bytes after subcode 0x03, with the
                    // length byte counting the two checksum bytes, as in the version reply.
                    byte[] tmpByte = mSerialApi.getSerialNumber().getBytes();
                    byte[] sendByte = new byte[tmpByte.length + 4];
                    sendByte[0] = (byte) 0xab;
                    sendByte[1] = (byte) (tmpByte.length + 6);
                    sendByte[2] = (byte) 0xbf;
                    sendByte[3] = 0x03;
                    for (int i = 0; i < tmpByte.length; i++) {
                        sendByte[i + 4] = tmpByte[i];
                    }
                    result = true;
                    SendSuccessMessage(os, sendByte);
                } else if (serialCmd.data[0] == 0x31) {
                    // Subcode 0x31 sets the serial number from every payload byte after the
                    // subcode, decoded with the platform default charset.
                    byte[] tmpByte = new byte[serialCmd.data.length - 1];
                    for (int i = 0; i < tmpByte.length; i++) {
                        tmpByte[i] = (byte) serialCmd.data[i + 1];
                    }
                    result = mSerialApi.setSerialNumber(new String(tmpByte));
                    SendResultMessage(os, result);
                } else {
                    SendCMDErrorMessage(os);
                }
                break;
            }
            case 0x62: {     // SPDIF开关

                // 0x30 turns SPDIF off and 0x31 turns it on.
                if (serialCmd.data[0] == 0x30) {
                    result = mSerialApi.setSpdifOnOff(false);
                    SendResultMessage(os, result);
                }
                else if (serialCmd.data[0] == 0x31) {
                    result = mSerialApi.setSpdifOnOff(true);
                    SendResultMessage(os, result);
                }
                else {
                    SendCMDErrorMessage(os);
                }
                break;
            }
            case 0x7a: {
                if (serialCmd.data[0] == 0x00) {
                    int time = mSerialApi.getAgingTime();
                    // Sends the remainder of dividing by 60 first and the quotient second, each
                    // cast to one byte: a value of 125 goes out as 0x05, then 0x02. It uses
                    // SendMessage, so unlike most data replies it has no fixed success prefix.
                    byte sData[] = {(byte) 0xab, 0x07, 0x7b, (byte) (time % 60), (byte) (time / 60)};
                    SendMessage(os, sData);
                    result = true;
                } else {
                    SendCMDErrorMessage(os);
                }
                break;
            }
            case 0xd0: {                    // Mic record
                if (serialCmd.data[0] == 0x01) {
                    // Calls the backend only when the recording state differs from the requested
                    // one. If the state already matches, success is reported without a call.
                    if (mSerialApi.getMicRecordStatus()) {
                        result = true;
                    } else {
                        result = mSerialApi.setMicRecordStatus(true);
                    }
                    SendResultMessage(os, result);
                } else if (serialCmd.data[0] == 0x00) {
                    if (mSerialApi.getMicRecordStatus()) {
                        result = mSerialApi.setMicRecordStatus(false);
                    } else {
                        result = true;
                    }
                    SendResultMessage(os, result);
                } else {
                    SendCMDErrorMessage(os);
                }
                break;
            }
            case 0xda: {                    // Wifi
                if (serialCmd.data[0] == 0x00) {       // wifi off
                    result = mSerialApi.setWifiOnOff(false);
                    SendResultMessage(os, result);
                } else if (serialCmd.data[0] == 0x01) {    // wifi on
                    result = mSerialApi.setWifiOnOff(true);
                    SendResultMessage(os, result);
                } else if (serialCmd.data[0] == 0x02) {
                    // Same MAC reformatting as the 0xbe/0x00 branch, expecting 17 characters with
                    // separators. The reply uses command 0xf0, and the MAC is also logged as hex.
                    byte[] tmpByte = mSerialApi.getWifiMacAddress().getBytes();
                    byte[] sendByte = new byte[tmpByte.length + 4];
                    sendByte[0] = (byte) 0xab;
                    sendByte[1] = 0xc;
                    sendByte[2] = (byte) 0xf0;
                    sendByte[3] = 0x0;

                    byte[] tmpByte2 = new byte[12];
                    tmpByte2[0] = tmpByte[0];
                    tmpByte2[1] = tmpByte[1];
                    tmpByte2[2] = tmpByte[3];
                    tmpByte2[3] = tmpByte[4];
                    tmpByte2[4] = tmpByte[6];
                    tmpByte2[5] = tmpByte[7];
                    tmpByte2[6] = tmpByte[9];
                    tmpByte2[7] = tmpByte[10];
                    tmpByte2[8] = tmpByte[12];
                    tmpByte2[9] = tmpByte[13];
                    tmpByte2[10] = tmpByte[15];
                    tmpByte2[11] = tmpByte[16];
                    long tmpMac = Long.parseLong(new String(tmpByte2), 16);
                    LogHelper.d(TAG, "mac: " + Long.toHexString(tmpMac));
                    sendByte[4] = (byte) ((tmpMac >> 40) & 0xff);
                    sendByte[5] = (byte) ((tmpMac >> 32) & 0xff);
                    sendByte[6] = (byte) ((tmpMac >> 24) & 0xff);
                    sendByte[7] = (byte) ((tmpMac >> 16) & 0xff);
                    sendByte[8] = (byte) ((tmpMac >> 8) & 0xff);
                    sendByte[9] = (byte) (tmpMac & 0xff);
                    result = true;
                    SendSuccessMessage(os, sendByte);

                } else {
                    SendCMDErrorMessage(os);
                }
                break;
            }
            case 0x97: {    // Wifi level / BT / 4G

                // 0x02 reports the WiFi level as one byte. 0x30 and 0x32 switch Bluetooth on and
                // off, and 0x31 and 0x33 report Bluetooth and 4G status as 0x01 or 0x00.
                if (serialCmd.data[0] == 0x02) {
                    int wifiLevel = mSerialApi.getWifiLevel();
                    SendSuccessMessage(os, new byte[]{(byte) 0xab, 0x07, (byte) 0x98, 0x02, (byte) wifiLevel});
                    result = true;
                } else if (serialCmd.data[0] == 0x30) {
                    // set bt on
                    result = mSerialApi.setBluetoothOnOff(true);
                    SendResultMessage(os, result);
                } else if (serialCmd.data[0] == 0x31) {
                    // For both status queries, result holds the queried status, so a 0x00 reply
                    // makes the method return false.
                    result = mSerialApi.getBluetoothStatus();
                    if (result) {
                        SendSuccessMessage(os, new byte[]{(byte) 0xab, 0x07, (byte) 0x98, 0x31, 0x01});
                    } else {
                        SendSuccessMessage(os, new byte[]{(byte) 0xab, 0x07, (byte) 0x98, 0x31, 0x00});
                    }
                } else if (serialCmd.data[0] == 0x32) {
                    // set bt off
                    result = mSerialApi.setBluetoothOnOff(false);
                    SendResultMessage(os, result);
                } else if (serialCmd.data[0] == 0x33) {
                    result = mSerialApi.get4gStatus();
                    if (result) {
                        SendSuccessMessage(os, new byte[]{(byte) 0xab, 0x07, (byte) 0x98, 0x33, 0x01});
                    } else {
                        SendSuccessMessage(os, new byte[]{(byte) 0xab, 0x07, (byte) 0x98, 0x33, 0x00});
                    }
                } else {
                    SendCMDErrorMessage(os);
                }

                break;
            }
            case 0xb0: {    // 以太网
                // 0x00 reports the Ethernet status as 0x01 or 0x00, and 0x01 switches Ethernet
                // off. No subcode here switches it on.
                if (serialCmd.data[0] == 0x00) {
                    result = mSerialApi.checkEthernetStatus();
                    if (result) {
                        SendSuccessMessage(os, new byte[]{(byte) 0xab, 0x07, (byte) 0xb1, 0x00, 0x01});
                    } else {
                        SendSuccessMessage(os, new byte[]{(byte) 0xab, 0x07, (byte) 0xb1, 0x00, 0x00});
                    }
                } else if (serialCmd.data[0] == 0x01) {
                    result = mSerialApi.setEthernetOnOff(false);
                    SendResultMessage(os, result);
                } else {
                    SendCMDErrorMessage(os);
                }
                break;
            }
            case 0xe7: {    // hdcp key操作
                if (serialCmd.data[0] == 0x00) {
                    // Reads HDCP data with selector 1; command 0xee below does the same with
                    // selector 0 and answers with 0xef instead of 0xe8. A null string gets the
                    // command-error reply.
                    String hdcpData = mSerialApi.getHdcpData(1);
                    if (hdcpData == null) {
                        SendCMDErrorMessage(os);
                    } else {
                        result = true;
                        byte[] tmp = hdcpData.getBytes();
                        // Header plus data bytes; the declared length adds the two checksum bytes
                        // that SendSuccessMessage appends.
                        byte[] sData = new byte[4 + tmp.length];
                        sData[0] = (byte) 0xab;
                        sData[1] = (byte) (6 + tmp.length);
                        sData[2] = (byte) 0xe8;
                        sData[3] = 0x0;
                        for (int i = 0; i < tmp.length; i++) {
                            sData[4 + i] = tmp[i];
                        }
                        SendSuccessMessage(os, sData);
                    }
                } else if (serialCmd.data[0] == 0x01) {
                    // Subcode 0x01 passes every payload byte after the subcode, as a string, to
                    // setHdcpData.
                    byte[] tmp = new byte[serialCmd.data.length - 1];
                    for (int i = 0; i < tmp.length; i++) {
                        tmp[i] = (byte) serialCmd.data[i + 1];
                    }
                    String hdcpData = new String(tmp);
                    result = mSerialApi.setHdcpData(hdcpData, 1);
                    SendResultMessage(os, result);
                } else {
                    SendCMDErrorMessage(os);
                }
                break;
            }
            case 0xee: {    // hdcp key操作
                if (serialCmd.data[0] == 0x00) {
                    // Selector 0 and reply command 0xef; otherwise the same as command 0xe7.
                    String hdcpData = mSerialApi.getHdcpData(0);
                    if (hdcpData == null) {
                        SendCMDErrorMessage(os);
                    } else {
                        result = true;
                        byte[] tmp = hdcpData.getBytes();
                        byte[] sData = new byte[4 + tmp.length];
                        sData[0] = (byte) 0xab;
                        sData[1] = (byte) (6 + tmp.length);
                        sData[2] = (byte) 0xef;
                        sData[3] = 0x0;
                        for (int i = 0; i < tmp.length; i++) {
                            sData[4 + i] = tmp[i];
                        }
                        SendSuccessMessage(os, sData);
                    }
                } else if (serialCmd.data[0] == 0x01) {
                    byte[] tmp = new byte[serialCmd.data.length - 1];
                    for (int i = 0; i < tmp.length; i++) {
                        tmp[i] = (byte) serialCmd.data[i + 1];
                    }
                    String hdcpData = new String(tmp);
                    result = mSerialApi.setHdcpData(hdcpData, 0);
                    SendResultMessage(os, result);
                } else {
                    SendCMDErrorMessage(os);
                }
                break;
            }
            case 0xcf: {
                // Subcode 0x03 is the frame that getSerialPortCmdType classifies as CMD_FATT_UART.
                // 0x04 writes, then reads back, I2C data, and 0xdb controls adb and logcat.
                if (serialCmd.data[0] == 0x03) {
                    // Builds a reply from bytes 1 to 4 of the received frame, with the flag
                    // replaced by 0xab. SendMessage takes the received length byte as the frame
                    // length, so for the seven-byte form aa 07 cf 03 m c1 c2 it sends ab 07 cf 03
                    // m plus a fresh checksum.
                    byte[] sData = new byte[5];
                    sData[0] = (byte) 0xab;
                    sData[1] = (byte) (recvData[1] & 0xff);
                    sData[2] = (byte) (recvData[2] & 0xff);
                    sData[3] = (byte) (recvData[3] & 0xff);
                    sData[4] = (byte) (recvData[4] & 0xff);
                    // The mode byte at index 4 decides the outcome. Modes 2 and 3 are echoed at
                    // once, 5 and 6 set isUsbUart without a reply, and 4 is echoed only if an
                    // earlier frame set isUsbUart. Other modes get no reply.
                    if(recvData[4] == 2 || recvData[4] == 3) {
                        SendMessage(os, sData);
                    } else if(recvData[4] == 5 || recvData[4] == 6) {
                        isUsbUart = true;
                    } else {
                        if(isUsbUart && recvData[4] == 4) {
                            SendMessage(os, sData);
                        }
                    }
                    // Returns true directly for every mode, even those that sent nothing.
                    return true;
                } else if (serialCmd.data[0] == 0x04) {
                    // data[1] selects the I2C target. The value 23 is written, and the first value
                    // read back must equal it for the command-success frame to be sent.
                    int type = serialCmd.data[1];
                    mSerialApi.seti2cData(type, 23);
                    int i2cData[] = mSerialApi.geti2cData(type);
                    if (i2cData[0] == 23) {
                        byte[] sData = new byte[]{(byte) 0xab, 0x05, 0x0a};
                        SendMessage(os, sData);
                        result = true;
                    } else {
                        SendCMDErrorMessage(os);
                    }
                } else if (serialCmd.data[0] == 0xdb) {     // adb
                    // data[1] picks the action. 1 enables adb and 2 disables it. 3 stops any
                    // running logcat, clears its buffer and restarts capture into a file under
                    // /data in the background; 4 does the same without clearing the buffer.
                    if (serialCmd.data[1] == 1) {
                        mSerialApi.enableADB(true);
                    } else if (serialCmd.data[1] == 2) {
                        mSerialApi.enableADB(false);
                    } else if (serialCmd.data[1] == 3) {
                        HitvManager.getInstance().getCusEx().cus_set_extra_shellexcute("");
                        HitvManager.getInstance().getCusEx().cus_set_extra_shellexcute("busybox pkill logcat");
                        HitvManager.getInstance().getCusEx().cus_set_extra_shellexcute("logcat -c;logcat > /data/logcat.txt &");
                    } else if (serialCmd.data[1] == 4) {
                        HitvManager.getInstance().getCusEx().cus_set_extra_shellexcute("");
                        HitvManager.getInstance().getCusEx().cus_set_extra_shellexcute("busybox pkill logcat");
                        HitvManager.getInstance().getCusEx().cus_set_extra_shellexcute("logcat > /data/logcat.txt &");
                    }
                    // The command-success frame is sent for any data[1] value, including ones that
                    // matched no action.
                    SendCmdSuccessMessage(os);
                } else {
                    SendCMDErrorMessage(os);
                }
                break;
            }
            default: {
                // Command bytes with no case are logged and answered with the command-error reply.
                LogHelper.d(TAG, "Command not support.");
                SendCMDErrorMessage(os);
                break;
            }
        }
        return result;
    }

    /**
     * Runs the same length, checksum and auto-test checks as doSerialPortCmd, but accepts only
     * flag 0xaa. Instead of executing the command, it returns its kind: CMD_FATT_UART for a
     * seven-byte frame starting aa 07 cf 03, CMD_FATT_CONTROL for any other valid frame, and
     * CMD_FATT_ERROR for every rejected one. Every rejection except the auto-test gate also writes
     * the checksum-error reply.
     */
    @Override
    public int getSerialPortCmdType(int size, byte[] data, OutputStream os) {
        int[] recvData = ConvertBytesToInts(data, size);
        if ((size < 6) || (recvData[0] != 0xaa)) {
            LogHelper.w(TAG, "recvData is less than 6 char or data is error.");
            SendCRCErrorMessage(os);
            return SerialPortImpl.CMD_FATT_ERROR;
        }
        SerialCMD serialCmd = new SerialCMD();
        serialCmd.flag = recvData[0];
        if (recvData[1] == 0xfe) {
            serialCmd.len = ((recvData[2] & 0xff) << 8) | (recvData[3] & 0xff);
            if (serialCmd.len < 7 || recvData.length < serialCmd.len) {
                LogHelper.w(TAG, "recv data size error.");
                SendCRCErrorMessage(os);
                return SerialPortImpl.CMD_FATT_ERROR;
            }
            serialCmd.cmd = recvData[4];
            serialCmd.data = new int[serialCmd.len - 7];
            for (int i = 0; i < (serialCmd.len - 7); i++) {
                serialCmd.data[i] = recvData[i + 5];
            }
        } else {
            serialCmd.len = recvData[1];
            if (serialCmd.len < 5 || recvData.length < serialCmd.len) {
                LogHelper.w(TAG, "recv data size error.");
                SendCRCErrorMessage(os);
                return SerialPortImpl.CMD_FATT_ERROR;
            }
            serialCmd.cmd = recvData[2];
            serialCmd.data = new int[serialCmd.len - 5];
            for (int i = 0; i < (serialCmd.len - 5); i++) {
                serialCmd.data[i] = recvData[i + 3];
            }
        }
        serialCmd.crc1 = recvData[serialCmd.len - 2];
        serialCmd.crc2 = recvData[serialCmd.len - 1];

        int crcValue = CRCCalculate(recvData, serialCmd.len - 2);
        if ((crcValue >> 8) != serialCmd.crc1 || (crcValue & 0xff) != serialCmd.crc2) {
            LogHelper.w(TAG, "crcValue error: " + getHexString(crcValue));
            SendCRCErrorMessage(os);
            return SerialPortImpl.CMD_FATT_ERROR;
        }
        if (!mSerialApi.getAutoTestStatus() && serialCmd.cmd != 0x10) {
            LogHelper.d(TAG, "Auto test is not ready.");
            return SerialPortImpl.CMD_FATT_ERROR;
        }
        // size is the received count, not the declared length, so a UART frame followed by
        // trailing bytes is classified as CMD_FATT_CONTROL.
        if (size == 7) {
            if (recvData[0] == 0xaa && recvData[1] == 0x07 && recvData[2] == 0xcf && recvData[3] == 0x03) {
                LogHelper.d(TAG, "SerialPortImpl.CMD_FATT_UART");
                return SerialPortImpl.CMD_FATT_UART;
            } else {
                LogHelper.d(TAG, "SerialPortImpl.CMD_FATT_CONTROL");
                return SerialPortImpl.CMD_FATT_CONTROL;
            }
        } else {
            LogHelper.d(TAG, "SerialPortImpl.CMD_FATT_CONTROL");
            return SerialPortImpl.CMD_FATT_CONTROL;
        }
    }

    /**
     * Forwards to the backend's deinit.
     */
    @Override
    public void doExit() {
        mSerialApi.deinit();
    }

    /**
     * Maps a handler's boolean to the command-success or command-error frame and returns whether
     * the write succeeded.
     */
    public boolean SendResultMessage(OutputStream os, boolean result) {
        if (result) {
            return SendCmdSuccessMessage(os);
        } else {
            return SendCMDErrorMessage(os);
        }
    }

    /**
     * Three bytes with declared length 5; SendMessage appends the two checksum bytes, so five
     * bytes go out.
     */
    public boolean SendCmdSuccessMessage(OutputStream os) {
        LogHelper.e(TAG, "###SendCmdSuccessMessage");
        byte[] sendData = {(byte) 0xab, 0x05, 0x0a};
        return SendMessage(os, sendData);
    }

    /**
     * Frames sendData as SendMessage does, then prepends a fixed five-byte prefix whose first
     * three bytes match the command-success frame, and writes both in one write. sendData[1] must
     * be the final frame length including the two checksum bytes, and sendData must hold at least
     * that many bytes minus two. A declared length under 5 is rejected with false, and nothing is
     * written.
     */
    public boolean SendSuccessMessage(OutputStream os, byte[] sendData) {
        // Read as unsigned, so declared lengths above 127 are not negative.
        int dataLen = sendData[1] & 0xff;
        if (dataLen < 5) {
            LogHelper.e(TAG, "SendMessage Data length error!!!");
            return false;
        }
        int[] tmpData = new int[dataLen];
        // Only the first dataLen - 2 bytes are copied. The last two slots are left for the
        // checksum, and any further bytes of sendData are ignored.
        for (int i = 0; i < dataLen - 2; i++) {
            tmpData[i] = ConvertByteToInt(sendData[i]);
        }
        // The checksum covers the same dataLen - 2 bytes that were copied, matching how
        // doSerialPortCmd verifies incoming frames.
        int crc = CRCCalculate(tmpData, dataLen - 2);
        tmpData[tmpData.length - 2] = crc >> 8;
        tmpData[tmpData.length - 1] = crc & 0xff;
        byte[] sData = ConvertIntsToBytes(tmpData);
        for (int i = 0; i < sData.length; i++) {
            LogHelper.i(TAG, "sData:[" + i + "] : " + getHexString(sData[i]));
        }

        // The result is the five prefix bytes followed by the checksummed frame, so a seven-byte
        // source reply produces twelve bytes.
        byte[] successData = new byte[sData.length + 5];
        successData[0] = (byte) 0xab;
        successData[1] = 0x5;
        successData[2] = 0xa;
        successData[3] = (byte) 0xdf;
        successData[4] = 0x4e;
        for (int i = 0; i < sData.length; i++) {
            successData[i + 5] = sData[i];
        }
        try {
            os.write(successData);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Reply for unknown commands, unknown subcommands and failed backend calls: command byte 0x0e
     * with declared length 5.
     */
    public boolean SendCMDErrorMessage(OutputStream os) {
        LogHelper.e(TAG, "###SendCMDErrorMessage");
        byte[] sendData = {(byte) 0xab, 0x05, 0x0e};
        return SendMessage(os, sendData);
    }

    /**
     * Reply for frames that fail the size, flag, length or checksum checks: command byte 0x0f with
     * declared length 5.
     */
    private boolean SendCRCErrorMessage(OutputStream os) {
        LogHelper.e(TAG, "###SendCRCErrorMessage");
        byte[] sendData = {(byte) 0xab, 0x05, 0x0f};

        return SendMessage(os, sendData);
    }

    /**
     * Common framer. It copies dataLen - 2 bytes of sendData, where dataLen is the unsigned value
     * of sendData[1], computes CRCCalculate over them and appends the checksum high byte, then low
     * byte. For {0xab, 0x06, 0x77, code} it writes six bytes. A declared length below 5 writes
     * nothing and returns false, and an IOException is printed and returns false.
     */
    private boolean SendMessage(OutputStream os, byte[] sendData) {
        int dataLen = sendData[1] & 0xff;
        if (dataLen < 5) {
            LogHelper.e(TAG, "SendMessage Data length error!!!");
            return false;
        }
        int[] tmpData = new int[dataLen];
        for (int i = 0; i < dataLen - 2; i++) {
            tmpData[i] = ConvertByteToInt(sendData[i]);
        }
        int crc = CRCCalculate(tmpData, dataLen - 2);
        tmpData[tmpData.length - 2] = crc >> 8;
        tmpData[tmpData.length - 1] = crc & 0xff;
        byte[] sData = ConvertIntsToBytes(tmpData);
        for (int i = 0; i < sData.length; i++) {
            LogHelper.i(TAG, "sData:[" + i + "] : " + getHexString(sData[i]));
        }
        try {
            os.write(sData);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Parsed view of one received frame. All fields hold unsigned 0..255 values except len, which
     * can reach 65535 in the long form.
     */
    public class SerialCMD {
        public int flag;
        /**
         * Total frame length as declared by the sender, including the flag, length bytes and
         * checksum.
         */
        public int len;
        public int cmd;
        /**
         * Bytes between the command and the checksum; may be empty.
         */
        public int[] data;
        /**
         * Expected high checksum byte; crc2 is the low byte.
         */
        public int crc1;
        public int crc2;
    }

    /**
     * Computes a 16-bit checksum over the first ucLength entries of pBuffer. It starts from 0xFFFF
     * and processes each entry as two 4-bit halves, high half first, with one CRC_TABLE lookup per
     * half. Entries must be in 0..255 so the table index stays below 16. With ucLength 0 the loop
     * is skipped and 0xFFFF is returned. Callers compare or append the result as high byte, then
     * low byte.
     */
    public int CRCCalculate(int[] pBuffer, int ucLength) {
        int ucTemp;
        int uwCRC = 0xFFFF;

        int i = 0;
        while (ucLength-- > 0) {
            // Takes the top four bits of the 16-bit register. The mask is 0xff, but the value is
            // already below 16 because the register is kept to 16 bits.
            ucTemp = (uwCRC >> 12) & 0xff;
            // Shifts out those four bits and drops anything above bit 15 before mixing in the
            // table entry.
            uwCRC <<= 4;
            uwCRC &= 0xffff;
            // The table index combines the register's old top nibble with the entry's high nibble.
            // The second step below does the same with the low nibble.
            uwCRC ^= CRC_TABLE[ucTemp ^ (pBuffer[i] >> 4)];
            uwCRC &= 0xffff;

            ucTemp = (uwCRC >> 12) & 0xff;
            uwCRC <<= 4;
            uwCRC &= 0xffff;
            uwCRC ^= CRC_TABLE[ucTemp ^ (pBuffer[i] & 0xf)];
            uwCRC &= 0xffff;
            i++;
        }
        return uwCRC;
    }

    /**
     * Masks to 0..255, so a byte such as 0xab, which Java holds as -85, becomes 171.
     */
    private int ConvertByteToInt(byte data) {
        return data & 0xff;
    }

    /**
     * Converts only the first size bytes; size must not exceed data.length.
     */
    private int[] ConvertBytesToInts(byte[] data, int size) {
        int[] ints = new int[size];
        for (int i = 0; i < size; i++) {
            ints[i] = ConvertByteToInt(data[i]);
        }
        return ints;
    }

    private int[] ConvertBytesToInts(byte[] data) {
        int[] ints = new int[data.length];
        for (int i = 0; i < data.length; i++) {
            ints[i] = ConvertByteToInt(data[i]);
        }
        return ints;
    }

    /**
     * Keeps each value's low 8 bits, the inverse of ConvertByteToInt for values in 0..255.
     */
    private byte[] ConvertIntsToBytes(int[] data) {
        byte[] bytes = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            bytes[i] = (byte) data[i];
        }
        return bytes;
    }

    /**
     * Upper-case hex without padding: 0x0a0b prints as A0B.
     */
    private String getHexString(int data) {
        return Integer.toHexString(data).toUpperCase(Locale.ENGLISH);
    }

    /**
     * Masks first so a negative byte prints as two digits: 0xab gives AB rather than FFFFFFAB.
     */
    private String getHexString(byte data) {
        return Integer.toHexString(data & 0xff).toUpperCase(Locale.ENGLISH);
    }

    /**
     * Compares the caller's keyCode with the backend's current keypad code. When they differ, it
     * sends a six-byte frame ab 06 77 carrying the new code. Returns the caller's value when
     * nothing changed, otherwise the freshly read one.
     */
    @Override
    public int doKeyPadTest(int keyCode, OutputStream os) {
        int curKeyCode = keyCode;
        if (curKeyCode != mSerialApi.getKeypadKeyCode()) {
            // The backend is read a second time here, and this second reading is the one sent and
            // returned.
            curKeyCode = mSerialApi.getKeypadKeyCode();
            byte sData[] = {(byte) 0xab, 0x6, 0x77, (byte) curKeyCode};
            SendMessage(os, sData);
        }
        return curKeyCode;
    }
}
