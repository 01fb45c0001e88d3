package com.sellefen;

/**
 * Failure of a store operation, with a numeric code and a message.
 */
public class SellefenException extends Exception {
    private final int code;

    public SellefenException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Null stays null, a SellefenException is returned as it is, any other exception is wrapped
     * with code -1.
     */
    static SellefenException fromException(Exception e) {
        if (e == null || e instanceof SellefenException) {
            // Casting null gives null, so in both of these cases e itself is returned.
            return (SellefenException) e;
        }
        // Code -1 marks a wrapped exception, and the original stays reachable as the cause.
        SellefenException result = new SellefenException(-1, e.getMessage());
        result.initCause(e);
        return result;
    }
}
