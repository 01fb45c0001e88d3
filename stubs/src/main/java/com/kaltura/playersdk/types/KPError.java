// Stand-in for the Kaltura player SDK's com.kaltura.playersdk.types.KPError (not served by any
// registry): an error a player reports.
package com.kaltura.playersdk.types;

public class KPError {
    private final String errorMsg;
    private final Exception exception;

    public KPError(String errorMsg) {
        this.errorMsg = errorMsg;
        this.exception = new IllegalStateException(errorMsg);
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public Exception getException() {
        return exception;
    }
}
