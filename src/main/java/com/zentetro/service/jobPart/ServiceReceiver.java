/*
 * Receives any broadcast, without checking its action, and hands it to
 * UtilJobScheduler.checkStartJob, which cancels a pending job with the shared ID and schedules it
 * again.
 */
package com.zentetro.service.jobPart;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.RequiresApi;

public class ServiceReceiver extends BroadcastReceiver {
    public ServiceReceiver() {
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onReceive(Context context, Intent intent) {
        UtilJobScheduler.checkStartJob(context);
    }
}
