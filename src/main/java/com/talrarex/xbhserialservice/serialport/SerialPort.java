/*
 * Thin wrapper over native open and close of a serial device from the serial_port library, which
 * is loaded when the class initialises; openSerialPort logs and returns null when opening fails.
 */
package com.talrarex.xbhserialservice.serialport;

import com.talrarex.xbhserialservice.utils.LogHelper;

import java.io.FileDescriptor;

public class SerialPort {
    private static final String TAG = "SerialPort";

    private static native void close(FileDescriptor fileDescriptor);

    private static native FileDescriptor open(String path, int baudrate, int flags);

    static {
        System.loadLibrary("serial_port");
    }

    public FileDescriptor openSerialPort(String path, int baudrate, int flag) {
        FileDescriptor mFd = open(path, baudrate, flag);

        if (mFd == null) {
            LogHelper.e(TAG, "native open returns null");
        }
        return mFd;
    }

    public boolean closeSerialPort(FileDescriptor fd) {
        close(fd);
        // Always reports true, since the native close returns nothing to check.
        return true;
    }
}
