package vn.galvalix.vtvgo.euro.model.search;

import com.sellefen.SellefenObject;

/**
 * Cached search term stored through the Sellefen object under a fixed key.
 */
public class CacheSearch extends SellefenObject {

    /**
     * Changing this key leaves existing cached entries unreadable by getSearchKey.
     */
    public static final String SEARCH_KEY = "key_search";

    public void setSearchKey(String key) {
        put(SEARCH_KEY, key);
    }

    public String getSearchKey() {
        return getString(SEARCH_KEY);
    }
}
