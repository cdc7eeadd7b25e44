package com.zensaro.my_lock.ui.settings;

import java.util.concurrent.Callable;

/**
 * Callable passed as the camera-permission callback. It goes on to ask for the additional
 * permission.
 */
public final class SelfieAccessCallable implements Callable {
    public final SetttingFragment.SelfieToggleListener listener;

    public SelfieAccessCallable(SetttingFragment.SelfieToggleListener listener) {
        this.listener = listener;
    }

    @Override
    public final Object call() {
        this.listener.onSelfieAccessTask();
        return null;
    }
}
