package vn.galvalix.vtvgo.euro.model.url.stream.param;

public enum UrlStreamParamModel$ACCOUNT_TYPE {
    /**
     * The numbers are set by hand and do not match the ordinals: FACEBOOK is 1, ordinal 0.
     */
    FACEBOOK(1), GOOGLE_PLUS(2);

    private final int value;

    UrlStreamParamModel$ACCOUNT_TYPE(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
