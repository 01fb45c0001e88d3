// Stand-in for the ExoPlayer r1 fork's upstream.DefaultHttpDataSource (not served by any
// registry): loads a URL over HTTP with the given user agent.
package com.google.android.exoplayer.upstream;

import com.google.android.exoplayer.util.Predicate;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Reads the whole response into memory in one load call, failing with a plain IOException on a
 * non-2xx code or a rejected content type, where ExoPlayer's source streams through open and read
 * and throws typed HttpDataSource exceptions.
 */
public class DefaultHttpDataSource implements DataSource {
    private final String userAgent;
    private final Predicate<String> contentTypePredicate;
    private final TransferListener listener;

    public DefaultHttpDataSource(String userAgent, Predicate<String> contentTypePredicate) {
        this(userAgent, contentTypePredicate, null);
    }

    public DefaultHttpDataSource(String userAgent, Predicate<String> contentTypePredicate,
            TransferListener listener) {
        this.userAgent = userAgent;
        this.contentTypePredicate = contentTypePredicate;
        this.listener = listener;
    }

    @Override
    public byte[] load(String uri) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(uri).openConnection();
        connection.setRequestProperty("User-Agent", userAgent);
        try {
            int code = connection.getResponseCode();
            if (code < 200 || code > 299) {
                throw new IOException("Response code " + code + " for " + uri);
            }
            String contentType = connection.getContentType();
            if (contentTypePredicate != null && !contentTypePredicate.evaluate(contentType)) {
                throw new IOException("Invalid content type " + contentType + " for " + uri);
            }
            if (listener != null) {
                listener.onTransferStart();
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                if (listener != null) {
                    listener.onBytesTransferred(read);
                }
            }
            in.close();
            if (listener != null) {
                listener.onTransferEnd();
            }
            return out.toByteArray();
        } finally {
            connection.disconnect();
        }
    }
}
