/*
 * Reads command frames from the main factory UART and routes them through a registered
 * ISerialPortCmd, which writes replies to that port. A ReadThread polls the main port and posts
 * each chunk, copied into a Bundle, to a Handler. The handler asks the command handler for the
 * frame type and either executes it or forwards it to one of five external UARTs chosen by byte 4.
 * Each opened external port gets an ExtReadThread that posts what comes back to the same handler,
 * where it is executed with replies on the main port. A KeyPadThread polls keypad results while
 * the static flag is set.
 */
package com.talrarex.xbhserialservice.serialport;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemProperties;

import com.talrarex.xbhserialservice.utils.LogHelper;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SerialPortImpl {
    /**
     * Results of getSerialPortCmdType that the handler acts on; any other value, CMD_FATT_ERROR
     * included, is only logged.
     */
    public static final int CMD_FATT_CONTROL = 1;
    public static final int CMD_FATT_ERROR = 3;
    public static final int CMD_FATT_UART = 2;
    /**
     * Number of external UART slots; mUartPaths must hold at least this many entries, or init
     * returns before building the slot list.
     */
    public static final int EXT_UART_COUNT = 5;
    /**
     * Message codes: control marks data read from the main port, and UART marks data read back
     * from an external port.
     */
    private static final int MSG_FATT_CONTROL_CMD = 1;
    private static final int MSG_FATT_UART_CMD = 2;
    private static final String TAG = "SerialPortImpl";
    private InputStream mInputStream;
    private FileDescriptor mSerialFd;
    private static SerialPortImpl mSerialPortImpl = null;
    private SerialPort mSerialPort = null;
    private ISerialPortCmd mSerialPortCmd = null;
    private OutputStream mOutputStream = null;
    /**
     * Static and shared; KeyPadThread checks it on each loop to know when to stop.
     */
    private static boolean bKeyPadTest = false;
    // the board's factory UART; the setting persist.sys.uart.path points it at another port
    private static final String SERIAL_PATH = "/dev/ttyAMA0";
    private static final int BAUDRATE = 115200;
    /**
     * One slot per external UART, indexed 0 to 4, built by init.
     */
    private List<UartUtil> mUartUtilList = null;
    // the external UARTs; the settings persist.sys.uart.ext0 to ext4 point them at other ports
    private static final String[] mUartPaths = {"/dev/ttyAMA1", "/dev/ttyAMA2", "/dev/ttyAMA3", "/dev/ttyUSB0", "/dev/ttyUSB1"};
    /**
     * Static, so a second setKeyPadTest(true) reuses a live thread instead of starting another
     * one.
     */
    private static KeyPadThread mKeyPadThread = null;
    /**
     * Built without a Looper argument, so it runs on the looper of the thread that constructs the
     * singleton, and all frames are handled there one message at a time.
     */
    Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_FATT_CONTROL_CMD:
                    Bundle bundle = msg.getData();
                    // size is the count of valid bytes; data is always a full 1024-byte copy of
                    // the read buffer, so reading byte 4 below stays in range even for shorter
                    // frames.
                    int size = bundle.getInt("size", 0);
                    byte[] data = bundle.getByteArray("data");
                    if (mSerialPortCmd != null && mOutputStream != null && data != null) {
                        int ret = mSerialPortCmd.getSerialPortCmdType(size, data, mOutputStream);
                        if (ret == CMD_FATT_CONTROL) {
                            mSerialPortCmd.doSerialPortCmd(size, data, mOutputStream);
                            break;
                        } else if (ret == CMD_FATT_UART) {
                            // byte 4 selects the external uart to test
                            int uartIndex = 255;
                            // Example: byte 4 equal to 4 first sends empty writes to slots 3 and
                            // 4, which opens those ports and starts their readers, then forwards
                            // the frame to slot 2. Values outside 2 to 6 leave index 255, which
                            // startTestExtUart logs and then drops.
                            if ((data[4] & 255) == 2) {
                                uartIndex = 0;
                            } else if ((data[4] & 255) == 3) {
                                uartIndex = 1;
                            } else if ((data[4] & 255) == 4) {
                                uartIndex = 2;
                                startTestExtUart(3, 0, new byte[0]);
                                startTestExtUart(4, 0, new byte[0]);
                            } else if ((data[4] & 255) == 5) {
                                uartIndex = 3;
                            } else if ((data[4] & 255) == 6) {
                                uartIndex = 4;
                            }
                            startTestExtUart(uartIndex, size, data);
                            break;
                        } else {
                            LogHelper.e(TAG, "cmdType error: " + ret);
                            break;
                        }
                    }
                    break;
                // Data read back from an external UART is executed directly, without
                // classification, and any reply goes to the main port.
                case MSG_FATT_UART_CMD:
                    Bundle bundle2 = msg.getData();
                    int size2 = bundle2.getInt("size", 0);
                    byte[] data2 = bundle2.getByteArray("data");
                    if (mSerialPortCmd != null && mOutputStream != null && data2 != null) {
                        mSerialPortCmd.doSerialPortCmd(size2, data2, mOutputStream);
                        break;
                    }
                    break;
            }
            // Returning true marks every message as handled, so Handler.handleMessage is not
            // called.
            return true;
        }
    });

    /**
     * Lazily created and not synchronized; the first call opens the main port and starts its
     * reader.
     */
    public static SerialPortImpl getSerialPortImpl() {
        if (mSerialPortImpl == null) {
            mSerialPortImpl = new SerialPortImpl();
        }
        return mSerialPortImpl;
    }

    /**
     * Until this is called, the handler drops every received frame because mSerialPortCmd is null.
     */
    public void registerSerialPortCmd(ISerialPortCmd cmd) {
        this.mSerialPortCmd = cmd;
    }

    private SerialPortImpl() {
        init();
    }

    private void init() {
        if (this.mSerialPort == null) {
            this.mSerialPort = new SerialPort();
            this.mSerialFd = this.mSerialPort.openSerialPort(SystemProperties.get("persist.sys.uart.path", SERIAL_PATH), BAUDRATE, 0);
            // a port that fails to open leaves both streams null: nothing is read or answered
            if (this.mSerialFd != null) {
                this.mInputStream = new FileInputStream(this.mSerialFd);
                this.mOutputStream = new FileOutputStream(this.mSerialFd);
            }
            // The reader starts even when opening failed; it then exits at once on the null
            // stream.
            new ReadThread().start();
        }
        if (mUartPaths.length < EXT_UART_COUNT) {
            LogHelper.e(TAG, "UartPaths is less than EXT_UART_COUNT: " + EXT_UART_COUNT);
            return;
        }
        if (this.mUartUtilList != null) {
            this.mUartUtilList.clear();
            this.mUartUtilList = null;
        }
        this.mUartUtilList = new ArrayList<>();
        for (int i = 0; i < EXT_UART_COUNT; i++) {
            UartUtil uartUtil = new UartUtil();
            // Each slot starts closed; startTestExtUart opens its port on first use.
            uartUtil.path = SystemProperties.get("persist.sys.uart.ext" + i, mUartPaths[i]);
            uartUtil.fileDescriptor = null;
            uartUtil.inputStream = null;
            uartUtil.outputStream = null;
            uartUtil.thread = null;
            this.mUartUtilList.add(uartUtil);
        }
    }

    /**
     * Opens an external port on demand and writes the first size bytes of data to it. A port is
     * reused while its read thread lives; once that thread has ended, the next call closes and
     * reopens the port and starts a fresh thread.
     */
    private void startTestExtUart(int uartIndex, int size, byte[] data) {
        if (uartIndex == 255) {
            LogHelper.e(TAG, " uart index error: " + uartIndex);
        }
        // Also drops the 255 marker after it has been logged, since 255 is past the five slots.
        if (uartIndex >= this.mUartUtilList.size()) {
            return;
        }
        // close the port if its previous read thread has finished
        if (this.mUartUtilList.get(uartIndex).fileDescriptor != null && this.mUartUtilList.get(uartIndex).thread != null && !this.mUartUtilList.get(uartIndex).thread.isAlive()) {
            // The slot is marked closed by nulling thread and descriptor, so the open step below
            // runs again.
            this.mUartUtilList.get(uartIndex).thread = null;
            try {
                this.mUartUtilList.get(uartIndex).inputStream.close();
                this.mUartUtilList.get(uartIndex).outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            this.mSerialPort.closeSerialPort(this.mUartUtilList.get(uartIndex).fileDescriptor);
            this.mUartUtilList.get(uartIndex).fileDescriptor = null;
        }
        File uartDev = null;
        if (this.mUartUtilList.get(uartIndex).path != null) {
            uartDev = new File(this.mUartUtilList.get(uartIndex).path);
        }
        // A missing device file leaves the slot closed, and the write below is then skipped.
        if (this.mUartUtilList.get(uartIndex).fileDescriptor == null && uartDev != null && uartDev.exists()) {
            this.mUartUtilList.get(uartIndex).fileDescriptor = this.mSerialPort.openSerialPort(this.mUartUtilList.get(uartIndex).path, BAUDRATE, 0);
            if (this.mUartUtilList.get(uartIndex).fileDescriptor != null) {
                this.mUartUtilList.get(uartIndex).inputStream = new FileInputStream(this.mUartUtilList.get(uartIndex).fileDescriptor);
                this.mUartUtilList.get(uartIndex).outputStream = new FileOutputStream(this.mUartUtilList.get(uartIndex).fileDescriptor);
                this.mUartUtilList.get(uartIndex).thread = new ExtReadThread(this.mUartUtilList.get(uartIndex).inputStream);
                this.mUartUtilList.get(uartIndex).thread.start();
            }
        }
        // A size of zero, as used to pre-open slots 3 and 4, writes nothing but still leaves the
        // port open with a reader running.
        if (this.mUartUtilList.get(uartIndex).outputStream != null) {
            try {
                LogHelper.d(TAG, "send special command.");
                this.mUartUtilList.get(uartIndex).outputStream.write(data, 0, size);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Setting false does not stop the thread at once; KeyPadThread sees the flag at its next loop
     * check and exits.
     */
    public void setKeyPadTest(boolean test) {
        bKeyPadTest = test;
        if (bKeyPadTest) {
            if (mKeyPadThread == null || !mKeyPadThread.isAlive()) {
                mKeyPadThread = new KeyPadThread();
                mKeyPadThread.start();
            }
        }
    }

    /**
     * Per-port state for one external UART; descriptor, streams and thread are null while the port
     * is closed.
     */
    private class UartUtil {
        public FileDescriptor fileDescriptor;
        public InputStream inputStream;
        public OutputStream outputStream;
        public String path;
        public Thread thread;
    }

    private class ExtReadThread extends Thread {
        private InputStream mExtInputStream;
        /**
         * Counts polls, not bytes, so the thread ends after 2000 polls whether or not data
         * arrives, which is at least 6 seconds of 3 ms sleeps.
         */
        private int mRecvCount = 0;

        public ExtReadThread(InputStream in) {
            LogHelper.d(TAG, "======= Enter ExtReadThread ========");
            this.mExtInputStream = in;
            this.mRecvCount = 0;
        }

        @Override
        public void run() {
            byte[] buffer = new byte[1024];
            while (!isInterrupted()) {
                try {
                    if (this.mExtInputStream == null) {
                        LogHelper.d(TAG, "InputSream is null");
                        return;
                    }
                    Thread.sleep(3L);
                    // give up after 2000 polls
                    this.mRecvCount++;
                    if (this.mRecvCount >= 2000) {
                        LogHelper.d(TAG, "======= Exit ExtReadThread =======");
                        return;
                    }
                    int readSize = this.mExtInputStream.read(buffer);
                    // A read of -1 at end of stream or 0 is skipped without ending the loop.
                    if (readSize > 0) {
                        LogHelper.d(TAG, "ExtReadThread recv:");
                        for (int i = 0; i < readSize; i++) {
                            LogHelper.d(TAG, "ExtReadThread buffer[" + i + "]: " + Integer.toHexString(255 & buffer[i]).toUpperCase(Locale.ENGLISH));
                        }
                        Message msg = new Message();
                        Bundle bundle = msg.getData();
                        bundle.putInt("size", readSize);
                        // a copy: the next read reuses the buffer before the handler runs
                        bundle.putByteArray("data", buffer.clone());
                        msg.setData(bundle);
                        msg.what = MSG_FATT_UART_CMD;
                        mHandler.sendMessage(msg);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    return;
                }
            }
        }
    }

    /**
     * Polls the main port until interrupted or an I/O error occurs; unlike ExtReadThread it has no
     * poll limit.
     */
    private class ReadThread extends Thread {
        @Override
        public void run() {
            byte[] buffer = new byte[1024];
            while (!isInterrupted()) {
                try {
                    if (mInputStream == null) {
                        LogHelper.d(TAG, "InputSream is null");
                        return;
                    }
                    Thread.sleep(3L);
                    int readSize = mInputStream.read(buffer);
                    if (readSize > 0) {
                        LogHelper.d(TAG, "recv:");
                        for (int i = 0; i < readSize; i++) {
                            LogHelper.d(TAG, "buffer[" + i + "]: " + Integer.toHexString(255 & buffer[i]).toUpperCase(Locale.ENGLISH));
                        }
                        Message msg = new Message();
                        Bundle bundle = msg.getData();
                        bundle.putInt("size", readSize);
                        // a copy: the next read reuses the buffer before the handler runs
                        bundle.putByteArray("data", buffer.clone());
                        msg.setData(bundle);
                        msg.what = MSG_FATT_CONTROL_CMD;
                        mHandler.sendMessage(msg);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    return;
                }
            }
        }
    }

    private class KeyPadThread extends Thread {
        @Override
        public void run() {
            // 255 is the starting previous key code; each poll passes the value returned by the
            // last one into the next call.
            int preKeyCode = 255;
            while (bKeyPadTest && !isInterrupted()) {
                // Needs a registered command handler, and any reply goes to the main port stream.
                preKeyCode = mSerialPortCmd.doKeyPadTest(preKeyCode, mOutputStream);
                try {
                    Thread.sleep(100L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
