package standin;

import android.os.Parcel;
import android.util.Log;

import com.selnelor.android.tvapi.IHitvService;
import com.selnelor.android.tvapi.constant.EnumSystemCmd;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the TV middleware behind HitvManager.invoke (the board's "hitvservice"). It keeps
 * what each set command stores and answers the matching get from it; a get of something never set
 * answers an empty reply (0 or null to the reader); an unknown command answers -1. One log line a
 * command. It drives no hardware and runs no shell: a shell command is logged, and the result
 * command answers the command it was given.
 */
public class MiddlewareStandIn extends IHitvService.Stub {
    private static final String TAG = "MiddlewareStandIn";
    private static final int CUS = EnumSystemCmd.CMD_EXTRA_CUSTOMER_BASE;
    private static final int NONE = -1;
    private static final int SHELL_RESULT = CUS + 0x1a;

    /**
     * {set id, get id, count of leading arguments that address the value}: a set stores the rest
     * of its request under its address, and the get with the same address answers it.
     */
    private static final int[][] COMMANDS = {
            {CUS + 0x01, CUS + 0x02, 0}, {CUS + 0x03, CUS + 0x04, 2}, {NONE, CUS + 0x05, 2},
            {CUS + 0x06, NONE, 0}, {CUS + 0x07, NONE, 0}, {CUS + 0x08, NONE, 0}, {CUS + 0x09, NONE, 0},
            {CUS + 0x0a, NONE, 0}, {CUS + 0x0b, NONE, 0}, {CUS + 0x0c, NONE, 0}, {CUS + 0x0d, NONE, 0},
            {NONE, CUS + 0x0e, 0}, {NONE, CUS + 0x0f, 0}, {CUS + 0x10, NONE, 0},
            {CUS + 0x11, CUS + 0x12, 0}, {NONE, CUS + 0x13, 0}, {CUS + 0x14, CUS + 0x15, 0},
            {CUS + 0x16, CUS + 0x17, 0}, {CUS + 0x18, NONE, 0}, {CUS + 0x19, NONE, 0},
            {CUS + 0x1b, CUS + 0x1c, 0}, {CUS + 0x1d, CUS + 0x1e, 0}, {CUS + 0x1f, NONE, 0},
            {NONE, CUS + 0x20, 0}, {CUS + 0x21, NONE, 0}, {CUS + 0x22, NONE, 0}, {CUS + 0x23, NONE, 0},
            {CUS + 0x24, CUS + 0x25, 0}, {CUS + 0x26, CUS + 0x27, 0}, {CUS + 0x29, CUS + 0x28, 5},
            {CUS + 0x2a, CUS + 0x2b, 1}, {CUS + 0x2c, CUS + 0x2d, 1}, {CUS + 0x2e, CUS + 0x2f, 1},
            {CUS + 0x30, CUS + 0x31, 0}, {CUS + 0x32, NONE, 0}, {CUS + 0x33, CUS + 0x34, 1},
            {CUS + 0x35, NONE, 0}, {NONE, CUS + 0x36, 0}, {CUS + 0x37, CUS + 0x38, 0},
            {CUS + 0x39, NONE, 0}, {CUS + 0x3a, NONE, 0}, {CUS + 0x3b, NONE, 0}, {CUS + 0x3c, NONE, 0},
            {CUS + 0x3d, NONE, 0}, {CUS + 0x3e, NONE, 0}, {NONE, CUS + 0x3f, 0}, {NONE, CUS + 0x40, 0},
            {NONE, CUS + 0x41, 0}, {CUS + 0x42, CUS + 0x43, 0}, {CUS + 0x44, NONE, 0},
            {CUS + 0x45, CUS + 0x46, 0}, {CUS + 0x47, CUS + 0x48, 0}, {CUS + 0x49, NONE, 0},
            {CUS + 0x4a, NONE, 0}, {CUS + 0x4b, NONE, 0}, {CUS + 0x4c, NONE, 0},
            {EnumSystemCmd.CMD_AUDIO_SETAUDIOOUTPUTSTATE, EnumSystemCmd.CMD_AUDIO_GETAUDIOOUTPUTSTATE, 0},
            {EnumSystemCmd.CMD_AUDIO_SETSPDIFENABLE, EnumSystemCmd.CMD_AUDIO_GETSPDIFENABLE, 0},
            {EnumSystemCmd.CMD_FACTORY_SETUART, EnumSystemCmd.CMD_FACTORY_GETUART, 0},
            {EnumSystemCmd.CMD_FACTORY_SETVBOSPREADENABLE, EnumSystemCmd.CMD_FACTORY_GETVBOSPREADENABLE, 0},
            {EnumSystemCmd.CMD_FACTORY_SETLVDSSPREADENABLE, EnumSystemCmd.CMD_FACTORY_GETLVDSSPREADENABLE, 0},
            {EnumSystemCmd.CMD_FACTORY_SETGMACSPREADENABLE, EnumSystemCmd.CMD_FACTORY_GETGMACSPREADENABLE, 0},
            {EnumSystemCmd.CMD_FACTORY_SETUSB3SPREADENABLE, EnumSystemCmd.CMD_FACTORY_GETUSB3SPREADENABLE, 0},
            {EnumSystemCmd.CMD_FACTORY_SETAGINGMODE, EnumSystemCmd.CMD_FACTORY_GETAGINGMODE, 0},
            {EnumSystemCmd.CMD_FACTORY_SETMACADDRESS, EnumSystemCmd.CMD_FACTORY_GETMACADDRESS, 0},
            {EnumSystemCmd.CMD_PICTURE_SETBACKLIGHT, EnumSystemCmd.CMD_PICTURE_GETBACKLIGHT, 0},
            {NONE, EnumSystemCmd.CMD_PICTURE_GETLSADCCHANNELVALUE, 1},
            {EnumSystemCmd.CMD_SYSTEM_RESTOREDEFAULT, NONE, 0},
    };

    private final Map<String, Parcel> mValues = new HashMap<>();

    @Override
    public synchronized int invoke(Parcel request, Parcel reply) {
        int cmd = request.readInt();
        if (cmd == SHELL_RESULT) {
            String command = request.readString();
            Log.i(TAG, "cmd 0x" + Integer.toHexString(cmd) + " shell result of: " + command);
            reply.writeString(command);
            return 0;
        }
        for (int[] command : COMMANDS) {
            if (cmd != command[0] && cmd != command[1]) {
                continue;
            }
            int[] address = new int[command[2]];
            for (int i = 0; i < address.length; i++) {
                address[i] = request.readInt();
            }
            String key = (command[1] != NONE ? command[1] : command[0]) + Arrays.toString(address);
            if (cmd == command[0]) {
                Parcel value = Parcel.obtain();
                value.appendFrom(request, request.dataPosition(), request.dataAvail());
                mValues.put(key, value);
                Log.i(TAG, "cmd 0x" + Integer.toHexString(cmd) + " set " + key + " " + describe(value));
            } else {
                Parcel value = mValues.get(key);
                if (value != null) {
                    reply.appendFrom(value, 0, value.dataSize());
                }
                Log.i(TAG, "cmd 0x" + Integer.toHexString(cmd) + " get " + key + " -> " + describe(value));
            }
            return 0;
        }
        Log.w(TAG, "cmd 0x" + Integer.toHexString(cmd) + " unknown");
        return -1;
    }

    /** Sets what a get answers, as the board holds it before any set (a MAC address, an input). */
    public synchronized void put(int getCmd, int[] address, Parcel value) {
        mValues.put(getCmd + Arrays.toString(address), value);
    }

    private static String describe(Parcel value) {
        if (value == null) {
            return "(nothing stored)";
        }
        return "(" + value.dataSize() + " bytes)";
    }
}
