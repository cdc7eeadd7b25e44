/*
 * A shared callback for overlay permission requests; call returns null and does nothing, so no
 * follow-up step runs.
 */
package com.zensaro.my_lock.ui.advanced;

import java.util.concurrent.Callable;

public final class SkipOverlayCallable implements Callable {
    public static final SkipOverlayCallable INSTANCE = new SkipOverlayCallable();

    private SkipOverlayCallable() {
    }

    public final Object call() {
        return null;
    }
}
