/*
 * Builds the parameters for a stream URL request: account type, content type and content id, each
 * tagged with a DataField key and validation type. The nested enums turn the chosen account and
 * content kinds into the integer codes stored in the fields. There are no setters, so the values
 * are fixed at construction.
 */
package vn.galvalix.vtvgo.euro.model.url.stream.param;

import vn.galvalix.vtvgo.euro.http.BaseRetrofit;
import vn.galvalix.vtvgo.euro.http.DataField;

public class UrlStreamParamModel {

    @DataField(type = BaseRetrofit.DATA_TYPE_VALIDATION.INT, key = "acc_type")
    private int accType;

    @DataField(type = BaseRetrofit.DATA_TYPE_VALIDATION.INT, key = "contenttype")
    private int conType;

    @DataField(type = BaseRetrofit.DATA_TYPE_VALIDATION.LONG, key = "contentid")
    private long contentId;

    /**
     * Leaves all three fields at 0, which matches no enum code because both enums start at 1.
     */
    public UrlStreamParamModel() {
    }

    public UrlStreamParamModel(long contentId, CONTENT_TYPE type) {
        this.contentId = contentId;
        this.conType = type.getValue();
        // On this path the account type is always FACEBOOK, code 1; for example (42, VOD) yields
        // accType 1, conType 3 and contentId 42.
        this.accType = ACCOUNT_TYPE.FACEBOOK.getValue();
    }

    public UrlStreamParamModel(ACCOUNT_TYPE type, CONTENT_TYPE contentType
            , int contentId) {
        this.accType = type.getValue();
        this.conType = contentType.getValue();
        // The int argument is widened into the long field, so ids above the int range can only
        // come through the other constructor.
        this.contentId = contentId;
    }

    public int getAccType() {
        return accType;
    }

    public int getConType() {
        return conType;
    }

    public long getContentId() {
        return contentId;
    }

    public enum ACCOUNT_TYPE {
        FACEBOOK(1), GOOGLE_PLUS(2);

        private final int value;

        ACCOUNT_TYPE(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum CONTENT_TYPE {
        LIVE(1), VOD_EPJ(2), VOD(3);

        private final int value;

        CONTENT_TYPE(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
