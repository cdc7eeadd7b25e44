/*
 * Handles the restart alarm: if the service should run it starts it, then schedules the next
 * restart.
 */
package com.zensaro.my_lock.service.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zensaro.my_lock.service.AntiTheftService;
import com.zensaro.my_lock.service.AntiTheftServiceHelper;

public class RestarterBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Acts only on intents whose "type alarm manager" extra matches the alarm's marker text.
        if(intent!=null && intent.getStringExtra("type alarm manager").contentEquals("start service FromAM"))
        {
            if(AntiTheftServiceHelper.getInstance(context).shouldStartService())AntiTheftServiceHelper.getInstance(context).startService(AntiTheftService.class);
            // Scheduling again on every matching alarm keeps the restart chain going, whether or
            // not the service was started.
            AntiTheftServiceHelper.getInstance(context).scheduleRestart();
        }

    }
}
