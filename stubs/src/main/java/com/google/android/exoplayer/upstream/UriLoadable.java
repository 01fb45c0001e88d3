// Stand-in for the ExoPlayer r1 fork's upstream.UriLoadable (not served by any registry): here only
// its Parser, which turns what a URI held into an object.
package com.google.android.exoplayer.upstream;

import java.io.IOException;
import java.io.InputStream;

public final class UriLoadable {

    public interface Parser<T> {
        T parse(String connectionUrl, InputStream inputStream) throws IOException;
    }

    private UriLoadable() {
    }
}
