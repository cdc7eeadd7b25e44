/*
 * Uses accessibility events as a trigger: each event asks AntiTheftServiceHelper whether
 * AntiTheftService should run and starts it if so. The live instance is kept in a static field
 * from onCreate to onDestroy, so getInstance returns null while the service is not running.
 */
package com.zensaro.my_lock.service;

import android.accessibilityservice.AccessibilityService;
import android.view.accessibility.AccessibilityEvent;

public class KidZoneAccessibilityService extends AccessibilityService {
    private static KidZoneAccessibilityService instance;

    public static KidZoneAccessibilityService getInstance() {
        return instance;
    }

    private void setInstance(KidZoneAccessibilityService accService) {
        instance = accService;
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        if (AntiTheftServiceHelper.getInstance(this).shouldStartService()) {
            AntiTheftServiceHelper.getInstance(this).startService(AntiTheftService.class);
        }
    }

    @Override
    public void onInterrupt() {

    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (instance == null)
            setInstance(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        instance = null;
    }
}
