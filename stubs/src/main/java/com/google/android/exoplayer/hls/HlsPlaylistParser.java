// Stand-in for the ExoPlayer r1 fork's hls.HlsPlaylistParser (not served by any registry): reads a
// master playlist's variants (each #EXT-X-STREAM-INF with its BANDWIDTH and RESOLUTION, and the
// URI on the next line, resolved against the playlist's URL) or a media playlist's duration.
package com.google.android.exoplayer.hls;

import com.google.android.exoplayer.chunk.Format;
import com.google.android.exoplayer.upstream.UriLoadable;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps only each #EXT-X-STREAM-INF variant (BANDWIDTH required, else IOException) and, for a
 * playlist ending in #EXT-X-ENDLIST with no variants, the sum of #EXTINF durations, e.g. 10.0 and
 * 4.5 give 14,500,000 µs; ExoPlayer's parser also builds the segment list, which this stub drops.
 */
public final class HlsPlaylistParser implements UriLoadable.Parser<HlsPlaylist> {
    private static final String STREAM_INF = "#EXT-X-STREAM-INF:";
    private static final String MEDIA_DURATION = "#EXTINF:";
    private static final String ENDLIST = "#EXT-X-ENDLIST";

    @Override
    public HlsPlaylist parse(String connectionUrl, InputStream inputStream) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
        List<Variant> variants = new ArrayList<>();
        Map<String, String> streamInf = null;
        double durationSeconds = 0;
        boolean ended = false;
        String line;
        while ((line = reader.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty()) {
                continue;
            }
            if (line.startsWith(STREAM_INF)) {
                streamInf = parseAttributes(line.substring(STREAM_INF.length()));
            } else if (line.startsWith(MEDIA_DURATION)) {
                String value = line.substring(MEDIA_DURATION.length());
                int comma = value.indexOf(',');
                durationSeconds += Double.parseDouble(comma < 0 ? value : value.substring(0, comma));
            } else if (line.equals(ENDLIST)) {
                ended = true;
            } else if (!line.startsWith("#") && streamInf != null) {
                variants.add(newVariant(variants.size(), new URL(new URL(connectionUrl), line).toString(),
                        streamInf));
                streamInf = null;
            }
        }
        long durationUs = ended && variants.isEmpty() ? (long) (durationSeconds * 1000000) : -1;
        return new HlsPlaylist(connectionUrl, variants, durationUs);
    }

    private static Variant newVariant(int index, String url, Map<String, String> attributes)
            throws IOException {
        String bandwidth = attributes.get("BANDWIDTH");
        if (bandwidth == null) {
            throw new IOException("#EXT-X-STREAM-INF without BANDWIDTH");
        }
        int width = -1;
        int height = -1;
        String resolution = attributes.get("RESOLUTION");
        if (resolution != null) {
            String[] size = resolution.split("x");
            width = Integer.parseInt(size[0]);
            height = Integer.parseInt(size[1]);
        }
        return new Variant(url, new Format(Integer.toString(index), "application/x-mpegURL",
                Integer.parseInt(bandwidth), width, height));
    }

    /** NAME=value pairs split at commas outside quotes; quotes are taken off the values. */
    private static Map<String, String> parseAttributes(String list) {
        Map<String, String> attributes = new HashMap<>();
        int start = 0;
        boolean quoted = false;
        for (int i = 0; i <= list.length(); i++) {
            if (i == list.length() || (list.charAt(i) == ',' && !quoted)) {
                String pair = list.substring(start, i);
                int equals = pair.indexOf('=');
                if (equals > 0) {
                    String value = pair.substring(equals + 1).trim();
                    if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                        value = value.substring(1, value.length() - 1);
                    }
                    attributes.put(pair.substring(0, equals).trim(), value);
                }
                start = i + 1;
            } else if (list.charAt(i) == '"') {
                quoted = !quoted;
            }
        }
        return attributes;
    }
}
