/*
 * Declares the factory test operations a device backend exposes: reading and writing device
 * identity data such as serial number, MAC address, HDCP data and CI key; switching radios,
 * sources and peripherals on and off; querying test results for keypad, IR, USB, RTC, microphone
 * and aging; and raw GPIO, ADC and I2C access. Most setters report success as a boolean.
 */
package com.talrarex.xbhserialservice.api;

public interface ISerialApi {

    boolean checkAutoTestReady();

    boolean checkEthernetStatus();

    boolean checkUsbStatus(int usbIndex);

    void deinit();

    /**
     * Unlike most setters here, this returns an int rather than a boolean.
     */
    int enableADB(boolean enable);

    boolean get4gStatus();

    int getAdcValue(int index);

    int getAgingTime();

    boolean getAutoTestStatus();

    boolean getBluetoothStatus();

    /**
     * The key comes back as raw bytes, matching the byte[] argument of setCiKey.
     */
    byte[] getCiKey();

    boolean getCiKeyStatus();

    int getCurSource();

    int getGpioStatus(int gpio);

    String getHdcpData(int port);

    int getIrKeyCode();

    boolean getIrTestStatus();

    int getKeypadKeyCode();

    boolean getKeypadTestStatus();

    String getMacAddress();

    boolean getMicRecordStatus();

    boolean getRtcStatus();

    String getSerialNumber();

    String getSwVersion();

    int getUsbDeviceCount();

    int getWifiLevel();

    String getWifiMacAddress();

    /**
     * Returns an int array for one address, while seti2cData writes a single int value.
     */
    int[] geti2cData(int address);

    void init();

    boolean playUsbVideo(String path);

    boolean restoreFactory();

    boolean setAgingMode(boolean enable);

    boolean setAutoTestStatus(boolean status);

    boolean setBluetoothOnOff(boolean on);

    boolean setChangeAtvChannel(int channel);

    boolean setCiKey(byte[] key);

    boolean setCurSource(int source);

    boolean setEthernetOnOff(boolean on);

    boolean setGpioStatus(int gpio, boolean high);

    boolean setHdcpData(String data, int port);

    boolean setIrTestOnOff(boolean on);

    boolean setKeypadTestOnOff(boolean on);

    boolean setLedStatus(boolean on);

    boolean setMacAddress(String mac);

    boolean setMicRecordStatus(boolean record);

    boolean setPanelSetting();

    boolean setPresetAtvChannel();

    boolean setPresetDtvChannel();

    boolean setSerialNumber(String serialNumber);

    boolean setSpdifOnOff(boolean on);

    boolean setWifiOnOff(boolean on);

    boolean seti2cData(int address, int value);
}
