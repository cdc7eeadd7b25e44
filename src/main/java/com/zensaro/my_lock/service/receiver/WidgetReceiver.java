/*
 * Uses home-screen widget events to bring the anti-theft service back up. Enabling, updating and
 * any other broadcast to this provider each call restartServiceIfActive.
 */
package com.zensaro.my_lock.service.receiver;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

import com.zensaro.my_lock.service.AntiTheftService;
import com.zensaro.my_lock.service.AntiTheftServiceHelper;

public class WidgetReceiver extends AppWidgetProvider {
    /**
     * Starts the service only when the helper reports it should be running.
     */
    private void restartServiceIfActive(Context context) {
        if (AntiTheftServiceHelper.getInstance(context).shouldStartService()) {
            AntiTheftServiceHelper.getInstance(context).startService(AntiTheftService.class);
        }
    }
    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        restartServiceIfActive(context);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // super.onReceive routes widget actions to onEnabled and onUpdate. Those already restart
        // the service, so such broadcasts try to start it twice.
        super.onReceive(context, intent);
        restartServiceIfActive(context);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        restartServiceIfActive(context);
    }
}
