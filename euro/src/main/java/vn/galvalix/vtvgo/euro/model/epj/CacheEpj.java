/*
 * Cache record built on SellefenObject. It stores a string id and a whole JSON string under two
 * fixed keys, and the static getters return those key names.
 */
package vn.galvalix.vtvgo.euro.model.epj;

import com.sellefen.SellefenObject;

public class CacheEpj extends SellefenObject {
    public static final String CONTENT_KEY = "data_epj";
    public static final String ID_KEY = "key_epj";


    public void setId(String id) {
        put(ID_KEY, id);
    }

    /**
     * Stores the whole JSON string itself.
     */
    public void setContent(String strJsonContent) {
        put(CONTENT_KEY, strJsonContent);
    }

    public static String getIdKey() {
        return ID_KEY;
    }

    public static String getContentKey() {
        return CONTENT_KEY;
    }

}
