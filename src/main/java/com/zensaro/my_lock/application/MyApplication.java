/*
 * Initializes the shared AppManager singleton with the application context once, when the process
 * starts.
 */
package com.zensaro.my_lock.application;

import android.app.Application;

import app.manager.AppManager;

public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppManager.getInstance().init(this);
    }
}
