package com.zensaro.my_lock.view_widget;

/**
 * Told by the lock layouts (pattern or PIN) whether the code entered over a locked app was right.
 */
public interface PatternLockListener {

    enum LockStatus {
        SUCCESS,
        FAILED
    }

    /**
     * @param status SUCCESS when the code matched (or the user left for "forgot password"),
     *               FAILED on a wrong code
     * @param code   the pattern or PIN that was entered ("" when none was)
     */
    void onResult(LockStatus status, String code);
}
