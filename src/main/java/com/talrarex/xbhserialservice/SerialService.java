/*
 * Keeps the serial test service running in the foreground and connects the port reader to the
 * command handler. onCreate posts the foreground notification, creating a notification channel
 * first on Android O and later. Each onStartCommand fetches the shared SerialPortImpl and
 * HisiSerialPortCmd singletons if they are not held yet, registers the command handler with the
 * port, and calls doInit. onDestroy calls doExit on the handler and removes the notification.
 */
package com.talrarex.xbhserialservice;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import com.talrarex.xbhserialservice.api.HisiSerialPortCmd;
import com.talrarex.xbhserialservice.serialport.ISerialPortCmd;
import com.talrarex.xbhserialservice.serialport.SerialPortImpl;

public class SerialService extends Service {
    private static final int ONGOING_NOTIFICATION = 1;
    private static final String TAG = "SerialService";
    private ISerialPortCmd mSerialPortCmd = null;
    private SerialPortImpl mSerialPortImpl = null;

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound, so no binding interface is returned.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG, "Serial Service create...");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            NotificationChannel channel = new NotificationChannel("channel1", "channel", NotificationManager.IMPORTANCE_HIGH);
            manager.createNotificationChannel(channel);
            Notification notification = new Notification.Builder(this, "channel1").build();
            startForeground(ONGOING_NOTIFICATION, notification);
            // The return skips the pre-O fallback below, which posts an empty Notification without
            // a channel.
            return;
        }
        startForeground(ONGOING_NOTIFICATION, new Notification());
    }

    @Override
    public void onDestroy() {
        Log.d(TAG, "Serial Service destroy...");
        if (this.mSerialPortCmd != null) {
            this.mSerialPortCmd.doExit();
        }
        stopForeground(true);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(TAG, "Serial Service start command...");
        if (this.mSerialPortImpl == null) {
            this.mSerialPortImpl = SerialPortImpl.getSerialPortImpl();
        }
        if (this.mSerialPortCmd == null) {
            this.mSerialPortCmd = HisiSerialPortCmd.getHisiSerialPortCmd(getApplicationContext());
        }
        // Registration and doInit run on every start command, not only the first, so a repeated
        // startService reinitialises the handler each time.
        this.mSerialPortImpl.registerSerialPortCmd(this.mSerialPortCmd);
        this.mSerialPortCmd.doInit();
        return super.onStartCommand(intent, flags, startId);
    }
}
