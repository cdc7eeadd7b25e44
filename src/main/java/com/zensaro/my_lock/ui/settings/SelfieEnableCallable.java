/*
 * Wraps a SelfieToggleListener so that calling it runs onSelfieEnableTask, which saves intruder
 * selfie as on and checks its switch; call always returns null.
 */
package com.zensaro.my_lock.ui.settings;

import java.util.concurrent.Callable;

public final class SelfieEnableCallable implements Callable {
    public final SetttingFragment.SelfieToggleListener listener;

    public SelfieEnableCallable(SetttingFragment.SelfieToggleListener listener) {
        this.listener = listener;
    }

    @Override
    public final Object call() {
        this.listener.onSelfieEnableTask();
        return null;
    }
}
