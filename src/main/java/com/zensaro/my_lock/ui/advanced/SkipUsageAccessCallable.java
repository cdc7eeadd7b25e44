/*
 * A shared callback for usage-access requests; call returns null and does nothing, so no follow-up
 * step runs.
 */
package com.zensaro.my_lock.ui.advanced;

import java.util.concurrent.Callable;

public final class SkipUsageAccessCallable implements Callable {
    public static final SkipUsageAccessCallable INSTANCE = new SkipUsageAccessCallable();

    private SkipUsageAccessCallable() {
    }

    public final Object call() {
        return null;
    }
}
