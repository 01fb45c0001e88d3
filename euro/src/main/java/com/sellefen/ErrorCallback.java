package com.sellefen;

/**
 * Receives the error of a finished task, or null when it had none.
 */
public interface ErrorCallback {
    /**
     * Check e for null before reading its code.
     */
    public void done(SellefenException e);
}
