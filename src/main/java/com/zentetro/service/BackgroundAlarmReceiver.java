/*
 * Handles a repeating alarm broadcast. When the device is online and the user is logged in, it
 * queues a background sync job. When the user is logged out, it cancels its own alarm so it stops
 * firing.
 */
package com.zentetro.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.zentetro.utils.Utility;

public class BackgroundAlarmReceiver extends BroadcastReceiver {
    public static final int REQUEST_CODE = 112233;
    public static final String ACTION = "com.zentetro.service.alarm";

    /**
     * Rebuilds a PendingIntent with the same receiver class and REQUEST_CODE, which AlarmManager
     * matches against the scheduled one so that cancel removes it.
     */
    public static void cancelAlarm(Context context) {
        Intent intentalarm = new Intent(context, BackgroundAlarmReceiver.class);
        PendingIntent recurringAlarm = PendingIntent.getBroadcast(context, REQUEST_CODE, intentalarm,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarms = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
        alarms.cancel(recurringAlarm);
    }
    @Override
    public void onReceive(Context context, Intent callingIntent) {
        boolean isNetworkAvailable = new ServiceManager(context).isNetworkAvailable();
        if(isNetworkAvailable) {
            boolean isLogin = Utility.readLoginStatus(context);
            if(isLogin) {
                Log.e("BackgroundAlarmReceiver", "ServiceInitiated");

                // The empty Intent carries no data because the service reads its inputs from saved
                // preferences.
                SyncBackgroundService.enqueueWork(context, new Intent());
            } else {
                Log.e("BackgroundAlarmReceiver", "AlarmCancelled");
                cancelAlarm(context);
            }
        } else {
            Log.e("BackgroundAlarmReceiver", "ServiceNotInitiated");
        }
    }
}
