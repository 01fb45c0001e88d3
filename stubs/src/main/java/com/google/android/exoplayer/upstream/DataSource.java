// Stand-in for the ExoPlayer r1 fork's upstream.DataSource (not served by any registry): loads what
// a URI names. The stand-ins use it for manifests and playlists only.
package com.google.android.exoplayer.upstream;

import java.io.IOException;

public interface DataSource {
    byte[] load(String uri) throws IOException;
}
