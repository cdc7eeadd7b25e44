/*
 * Stand-in for com.ironsource.mediationsdk.logger.IronSourceError (IronSource SDK, not served
 * here): an error code with its message.
 */
package com.ironsource.mediationsdk.logger;

public class IronSourceError {

    /** Error code of a load or show that found no ad. */
    public static final int ERROR_CODE_NO_ADS_TO_SHOW = 509;

    private final int errorCode;
    private final String errorMessage;

    public IronSourceError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        return "errorCode:" + errorCode + ", errorMessage:" + errorMessage;
    }
}
