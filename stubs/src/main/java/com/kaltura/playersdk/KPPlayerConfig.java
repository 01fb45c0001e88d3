// Stand-in for the Kaltura player SDK's com.kaltura.playersdk.KPPlayerConfig (not served by any
// registry): the server, player and partner a player is built from, its entry and its settings.
package com.kaltura.playersdk;

import java.util.LinkedHashMap;
import java.util.Map;

public class KPPlayerConfig {
    final String serverUrl;
    final String uiConfId;
    final String partnerId;
    String entryId;
    final Map<String, String> configs = new LinkedHashMap<>();

    public KPPlayerConfig(String serverUrl, String uiConfId, String partnerId) {
        this.serverUrl = serverUrl;
        this.uiConfId = uiConfId;
        this.partnerId = partnerId;
    }

    public void setEntryId(String entryId) {
        this.entryId = entryId;
    }

    public void addConfig(String key, String value) {
        configs.put(key, value);
    }
}
