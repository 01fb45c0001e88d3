// Stand-in for the ExoPlayer r1 fork's upstream.DefaultUriDataSource (not served by any registry):
// loads http(s) URIs over HTTP and any other URI (file, content, asset) through the context.
package com.google.android.exoplayer.upstream;

import android.content.Context;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class DefaultUriDataSource implements DataSource {
    private final Context context;
    private final DefaultHttpDataSource httpDataSource;

    public DefaultUriDataSource(Context context, TransferListener listener, String userAgent) {
        this.context = context;
        this.httpDataSource = new DefaultHttpDataSource(userAgent, null, listener);
    }

    public DefaultUriDataSource(Context context, String userAgent) {
        this(context, null, userAgent);
    }

    @Override
    public byte[] load(String uri) throws IOException {
        Uri parsed = Uri.parse(uri);
        String scheme = parsed.getScheme();
        if ("http".equals(scheme) || "https".equals(scheme)) {
            return httpDataSource.load(uri);
        }
        InputStream in;
        if ("asset".equals(scheme)) {
            in = context.getAssets().open(parsed.getPath().substring(1));
        } else {
            in = context.getContentResolver().openInputStream(parsed);
        }
        if (in == null) {
            throw new IOException("Cannot open " + uri);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        in.close();
        return out.toByteArray();
    }
}
