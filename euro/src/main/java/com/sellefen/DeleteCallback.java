package com.sellefen;

/**
 * Receives the error of a finished delete, or null when it succeeded.
 */
public interface DeleteCallback {
    /**
     * Check e for null before reading its code.
     */
    public void done(SellefenException e);
}
