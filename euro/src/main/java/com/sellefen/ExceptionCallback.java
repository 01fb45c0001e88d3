package com.sellefen;

/**
 * Receives a SellefenException, or null when the task had no error.
 */
public interface ExceptionCallback {
    public void onError(SellefenException exception);
}
