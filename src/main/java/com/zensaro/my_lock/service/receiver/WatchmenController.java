/*
 * Forwards screen-on and screen-off broadcasts to one WatchmenListener. The receiver is registered
 * at runtime by register and stopped by unregister; in between, each screen broadcast calls
 * onScreenOff or onScreenOn.
 */
package com.zensaro.my_lock.service.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Tells its listener when the screen goes on or off, while registered.
 */
public class WatchmenController extends BroadcastReceiver {

    public interface WatchmenListener {
        void onScreenOff();

        void onScreenOn();
    }

    private WatchmenListener listener;

    public void setListener(WatchmenListener listener) {
        this.listener = listener;
    }

    public void register(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        context.registerReceiver(this, filter);
    }

    /**
     * Call only after register on the same context, because unregistering a receiver that is not
     * registered throws.
     */
    public void unregister(Context context) {
        context.unregisterReceiver(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts that arrive before setListener, or that have no action, are dropped, not
        // queued.
        if (listener == null || intent.getAction() == null) {
            return;
        }
        if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            listener.onScreenOff();
        } else if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
            listener.onScreenOn();
        }
    }
}
