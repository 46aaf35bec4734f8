/*
 * Forwards messages to android.util.Log at verbose, debug, info, warn and error levels, prefixing
 * each caller's tag with one shared string.
 */
package com.talrarex.xbhserialservice.utils;

import android.util.Log;

public class LogHelper {
    private static final String TAG_PREFIX = "XbhSerialService_";

    /**
     * The prefix is joined to the tag, so tag "Port" logs as "XbhSerialService_Port", and a null
     * tag becomes "XbhSerialService_null".
     */
    public static void v(String tag, String desc) {
        Log.v(TAG_PREFIX + tag, desc);
    }

    public static void d(String tag, String desc) {
        Log.d(TAG_PREFIX + tag, desc);
    }

    public static void i(String tag, String desc) {
        Log.i(TAG_PREFIX + tag, desc);
    }

    public static void w(String tag, String desc) {
        Log.w(TAG_PREFIX + tag, desc);
    }

    public static void e(String tag, String desc) {
        Log.e(TAG_PREFIX + tag, desc);
    }
}
