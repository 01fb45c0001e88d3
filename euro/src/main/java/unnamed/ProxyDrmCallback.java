/*
 * Answers DRM provisioning and key requests by POSTing them over HTTP. Provisioning appends its
 * request data to the default URL as a query parameter and posts no body. Key requests post their
 * data to the default URL or, when that is empty, to a proxy URL built from the video id.
 */
package unnamed;

import android.annotation.TargetApi;
import android.media.MediaDrm;
import android.text.TextUtils;

import com.google.android.exoplayer.drm.MediaDrmCallback;
import com.google.android.exoplayer.util.Util;

import java.io.IOException;
import java.util.UUID;

/**
 * MediaDrmCallback that posts DRM requests, using a proxy URL for key requests that have no default URL.
 */
@TargetApi(18)
public class ProxyDrmCallback implements MediaDrmCallback {
    private final String proxyUrl;

    public ProxyDrmCallback(String videoId) {
        // The video id is concatenated as given, with no URL encoding.
        this.proxyUrl = "http://wv-staging-proxy.appspot.com/proxy?provider=YouTube&video_id="+ videoId;
    }

    @Override
    public byte[] executeProvisionRequest(UUID uuid, MediaDrm.ProvisionRequest provisionRequest) throws IOException {
        // The request bytes become text through the platform default charset before being placed
        // in the URL.
        String url = provisionRequest.getDefaultUrl() + "&signedRequest=" + new String(provisionRequest.getData());
        return Util.executePost(url, null, null);
    }

    @Override
    public byte[] executeKeyRequest(UUID uuid, MediaDrm.KeyRequest keyRequest)
            throws IOException {
        String url = keyRequest.getDefaultUrl();
        if (TextUtils.isEmpty(url)) {
            url = proxyUrl;
        }
        return Util.executePost(url, keyRequest.getData(), null);
    }
}
