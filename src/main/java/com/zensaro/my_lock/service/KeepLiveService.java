/*
 * Starts AntiTheftService whenever AntiTheftServiceHelper says it should run. On destruction this
 * intent service starts itself again, so the check repeats after each pass.
 */
package com.zensaro.my_lock.service;

import android.app.IntentService;
import android.content.Intent;

public class KeepLiveService extends IntentService {

    public KeepLiveService() {
        super("KeepLiveService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (AntiTheftServiceHelper.getInstance(this).shouldStartService()) {
            AntiTheftServiceHelper.getInstance(this).startService(AntiTheftService.class);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            startService(new Intent(this, KeepLiveService.class));
        } catch (Exception ignored) {
        }
    }
}
