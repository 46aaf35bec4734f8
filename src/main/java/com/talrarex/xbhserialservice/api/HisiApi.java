/*
 * Implements the serial-driven factory test interface for one TV board by forwarding each request
 * to the vendor TV API objects, Android system services and system properties, and returning a
 * boolean, int or string result. The constructor gathers every service handle and registers a
 * receiver, so it must run before any other call. init() then puts the board in test state: it
 * locks the keypad and IR keys, fixes the audio levels, turns off spread spectrum, and restarts
 * Wi-Fi and Bluetooth. Those restarts make the receiver start WifiThread and BluetoothThread,
 * which scan in the background and store what they find in mWifiLevel and mBlueStatus.
 * getFattSource and getSystemSource translate between the test's source ids and the system's
 * source ids.
 */
package com.talrarex.xbhserialservice.api;

import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.EthernetManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.SystemProperties;
import android.os.storage.StorageManager;
import android.provider.Settings;

import com.selnelor.android.tv.TvSourceManager;
import com.selnelor.android.tvapi.Audio;
import com.selnelor.android.tvapi.CusEx;
import com.selnelor.android.tvapi.Factory;
import com.selnelor.android.tvapi.HitvManager;
import com.selnelor.android.tvapi.Picture;
import com.selnelor.android.tvapi.SystemSetting;
import com.selnelor.android.tvapi.vo.CusRtcTime;
import com.talrarex.xbhserialservice.utils.LogHelper;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

public class HisiApi implements ISerialApi{
    private static final String TAG = "HisiApi";

    /**
     * Key code constants exposed to callers; no method in this class reads them.
     */
    public static final int KEY_VOLUMEDOWN  = 114;
    public static final int KEY_VOLUMEUP    = 115;
    public static final int KEY_POWER       = 116;
    public static final int KEY_BACK        = 158;
    public static final int KEY_MENU        = 139;
    public static final int KEY_HOME        = 102;
    public static final int KEY_ENTER       = 28;
    public static final int KEY_CHANNELUP   = 402;
    public static final int KEY_CHANNELDOWN = 403;

    /**
     * Ids accepted by setGpioStatus and getGpioStatus. Each id is mapped there to a board pin
     * call, a backlight call, or nothing at all.
     */
    public static final int GPIO_AD0        = 0;
    public static final int GPIO_AD1        = 1;
    public static final int GPIO_AD10       = 10;
    public static final int GPIO_AD11       = 11;
    public static final int GPIO_AD12       = 12;
    public static final int GPIO_AD13       = 13;
    public static final int GPIO_AD14       = 14;
    public static final int GPIO_AD15       = 15;
    public static final int GPIO_AD2        = 2;
    public static final int GPIO_AD3        = 3;
    public static final int GPIO_AD4        = 4;
    public static final int GPIO_AD5        = 5;
    public static final int GPIO_AD6        = 6;
    public static final int GPIO_AD7        = 7;
    public static final int GPIO_AD8        = 8;
    public static final int GPIO_AD9        = 9;
    public static final int GPIO_SEL0       = 16;
    public static final int GPIO_SEL1       = 17;
    public static final int GPIO_SEL2       = 18;
    public static final int GPIO_SEL3       = 19;
    public static final int GPIO_SEL4       = 20;
    public static final int GPIO_SEL5       = 21;
    public static final int GPIO_SEL6       = 22;
    public static final int GPIO_SEL7       = 23;
    public static final int PRESENCE_1      = 24;
    public static final int PRESENCE_2      = 25;
    public static final int OPS_PWR         = 26;
    public static final int OPS_PB_DET      = 27;

    /**
     * checkUsbStatus treats a port number as a minimum count of attached storage devices, so port
     * N passes only when at least N devices are present.
     */
    public static final int USB1            = 1;
    public static final int USB2            = 2;
    public static final int USB3            = 2;

    /**
     * Source ids used by the test protocol. getSystemSource and getFattSource translate them to
     * and from system ids, and HDMI1 and HDMI2 share system id 10.
     */
    public static final int FATT_SOURCE_DTMB       = 0;
    public static final int FATT_SOURCE_DVBC       = 1;
    public static final int FATT_SOURCE_ATV        = 2;
    public static final int FATT_SOURCE_CVBS       = 3;
    public static final int FATT_SOURCE_YPBPR      = 4;
    public static final int FATT_SOURCE_HDMI1      = 5;
    public static final int FATT_SOURCE_HDMI2      = 6;
    public static final int FATT_SOURCE_HDMI3      = 7;
    public static final int FATT_SOURCE_HDMI4      = 8;
    public static final int FATT_SOURCE_FRONT      = 9;
    public static final int FATT_SOURCE_OPS        = 10;
    public static final int FATT_SOURCE_DP         = 11;
    public static final int FATT_SOURCE_VGA        = 12;
    public static final int FATT_SOURCE_MEDIA      = 13;

    /**
     * Static, so every instance shares one value. Only setAutoTestStatus writes it and only
     * getAutoTestStatus reads it.
     */
    private static boolean mIsAutoTestMode = false;

    private Factory mFactory = null;
    private TvSourceManager mTvSourceManager = null;
    private SystemSetting mSystemSetting = null;
    private Picture mPicture = null;
    private CusEx mCusEx = null;
    private Audio mAudio = null;
    private AudioManager mAudioManager = null;
    private EthernetManager mEthernetManager = null;
    private WifiManager mWifiManager = null;
    private ActivityManager mActivityManager = null;
    private BluetoothManager mBluetoothManager = null;
    private BluetoothAdapter mBluetoothAdapter = null;
    private ConnectivityManager mConnectivityManager = null;
    private StorageManager mStorageManager = null;

    /**
     * Starts at 0 and becomes 1 once the receiver sees a device with one of the listed names.
     * Nothing in this class sets it back to 0, so getBluetoothStatus keeps reporting true for the
     * life of the process.
     */
    private int mBlueStatus = 0;
    private BluetoothThread mBluetoothThread = null;

    /**
     * Written only by WifiThread when it sees a listed SSID, and cleared by setWifiOnOff.
     * getWifiLevel works out its own level and does not read this field.
     */
    private int mWifiLevel = 0;
    private WifiThread mWifiThread = null;

