/*
 * Command handler contract called by SerialPortImpl: classify and execute received frames, poll
 * keypad tests, and write replies to the given stream, with doInit and doExit bracketing its use.
 */
package com.talrarex.xbhserialservice.serialport;

import java.io.OutputStream;

public interface ISerialPortCmd {

    void doExit();

    void doInit();

    int doKeyPadTest(int keyCode, OutputStream outputStream);

    boolean doSerialPortCmd(int size, byte[] data, OutputStream outputStream);

    int getSerialPortCmdType(int size, byte[] data, OutputStream outputStream);
}
