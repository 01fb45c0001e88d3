package unnamed;

import android.annotation.TargetApi;
import android.media.MediaDrm;

import com.google.android.exoplayer.drm.MediaDrmCallback;
import com.google.android.exoplayer.util.Util;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * MediaDrmCallback for PlayReady SmoothStreaming content: posts each request to the URL the
 * request names.
 */
@TargetApi(18)
public class SmoothStreamingDrmCallback implements MediaDrmCallback {

    /**
     * Filled once in the static block and shared by every instance for key requests.
     */
    private static final Map<String, String> KEY_REQUEST_PROPERTIES = new HashMap<>();

    static {
        KEY_REQUEST_PROPERTIES.put("Content-Type", "text/xml");
        // The SOAPAction header names the license-acquisition call on the PlayReady server.
        KEY_REQUEST_PROPERTIES.put("SOAPAction", "http://schemas.microsoft.com/DRM/2007/03/protocols/AcquireLicense");
    }

    @Override
    public byte[] executeProvisionRequest(UUID uuid, MediaDrm.ProvisionRequest request) throws IOException {
        // The default URL must already have a query string, since "&" is appended. The bytes are
        // decoded with the platform charset and sent with no body.
        String url = request.getDefaultUrl() + "&signedRequest=" + new String(request.getData());
        return Util.executePost(url, null, null);
    }

    @Override
    public byte[] executeKeyRequest(UUID uuid, MediaDrm.KeyRequest request) throws IOException {
        // The key challenge from MediaDrm is posted unchanged as the body, with the XML headers
        // above.
        return Util.executePost(request.getDefaultUrl(), request.getData(), KEY_REQUEST_PROPERTIES);
    }
}