    /**
     * init sets the lock property to "true" and restoreFactory sets it to "false". getIrKeyCode
     * reads the keycode property.
     */
    private static final String IRKEYLOCK_PROPERTY          = "persist.sys.irkey.lock";
    private static final String IRKEYCODE_PROPERTY          = "sys.irkey.keycode";

    /**
     * Only stored by setIrTestOnOff and returned by getIrTestStatus; nothing else in this class
     * reads it.
     */
    private boolean mIrTestStatus = false;
    /**
     * Locked and unlocked together with the IR key property by init and restoreFactory.
     * getKeypadKeyCode reads the keycode property.
     */
    private static final String KEYPADLOCK_PROPERTY         = "persist.sys.keypad.lock";
    private static final String KEYPADCODE_PROPERTY         = "sys.keypad.keycode";

    private boolean mKeypadTestStatus = false;

    private MicRecord mMicRecord = null;

    private Context mContext = null;
    /**
     * Registered by the constructor. It records matching Bluetooth devices, and it starts or stops
     * the background scan threads when the Bluetooth or Wi-Fi state changes.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // A device counts only when its name is non-null and exactly equals one of the two
                // listed names. A null name is logged and ignored.
                if (device.getName() != null && (device.getName().equals("PE-TL10") ||
                        device.getName().equals("BT Speaker"))){
                    mBlueStatus = 1;
                }
                LogHelper.d(TAG, "device: " + device.getName());
            } else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                // STATE_ON and STATE_OFF are handled. Any other state, including the ERROR default
                // used when the extra is absent, changes no thread.
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                switch (state) {
                    case BluetoothAdapter.STATE_ON:
                        LogHelper.d(TAG, "bluetooth: STATE_ON");
                        // Interrupting the old thread before starting a new one keeps a single
                        // scan loop in use after repeated ON broadcasts.
                        if (mBluetoothThread != null && mBluetoothThread.isAlive()) {
                            mBluetoothThread.interrupt();
                        }

                        mBluetoothThread = new BluetoothThread();
                        mBluetoothThread.start();
                        break;
                    case BluetoothAdapter.STATE_OFF:
                        LogHelper.d(TAG, "bluetooth: STATE_OFF");
                        if (mBluetoothThread != null && mBluetoothThread.isAlive()) {
                            mBluetoothThread.interrupt();
                        }
                        mBluetoothThread = null;
                        break;
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)) {
                LogHelper.d(TAG, "bluetooth: ACTION_DISCOVERY_STARTED");
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                LogHelper.d(TAG, "bluetooth: ACTION_DISCOVERY_FINISHED");
            } else if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(action)) {
                // The default of 0 matches neither handled case, so an intent without the extra
                // leaves the Wi-Fi thread as it is.
                int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
                LogHelper.e(TAG, "wifiState : " + wifiState);
                switch (wifiState) {
                    case WifiManager.WIFI_STATE_ENABLED:
                        LogHelper.e(TAG, "wifiState WIFI_STATE_ENABLED ");
                        // Follows the same pattern as Bluetooth: a new thread replaces any running
                        // one, and DISABLED interrupts it and drops the reference.
                        if (mWifiThread != null && mWifiThread.isAlive()) {
                            mWifiThread.interrupt();
                        }
                        mWifiThread = new WifiThread();
                        mWifiThread.start();
                        break;
                    case WifiManager.WIFI_STATE_DISABLED:
                        LogHelper.e(TAG, "wifiState WIFI_STATE_DISABLED ");
                        if (mWifiThread != null && mWifiThread.isAlive()) {
                            mWifiThread.interrupt();
                        }
                        mWifiThread = null;
                        break;
                }
            }
        }
    };

    /**
     * Collects all vendor and system service handles into fields, and every other method depends
     * on them. It also registers mReceiver on the given context.
     */
    public HisiApi(Context context) {
        LogHelper.d(TAG, "HisiApi");
        mContext = context;
        mAudio = HitvManager.getInstance().getAudio();
        mFactory = HitvManager.getInstance().getFactory();
        mTvSourceManager = TvSourceManager.getInstance();
        mSystemSetting = HitvManager.getInstance().getSystemSetting();
        mPicture = HitvManager.getInstance().getPicture();
        mCusEx = HitvManager.getInstance().getCusEx();

        mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        mEthernetManager = (EthernetManager) mContext.getSystemService(Context.ETHERNET_SERVICE);
        mWifiManager = (WifiManager) mContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        mActivityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        mBluetoothManager = (BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE);
        mBluetoothAdapter = mBluetoothManager.getAdapter();
        // Switching Bluetooth off here means the enable() call in init() later produces a STATE_ON
        // broadcast, and that broadcast is what starts BluetoothThread.
        if (mBluetoothAdapter != null) {
            mBluetoothAdapter.disable();
        }
        mConnectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        mStorageManager = (StorageManager)mContext.getSystemService(Context.STORAGE_SERVICE);
        mMicRecord = MicRecord.getInstance(mContext);

        // Covers every action that mReceiver handles. Actions left out here would never reach
        // onReceive.
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        mContext.registerReceiver(mReceiver, filter);

    }

    /**
     * Puts the board into test state. It sets the hardware and audio defaults, restarts the radios
     * so the scan threads start, locks the physical keys, and sets the auto-sleep time to 0.
     */
    @Override
    public void init() {
        LogHelper.d(TAG, "HisiApi auto test init()");

        // The UART is turned off only when the factory API reports it enabled.
        if (mFactory.isUartEnable()) {
            mFactory.enableUart(false);
        }
        // Sets the music stream to index 70 and shows the volume UI.
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC,70,AudioManager.FLAG_SHOW_UI);
        mAudio.setAudioOutputState(0);
        mCusEx.cus_set_bass_prescale(42);

        // The I2C write sends 20 values. Only the first two are set, and the rest stay 0 from the
        // array default.
        int[] tmp_data = new int[20];
        tmp_data[0] = 0;
        tmp_data[1] = 0x80;
        mCusEx.cus_set_iic_data(0, 0x36, 0x5a, 1, 20, tmp_data);
        mCusEx.cus_set_mic_speaker_vol(0, 0x80);

        mFactory.enableVBOSpread(false);
        mFactory.enableLvdsSpread(false);
        mFactory.enableGmacSpread(false);
        mFactory.enableUSB3Spread(false);

