package vn.galvalix.vtvgo.euro.model.url.stream.param;

public enum UrlStreamParamModel$CONTENT_TYPE {
    /**
     * The numbers start at 1, so each is one more than its ordinal. Use getValue.
     */
    LIVE(1), VOD_EPJ(2), VOD(3);

    private final int value;

    UrlStreamParamModel$CONTENT_TYPE(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
