package com.talrarex.xbhserialservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Starts SerialService once the board has booted. The service goes foreground in onCreate.
 */
public class BootReceiver extends BroadcastReceiver {
    private static final String TAG = "BootReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            Log.d(TAG, "boot completed, starting SerialService");
            context.startForegroundService(new Intent(context, SerialService.class));
        }
    }
}