        //change ethernet setting
        mEthernetManager.setEthernetEnabled(true);
        // Turning Wi-Fi off first, when it is already on, means the enable call that follows still
        // produces a WIFI_STATE_ENABLED broadcast, and that broadcast starts WifiThread.
        if (mWifiManager.isWifiEnabled()) {
            mWifiManager.setWifiEnabled(false);
        }
        mWifiManager.setWifiEnabled(true);

        // Discovery also starts here. BluetoothThread restarts discovery whenever it has stopped.
        if (mBluetoothAdapter != null) {
            mBluetoothAdapter.enable();
            mBluetoothAdapter.startDiscovery();
        }

        // These are persist properties, so the key locks survive a reboot until restoreFactory
        // sets them back to "false".
        SystemProperties.set(KEYPADLOCK_PROPERTY, "true");
        SystemProperties.set(IRKEYLOCK_PROPERTY, "true");

        // -1 marks "no row found". A row with value 0 or more is updated, and no row (or no
        // cursor) leads to an insert instead.
        int nsTime = -1;
        Uri tvsettingUri = Uri.parse("content://com.selnelor.tvsetting.model/setting/setting_auto_sleep_time");
        ContentResolver contentResolver = mContext.getContentResolver();

        String[] cols = new String[]{"setting_auto_sleep_time"};
        // The column name array is passed as the selection-arguments parameter. The cursor is
        // closed whether or not a row was read.
        Cursor cursor = contentResolver.query(tvsettingUri, null, null, cols, null);
        if (cursor != null && cursor.moveToFirst()) {
            nsTime = cursor.getInt(cursor.getColumnIndex("value"));
            LogHelper.d(TAG, "nosignal time :" + nsTime);
        }
        if (cursor != null) {
            cursor.close();
        }
        if(nsTime >= 0) {
            ContentValues values = new ContentValues();
            values.put("value", 0);
            contentResolver.update(tvsettingUri, values, null, cols);
        } else {
            // The inserted row has a null _id, the setting name and a value of 0.
            ContentValues values = new ContentValues();
            values.put("_id", (String) null);
            values.put("name", "setting_auto_sleep_time");
            values.put("value", 0);
            contentResolver.insert(tvsettingUri, values);
        }
    }

    /**
     * Only logs. None of the state set by init is undone here.
     */
    @Override
    public void deinit() {
        LogHelper.d(TAG, "HisiApi auto test deinit()");
    }

    @Override
    public boolean setAutoTestStatus(boolean onOff) {
        LogHelper.d(TAG, "setAutoTestStatus: " + onOff);
        mIsAutoTestMode = onOff;
        return true;
    }

    @Override
    public boolean getAutoTestStatus() {
        LogHelper.d(TAG, "getAutoTestStatus: " + mIsAutoTestMode);
        return mIsAutoTestMode;
    }

    /**
     * Ready only when the top activity of the most recent task has the exact listed class name.
     * Any other activity gives false.
     */
    @Override
    public boolean checkAutoTestReady() {
        boolean isReady = false;
        ComponentName cn = mActivityManager.getRunningTasks(1).get(0).topActivity;
        LogHelper.d(TAG, "package name: " + cn.getClassName());
        if (cn.getClassName().equals("com.selnelor.tvui.play.MainActivity")) {
            isReady = true;
        }

        LogHelper.d(TAG, "checkAutoTestReady: " + isReady);
        return isReady;
    }

    /**
     * Returns true at once when the factory aging flag already equals the request, so no activity
     * is started twice.
     */
    @Override
    public boolean setAgingMode(boolean onOff) {
        LogHelper.d(TAG,"setAgingMode: " + onOff);
        if (mFactory.isAgingModeEnable() == onOff) {
            return true;
        }

        mFactory.enableAgingMode(onOff);
        // Enabling starts the aging activity in a new task. Disabling sends a broadcast asking
        // that activity to close.
        if (onOff) {
            Intent intent = new Intent();
            intent.setAction("com.talrarex.middleware.action.agingmode");
            intent.setPackage("xbh.platform.middleware");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
           } else {
            Intent intent = new Intent("com.android.lango.killAgingActivity");
            mContext.sendBroadcast(intent);
        }

        return true;
    }

    /**
     * Reads the aging time from a persist property and returns 0 when it is not set.
     */
    @Override
    public int getAgingTime() {
        int value = SystemProperties.getInt("persist.sys.lango.agingtime", 0);
        LogHelper.d(TAG,"getAgingTime: " + value);

        return value;
    }

    /**
     * For example, port 2 with one storage device attached gives 1 >= 2, which is false. Port 0 or
     * any negative port is always true.
     */
    @Override
    public boolean checkUsbStatus(int port) {
    	LogHelper.d(TAG,"checkUsbStatus: " + port);
        return (getUsbDeviceCount() >= port);
    }

    /**
     * Counts block devices under /dev/block and returns 0 when the directory cannot be listed.
     */
    @Override
    public int getUsbDeviceCount() {
        int usbCount = 0;
        File usbPath = new File("/dev/block");
        File[] files = usbPath.listFiles(new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                // A name qualifies when it is three characters long and contains "sd", such as
                // "sda" (a whole disk, not a partition like "sda1"), or when it is exactly
                // "mmcblk1".
                return (pathname.getName().contains("sd") && pathname.getName().length() == 3) ||
                        (pathname.getName().equals("mmcblk1"));
            }
        });

        if (files != null) {
            usbCount = files.length;
        }
        LogHelper.d(TAG,"getUsbDeviceCount: " + usbCount);

        return usbCount;
    }

    /**
     * Always returns false; no playback is started.
     */
    @Override
    public boolean playUsbVideo(String path) {
        return false;
    }

    /**
     * Only records the flag. The IR key code itself comes from a system property.
     */
    @Override
    public boolean setIrTestOnOff(boolean onOff) {
        LogHelper.d(TAG,"setIrTestOnOff: " + onOff);
        mIrTestStatus = onOff;

        return true;
    }

    @Override
    public boolean getIrTestStatus() {
        LogHelper.d(TAG, "getIrTestStatus: " + mIrTestStatus);
        return mIrTestStatus;
    }

    /**
     * Returns 0 when the IR keycode property is unset.
     */
    @Override
    public int getIrKeyCode() {
        int value = SystemProperties.getInt(IRKEYCODE_PROPERTY, 0);
        LogHelper.d(TAG,"getIrKeyCode: " + value);

        return value;
    }

    @Override
    public boolean setKeypadTestOnOff(boolean onOff) {
        LogHelper.d(TAG,"setKeypadTestOnOff: " + onOff);
        mKeypadTestStatus = onOff;

        return true;
    }

    @Override
    public boolean getKeypadTestStatus() {
        LogHelper.d(TAG, "getKeypadTestStatus: " + mKeypadTestStatus);
        return mKeypadTestStatus;
    }

    /**
     * On the one board type checked, two GPIO inputs are sampled first. A low level (0) on the
     * first returns 8, otherwise a low level on the second returns 9, and only then is the
     * property read.
     */
    @Override
    public int getKeypadKeyCode() {
        String type = SystemProperties.get("ro.product.board.type","none");
        if ("XMH811B".equals(type)){
            if(mCusEx.cus_get_gpio_in_value(13, 0) == 0) return 8;
            if(mCusEx.cus_get_gpio_in_value(10, 0) == 0) return 9;
        }

        // 255 is returned when the keypad keycode property is unset, and on the checked board when
        // neither input is low.
        int value = SystemProperties.getInt(KEYPADCODE_PROPERTY, 255);
        LogHelper.d(TAG,"getKeypadKeyCode: " + value);

        return value;
    }


    @Override
    public String getSerialNumber() {
        String snString = mCusEx.cus_get_serialnumber();
        // A null or empty serial number is reported as the literal string "Null", so callers
        // always get a non-null string.
        if (snString == null || snString.equals("")) {
            snString = "Null";
        }

        LogHelper.d(TAG,"getSerialNumber: " + snString);
        return snString;
    }

    @Override
    public boolean setSerialNumber(String serialString) {
        LogHelper.d(TAG,"setSerialNumber: " + serialString);
        // Null or empty input is rejected with false and nothing is written.
        if (serialString != null && !serialString.equals("")) {
            mCusEx.cus_set_serialnumber(serialString);
            return true;
        }

        return false;
    }

    /**
     * Reads the build date version property, with a fixed default string when it is unset.
     */
    @Override
    public String getSwVersion() {
        String version = SystemProperties.get("ro.build.date.ver", "20180101000000");
        LogHelper.d(TAG,"getSwVersion:" + version);

        return version;
    }

    @Override
    public boolean setSpdifOnOff(boolean onOff) {
        LogHelper.d(TAG,"setSpdifOnOff: " + onOff);
        mAudio.enableSpdif(onOff);

        return true;
    }

    /**
     * Always returns false; no channel preset is applied.
     */
    @Override
    public boolean setPresetAtvChannel() {
        return false;
    }

    @Override
    public boolean setPresetDtvChannel() {
        return false;
    }

    /**
     * Always returns false; the channel argument is ignored.
     */
    @Override
    public boolean setChangeAtvChannel(int channel) {
        return false;
    }

    /**
     * Always returns false; no panel setting is applied.
     */
    @Override
    public boolean setPanelSetting() {
        return false;
    }

    /**
     * Switches the active input to the given test source id and brings up the player app for it.
     * It returns true both when a switch happens and when the requested source is already active.
     */
    @Override
    public boolean setCurSource(int source) {
        LogHelper.d(TAG,"setCurSource: " + source);
        // The current system source is also converted to a test id so it can be compared with the
        // requested id.
        int currentSrcIdx = mTvSourceManager.getCurSourceId(0);
        int currentSrcId = getFattSource(currentSrcIdx);
        // The media source works differently from the others. It opens the file browser activity
        // instead of the TV player.
        if (source == FATT_SOURCE_MEDIA){
            Intent intent = new Intent();
            ComponentName cn = mActivityManager.getRunningTasks(2).get(0).topActivity;
            LogHelper.d(TAG, "toActivity: " + cn.getPackageName());
            // The switch is skipped only when both the top task belongs to the explorer package
            // and the current source is already media.
            if (cn.getPackageName().contains("com.explorer") && currentSrcId == FATT_SOURCE_MEDIA) {
                LogHelper.d(TAG, "No need change source: currentSrcId:" + currentSrcId + " destsource:" + source);
                return true;
            } else {
                // The old source is deselected before the new one is selected, and this order
                // holds in both branches.
                mTvSourceManager.deselectSource(currentSrcIdx, true);
                mTvSourceManager.selectSource(getSystemSource(source), 0);
            }

            intent.setComponent(new ComponentName("com.explorer",
                    "com.explorer.activity.TabBarExample"));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        } else {
            // Because HDMI1 and HDMI2 share system id 10, this comparison relies on getFattSource
            // reading the HDMI switch state to tell them apart.
            if (currentSrcId == source) {
                LogHelper.d(TAG, "No need change source: currentSrcId:" + currentSrcId + " destsource:" + source);
                return true;
            }
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent.setAction("android.intent.hisiaction.HisiATV");

            // The source holder is named before the deselect and select calls, and only on this
            // non-media path.
            mTvSourceManager.setSourceHolder("HiTvPlayer");
            mTvSourceManager.deselectSource(currentSrcIdx, true);
            // The HDMI switch is set before selectSource so that system source 10 reaches the
            // requested port. For example, HDMI2 (6) sets the switch to 0 and selects 10, and
            // getFattSource(10) then reads the switch as 0 and reports 6 again.
            if(source == FATT_SOURCE_HDMI1) {
                mCusEx.cus_set_hdmi_sw0_status(1);
            } else if (source == FATT_SOURCE_HDMI2) {
                mCusEx.cus_set_hdmi_sw0_status(0);
            }
            mTvSourceManager.selectSource(getSystemSource(source), 0);

            // The TV player activity is started after the source change, and it is brought to the
            // front if it is already running.
            mContext.startActivity(intent);
        }

        return true;
    }

    /**
     * Reports the active source as a test id. Unknown system ids come back as FATT_SOURCE_MEDIA.
     */
    @Override
    public int getCurSource() {
        int currentSrcId = mTvSourceManager.getCurSourceId(0);
        int srcId = getFattSource(currentSrcId);
        LogHelper.d(TAG,"getFattCurSource: " + srcId);

        return srcId;
    }

    /**
     * Always returns false; no CI key storage is checked.
     */
    @Override
    public boolean getCiKeyStatus() {
        return false;
    }

    /**
     * Always returns false; the data is ignored.
     */
    @Override
    public boolean setCiKey(byte[] data) {
        return false;
    }

    /**
     * Returns an empty array, never null.
     */
    @Override
    public byte[] getCiKey() {
        return new byte[0];
    }

    /**
     * Clears the key locks, restores the default settings, flushes storage, and then requests a
     * shutdown without a confirmation prompt.
     */
    @Override
    public boolean restoreFactory() {
        LogHelper.d(TAG,"restoreFactory");
        // The locks are persist properties set by init, so they are cleared here to keep them from
        // surviving the reset.
        SystemProperties.set(KEYPADLOCK_PROPERTY, "false");
        SystemProperties.set(IRKEYLOCK_PROPERTY, "false");
        mSystemSetting.restoreDefault();
        // The sync and the 300 ms pause come before the shutdown request so that pending writes
        // reach storage. An interrupted sleep is only logged, and the shutdown still goes ahead.
        mCusEx.cus_set_extra_shellexcute("sync");
        try {
            Thread.sleep(300);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        Intent intent = new Intent("com.android.internal.intent.action.REQUEST_SHUTDOWN");
        intent.putExtra(Intent.EXTRA_KEY_CONFIRM, false);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
        return true;
    }

    /**
     * Passes the string to the factory API unchecked and always returns true.
     */
    @Override
    public boolean setMacAddress(String macString) {
        LogHelper.d(TAG,"setMacAddress: " + macString);
        mFactory.setMacAddress(macString);
        return true;
    }

    @Override
    public String getMacAddress() {
        String macString = mFactory.getMacAddress();
        LogHelper.d(TAG,"getMacAddress: " + macString);
        return macString;
    }

    /**
     * Always returns true, whatever the ethernet manager does with the request.
     */
    @Override
    public boolean setEthernetOnOff(boolean onOff) {
        LogHelper.d(TAG,"setEthernetOnOff: " + onOff);
        mEthernetManager.setEthernetEnabled(onOff);
        return true;
    }

    /**
     * False when the system has no ethernet network info or when it is not connected.
     */
    @Override
    public boolean checkEthernetStatus() {
        boolean isConnected;
        NetworkInfo infos = mConnectivityManager.getNetworkInfo(ConnectivityManager.TYPE_ETHERNET);
        if (infos != null && infos.isConnected()) {
            isConnected = true;
        } else {
            isConnected = false;
        }

        LogHelper.d(TAG,"checkEthernetStatus: " + isConnected);
        return isConnected;
    }

    /**
     * Clearing mWifiLevel means the next WifiThread will not exit on an interrupt until it has
     * stored a new level.
     */
    @Override
    public boolean setWifiOnOff(boolean onOff) {
        LogHelper.d(TAG,"setWifiOnOff: " + onOff);
        mWifiManager.setWifiEnabled(onOff);
        mWifiLevel = 0;
        return true;
    }

    /**
     * Maps the signal of the first scan result that matches a listed SSID to a level from 0 to 5.
     * It returns 0 when Wi-Fi is not enabled or no listed SSID is found.
     */
    @Override
    public int getWifiLevel() {
        int level = 0;
        if (mWifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLED) {
            List<ScanResult> wifiList = mWifiManager.getScanResults();
            for (ScanResult scanResult : wifiList) {
                if (scanResult.SSID.equalsIgnoreCase("TCLIPTV") ||
                        scanResult.SSID.equalsIgnoreCase("LANGO_AP") ||
                        scanResult.SSID.equalsIgnoreCase("LANGOAP")) {
                    // The level is taken as a positive number and capped at 200, so the division
                    // gives 0 to 5. For example, -55 dBm becomes 55, 55/40 is 1, and the level is
                    // 4. Anything at or below -200 gives 0.
                    int rssi = Math.abs(scanResult.level);
                    if (rssi > 200) {
                        rssi = 200;
                    }
                    level = 5 - rssi / 40;
                    break;
                }
            }
        } else {
            LogHelper.d(TAG, "getWifiState: " + mWifiManager.getWifiState());
        }

        LogHelper.d(TAG,"getWifiLevel: " + level);
        return level;
    }

    @Override
    public String getWifiMacAddress() {
        String macAddress = mCusEx.cus_get_wifi_macaddress();
        LogHelper.d(TAG,"wifi mac address: " + macAddress);
        return macAddress;
    }

    /**
     * Returns false only when the device has no Bluetooth adapter. Otherwise the request is sent
     * and true is returned without waiting for the state change.
     */
    @Override
    public boolean setBluetoothOnOff(boolean onOff) {
        LogHelper.d(TAG,"setBluetoothOnOff: " + onOff);
        if (mBluetoothAdapter == null) {
            return false;
        }

        // Enabling leads to a STATE_ON broadcast, and the receiver then starts BluetoothThread.
        if (onOff) {
            mBluetoothAdapter.enable();
            mBluetoothAdapter.startDiscovery();
        } else {
            // Discovery is cancelled before the adapter is disabled.
            if (mBluetoothAdapter.isDiscovering()){
                mBluetoothAdapter.cancelDiscovery();
            }
            mBluetoothAdapter.disable();
        }

        return true;
    }

    /**
     * True once any listed device has been found since this object was created, whether or not it
     * is still in range.
     */
    @Override
    public boolean getBluetoothStatus() {
        LogHelper.d(TAG,"getBluetoothStatus: " + mBlueStatus);
        return mBlueStatus == 1;
    }

    /**
     * Always returns false; no 4G check is made.
     */
    @Override
    public boolean get4gStatus() {
        return false;
    }

    @Override
    public boolean setLedStatus(boolean onOff) {
        LogHelper.d(TAG,"setLedStatus: " + onOff);
        if (onOff) {
            mCusEx.cus_set_led_pwr_ctrl(1);
        } else {
            mCusEx.cus_set_led_pwr_ctrl(0);
        }
        return true;
    }

    /**
     * Checks the external RTC chip with a round trip. It writes a fixed time, reads it back, and
     * compares the two.
     */
    @Override
    public boolean getRtcStatus() {
        boolean rtcStatus = true;
        CusRtcTime rtcTime = new CusRtcTime();
        rtcTime.setRtcYear(48);
        rtcTime.setRtcMonth(6);
        rtcTime.setRtcDate(14);
        rtcTime.setRtcHour(4);
        rtcTime.setRtcMinute(51);
        rtcTime.setRtcSec(0);
        rtcTime.setRtcWeek(2);
        // The read goes into a new object, so the comparison only sees what the chip returned.
        mCusEx.cus_set_hym8563_rtc_time(rtcTime);
        CusRtcTime rtcTime2 = new CusRtcTime();
        mCusEx.cus_get_hym8563_rtc_time(rtcTime2);

        LogHelper.d(TAG,"getRtcStatus: " + rtcTime2.toString());
        // All fields must match exactly except seconds. Any reading below 30 s passes, which
        // allows the clock to move on between the write and the read.
        if (rtcTime2.getRtcYear() != 48 ||
            rtcTime2.getRtcMonth() != 6 ||
            rtcTime2.getRtcDate() != 14 ||
            rtcTime2.getRtcHour() != 4  ||
            rtcTime2.getRtcMinute() != 51 ||
            rtcTime2.getRtcWeek() != 2 ||
            rtcTime2.getRtcSec() >= 30) {
            rtcStatus = false;
        }

        return rtcStatus;
    }

    /**
     * Drives the pin for a test GPIO id. Most cases depend on the board type property, and several
     * invert the level. Known ids return true even when nothing is written for the current board,
     * and only an unknown id returns false.
     */
    @Override
    public boolean setGpioStatus(int gpio, boolean status) {
        LogHelper.d(TAG,"setGpioStatus gpio: " + gpio + " status: " + status);
        switch (gpio) {
            // On the board type checked, the pin selected by the two numbers is set high for true.
            // On other boards this id does nothing.
            case GPIO_AD0:
                if("XMH811B".equals(SystemProperties.get("ro.product.board.type","none")))
                {
                    mCusEx.cus_set_gpio_value(11, 5, status ? 1 : 0);
                }
                break;
            case GPIO_AD1:
                if("XMH811B".equals(SystemProperties.get("ro.product.board.type","none")))
                {
                    mCusEx.cus_set_gpio_value(22, 0, status ? 1 : 0);
                }
                else
                {
                    mCusEx.cus_set_gpio_value(10, 3, status ? 1 : 0); // GPIO10_3
                }
                break;
            case GPIO_AD2:
            case GPIO_AD6:
            case GPIO_AD7:
            case GPIO_AD8:
            case GPIO_AD9:
            case GPIO_AD11:
            case GPIO_AD12:
            case GPIO_AD13:
            case GPIO_AD14:
            case GPIO_AD15:
            case GPIO_SEL1:
                // accepted without driving any pin
                break;
            // This case is inverted: true writes 0 and false writes 1. Only the pin differs
            // between the two boards.
            case GPIO_AD3:
                if ("XMH811B".equals(SystemProperties.get("ro.product.board.type", "none"))) {
                    mCusEx.cus_set_gpio_value(9, 5, !status ? 1 : 0);
                } else {
                    mCusEx.cus_set_gpio_value(8, 6, !status ? 1 : 0);
                }
                break;
            case GPIO_AD4:
                if("XMH811B".equals(SystemProperties.get("ro.product.board.type","none")))
                {
                    mCusEx.cus_set_gpio_value(10, 4, status ? 1 : 0);
                }
                break;
            case GPIO_AD5:
                if("XMH811B".equals(SystemProperties.get("ro.product.board.type","none")))
                {
                    mCusEx.cus_set_gpio_value(10, 5, status ? 1 : 0);
                }
                break;
            // Not a pin at all. True sets the backlight to 100 and false sets it to 0.
            case GPIO_AD10:
                HitvManager.getInstance().getPicture().setBacklight(status ? 100 : 0);
                break;
            // Inverted on every board, as are GPIO_AD3 and GPIO_SEL4.
            case GPIO_SEL0:
                mCusEx.cus_set_gpio_value(13, 7, !status ? 1 : 0);
                break;
            case GPIO_SEL2:
                mCusEx.cus_set_gpio_value(9, 5, status ? 1 : 0);
                break;
            case GPIO_SEL3:
                if ("XMH811B".equals(SystemProperties.get("ro.product.board.type", "none"))) {
                    mCusEx.cus_set_gpio_value(11, 1, status ? 1 : 0);
                }
                break;
            case GPIO_SEL4:
                // Inverted on every board: true writes 0.
                mCusEx.cus_set_gpio_value(8, 3, !status ? 1 : 0);
                break;
            case GPIO_SEL5:
                if ("XMH811B".equals(SystemProperties.get("ro.product.board.type", "none"))) {
                    mCusEx.cus_set_gpio_value(11, 3, status ? 1 : 0);
                }
                break;
            case GPIO_SEL6:
                if("XMH811B".equals(SystemProperties.get("ro.product.board.type","none")))
                {
                    mCusEx.cus_set_gpio_value(12, 3, status ? 1 : 0);
                }
                break;
            case GPIO_SEL7:
                if ("XMH811B".equals(SystemProperties.get("ro.product.board.type", "none"))) {
                    mCusEx.cus_set_gpio_value(12, 2, status ? 1 : 0);
                }
                break;
            // Both boards drive this id, each on a different pin.
            case OPS_PWR:
                if ("XMH811B".equals(SystemProperties.get("ro.product.board.type", "none"))) {
                    mCusEx.cus_set_gpio_value(8, 7, status ? 1 : 0);
                } else {
                    mCusEx.cus_set_gpio_value(8, 5, status ? 1 : 0);
                }
                break;
            case OPS_PB_DET:
                mCusEx.cus_set_gpio_value(8, 4, status ? 1 : 0);
                break;
            // Ids missing from every case, such as PRESENCE_1 and PRESENCE_2, are rejected here.
            default:
                return false;
        }

        return true;
    }

    /**
     * Only the two presence ids read a pin. Every other id returns 0 without touching hardware.
     */
    @Override
    public int getGpioStatus(int gpio) {
        LogHelper.d(TAG,"getGpioStatus gpio: " + gpio);
        int value = 0;
        switch (gpio) {
            case PRESENCE_1:
                value = mCusEx.cus_get_gpio_in_value(4, 2);
                break;
            case PRESENCE_2:
                value = mCusEx.cus_get_gpio_in_value(8, 0);
                break;
            default:
                break;
        }
        return value;
    }

    /**
     * Looks for the named key file under HDCP14 (type 0) or HDCP22 (type 1) on each mounted
     * external volume. The first file that passes the checks is loaded into the board, and then
     * true is returned.
     */
    @Override
    public boolean setHdcpData(String keyName, int type) {
        LogHelper.d(TAG,"setGpioStatus keyName: " + keyName + " type: " + type);
        // Any type other than 0 or 1 returns false before storage is touched.
        if (type != 0 && type != 1) {
            return false;
        }

        int ret = -1;
        try {
            // getVolumePaths is reached by reflection. If it is missing or the call fails, the
            // exception is logged and false is returned.
            Method method = mStorageManager.getClass().getMethod("getVolumePaths");
            String[] result = (String[]) method.invoke(mStorageManager);
            for (String path: result) {
                // The primary emulated storage path is skipped, so only other /storage volumes are
                // searched.
                if (path.contains("/storage") && !path.contains("/storage/emulated/0")) {
                    File keyDir;
                    File keyFile;
                    if (type == 0) {
                        keyDir = new File(path + "/HDCP14/");
                        keyFile = new File(path + "/HDCP14/" + keyName);
                    } else {
                        keyDir = new File(path + "/HDCP22/");
                        keyFile = new File(path + "/HDCP22/" + keyName);
                    }

                    // Rejects key names that resolve outside the HDCP folder, such as "../x". That
                    // volume is skipped and the next one is tried.
                    if (!isInsideDir(keyFile, keyDir)) {
                        continue;
                    }

                    // A missing or unreadable file on one volume moves the search on to the next
                    // volume rather than failing.
                    if (!keyFile.exists() || !keyFile.canRead()) {
                        continue;
                    }

                    // One read of up to 1024 bytes is made. If the read throws, readByte stays 0,
                    // so the length check below rejects the file.
                    byte[] byteData = new byte[1024];
                    int readByte = 0;
                    try (InputStream inStrm = new FileInputStream(keyFile.getAbsolutePath());
                         BufferedInputStream buffStrm = new BufferedInputStream(inStrm)) {
                        readByte = buffStrm.read(byteData);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Only a read of exactly 320 or 864 bytes is accepted. Any other length,
                    // including a larger file cut off at 1024 bytes, goes on to the next volume.
                    if (readByte == 320 || readByte == 864) {
                        // The key name is stored only after the key data has been written
                        // successfully, and both calls must return 0 for the method to return
                        // true.
                        ret = mCusEx.cus_set_hdcp_key(byteData, type);
                        if (ret == 0) {
                           ret = mCusEx.cus_set_hdcp_key_name(keyName, type);
                        }

                        if (ret == 0) {
                            return true;
                        }
                    }
                }
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        // Reached when no volume held an acceptable file, or when the reflection call failed.
        return false;
    }

    /**
     * True only when the canonical path of the file lies strictly inside the canonical path of the
     * folder. Any IOException counts as outside.
     */
    private static boolean isInsideDir(File file, File dir) {
        try {
            // The trailing separator stops a sibling folder with a longer name, such as "HDCP14x",
            // from matching the prefix. It also means the folder itself does not count as inside.
            String dirPath = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(dirPath);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Returns the stored key name for type 0 or 1, and null for any other type.
     */
    @Override
    public String getHdcpData(int type) {
        if (type != 0 && type != 1) {
            return null;
        }

        return mCusEx.cus_get_hdcp_key_name(type);
    }

    /**
     * Writes one value to the I2C device chosen by the type: 1 or 2 pick a fixed bus and address,
     * and any other type returns false without writing.
     */
    @Override
    public boolean seti2cData(int i2cType, int value) {
        int i2cNum, i2cAddr;
        if (i2cType == 1) {
            i2cNum = 4;
            i2cAddr = 0xaa;
        } else if (i2cType == 2) {
            i2cNum = 0;
            i2cAddr = 0xac;
        } else {
            return false;
        }

        int[] data = new int[1];
        data[0] = value;
        mCusEx.cus_set_iic_data(i2cNum, i2cAddr, 2, 1, 1, data);
        return true;
    }

    /**
     * Returns a one-element array. For an unknown type no read is made and the element stays 0, so
     * the caller cannot tell it apart from a read of 0.
     */
    @Override
    public int[] geti2cData(int i2cType) {
        int i2cNum, i2cAddr;
        int data[] = new int[1];
        if (i2cType == 1) {
            i2cNum = 4;
            i2cAddr = 0xaa;
            mCusEx.cus_get_iic_data(i2cNum, i2cAddr, 2, 1, 1, data);
        } else if (i2cType == 2) {
            i2cNum = 0;
            i2cAddr = 0xac;
            mCusEx.cus_get_iic_data(i2cNum, i2cAddr, 2, 1, 1, data);
        }

        LogHelper.d(TAG, "recv data[0]: " + data[0]);
        return data;
    }

    /**
     * The mic speaker volume is set before recording starts or stops. The stop setting matches the
     * one init applies. The result comes from MicRecord, not from the volume call.
     */
    @Override
    public boolean setMicRecordStatus(boolean status) {
        boolean recordStatus;
        if (status) {
            mCusEx.cus_set_mic_speaker_vol(1, 0xa0);
            recordStatus = mMicRecord.startRecord();
        } else {
            mCusEx.cus_set_mic_speaker_vol(0, 0x80);
            recordStatus = mMicRecord.stopRecord();
        }
        return recordStatus;
    }

    @Override
    public boolean getMicRecordStatus() {
        return mMicRecord.recordStatus();
    }

    /**
     * Reads one low-speed ADC channel through the picture API and passes the channel number
     * through unchecked.
     */
    @Override
    public int getAdcValue(int channel) {
        int value = mPicture.getLSADCChannelValue(channel);
        LogHelper.d(TAG, "ADC channel: " + channel);
        LogHelper.d(TAG, "ADC value: " + value);
        return value;
    }

    // Maps a system source id to the factory test source id.
    private int getFattSource(int srcId) {
        // Any system id not listed, such as 4, 5 or 8, maps to FATT_SOURCE_MEDIA.
        int fattSourceId = FATT_SOURCE_MEDIA;
        switch (srcId) {
            case 0:
                fattSourceId = FATT_SOURCE_ATV;
                break;
            case 1:
                fattSourceId = FATT_SOURCE_DVBC;
                break;
            case 2:
                fattSourceId = FATT_SOURCE_DTMB;
                break;
            case 3:
                fattSourceId = FATT_SOURCE_CVBS;
                break;
            case 6:
                fattSourceId = FATT_SOURCE_VGA;
                break;
            case 7:
                fattSourceId = FATT_SOURCE_YPBPR;
                break;
            case 9:
                fattSourceId = FATT_SOURCE_FRONT;
                break;
            case 10: {
                // System source 10 is split by the switch state that setCurSource sets: 0 reports
                // HDMI2, and any other value reports HDMI1.
                int status = mCusEx.cus_get_hdmi_sw0_status();
                if (status == 0) {
                    fattSourceId = FATT_SOURCE_HDMI2;
                } else {
                    fattSourceId = FATT_SOURCE_HDMI1;
                }
                break;
            }
            case 11:
                fattSourceId = FATT_SOURCE_DP;
                break;
            case 12:
                fattSourceId = FATT_SOURCE_OPS;
                break;
            case 13:
                fattSourceId = FATT_SOURCE_MEDIA;
                break;
            default:
                fattSourceId = FATT_SOURCE_MEDIA;
                break;
        }

        return fattSourceId;
    }

    // Maps a factory test source id to the system source id.
    private int getSystemSource(int srcFattId) {
        // Every test id maps to one system id. Ids outside the list fall back to 13, the same id
        // as media.
        int sourceSysId;
        switch (srcFattId) {
            case FATT_SOURCE_DTMB:
                sourceSysId = 2;
                break;
            case FATT_SOURCE_DVBC:
                sourceSysId = 1;
                break;
            case FATT_SOURCE_ATV:
                sourceSysId = 0;
                break;
            case FATT_SOURCE_CVBS:
                sourceSysId = 3;
                break;
            case FATT_SOURCE_YPBPR:
                sourceSysId = 7;
                break;
            // HDMI1 and HDMI2 both go to system source 10. setCurSource picks the port by setting
            // the HDMI switch before selecting.
            case FATT_SOURCE_HDMI1:
                sourceSysId = 10;
                break;
            case FATT_SOURCE_HDMI2:
                sourceSysId = 10;
                break;
            case FATT_SOURCE_FRONT:
                sourceSysId = 9;
                break;
            case FATT_SOURCE_OPS:
                sourceSysId = 12;
                break;
            case FATT_SOURCE_DP:
                sourceSysId = 11;
                break;
            case FATT_SOURCE_VGA:
                sourceSysId = 6;
                break;
            case FATT_SOURCE_MEDIA:
                sourceSysId = 13;
                break;
            default:
                sourceSysId = 13;
                break;
        }

        return sourceSysId;
    }

    /**
     * Keeps Bluetooth discovery running so that ACTION_FOUND broadcasts can set mBlueStatus. It
     * restarts discovery each pass whenever the adapter has stopped.
     */
    private class BluetoothThread extends Thread {

        @Override
        public void run() {
            int i = 0;
            while (true) {
                // An interrupt (Bluetooth off, or a newer thread) ends the loop: here once a device
                // has been found, otherwise at the sleep; else it runs until the retry limit.
                if (mBlueStatus != 0 && isInterrupted()) {
                    return;
                }
                try {
                    if (mBluetoothAdapter != null && !mBluetoothAdapter.isDiscovering()) {
                        mBluetoothAdapter.startDiscovery();
                    }
                    // A pass lasts 6 seconds, and the limit check below allows 11 passes, about 66
                    // seconds, before the thread ends.
                    Thread.sleep(6000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    return;
                }
                i++;
                LogHelper.i(TAG, "bluetooth retryCount: " + i);
                if (i > 10) {
                    return;
                }
            }
        }
    }

    /**
     * Waits for scan results that include a listed SSID, stores the level from 0 to 5 in
     * mWifiLevel, and ends once one is found.
     */
    private class WifiThread extends Thread {
        @Override
        public void run() {
            int i = 0;
            while (true) {
                // An interrupt (Wi-Fi off, or a newer thread) ends the loop: here once a level has
                // been stored, otherwise at the next sleep; else it keeps scanning until a listed
                // SSID is seen or the retry limit is reached.
                if (mWifiLevel != 0 && isInterrupted()) {
                    return;
                }

                List<ScanResult> scanResults = mWifiManager.getScanResults();
                // An empty scan list starts a new scan and waits 1 second. These passes count
                // toward the retry limit as well.
                if (scanResults.size() <= 0) {
                    try {
                        mWifiManager.startScan();
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        return;
                    }
                    i++;
                    if (i > 60) {
                        return;
                    }
                    continue;
                }

                // The first matching SSID wins, and its level is worked out the same way as in
                // getWifiLevel. For example, -90 dBm gives 90/40 = 2 and a level of 3.
                boolean isAp = false;
                for (int j = 0; j < scanResults.size(); j++) {
                    if (scanResults.get(j).SSID.equalsIgnoreCase("TCLIPTV") ||
                        scanResults.get(j).SSID.equalsIgnoreCase("LANGO_AP") ||
                        scanResults.get(j).SSID.equalsIgnoreCase("LANGOAP")) {
                        int rssi = Math.abs(scanResults.get(j).level);
                        if (rssi > 200) {
                            rssi = 200;
                        }
                        mWifiLevel = 5 - rssi/40;
                        isAp = true;
                        break;
                    }
                }

                // Finding a listed SSID ends the thread at once. Otherwise it waits 500 ms and
                // reads the scan list again, without asking for a new scan.
                if (isAp) {
                    return;
                } else {
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        return;
                    }
                    i++;
                    LogHelper.i(TAG, "wifi retryCount: " + i);
                    // The limit allows 61 passes: 500 ms each with results, 1 s each without.
                    if (i > 60) {
                        return;
                    }
                }
            }
        }
    }

    /**
     * Writes 1 or 0 to the global ADB setting and always returns 1, whatever the outcome of the
     * write.
     */
    @Override
    public int enableADB(boolean enable) {
        LogHelper.d(TAG, "enableADB enable : " + enable);
        if (enable) {
            Settings.Global.putInt(mContext.getContentResolver(),  Settings.Global.ADB_ENABLED, 1);
        } else {
            Settings.Global.putInt(mContext.getContentResolver(),  Settings.Global.ADB_ENABLED, 0);
        }
        return 1;
    }
}
