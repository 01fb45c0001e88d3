// Stand-in for the ExoPlayer r1 fork's smoothstreaming.SmoothStreamingManifestParser (not served by
// any registry): reads the duration and time scale of SmoothStreamingMedia and the SystemID of a
// ProtectionHeader.
package com.google.android.exoplayer.smoothstreaming;

import android.util.Xml;

import com.google.android.exoplayer.upstream.UriLoadable;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;

/**
 * Reads only Duration, TimeScale and IsLive of SmoothStreamingMedia (Duration 600000000 at the
 * default scale gives 60,000,000 µs; live or zero gives -1) and a ProtectionHeader SystemID, where
 * ExoPlayer's parser also builds stream elements and tracks.
 */
public class SmoothStreamingManifestParser implements UriLoadable.Parser<SmoothStreamingManifest> {
    private static final long DEFAULT_TIME_SCALE = 10000000L;

    @Override
    public SmoothStreamingManifest parse(String connectionUrl, InputStream inputStream)
            throws IOException {
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(inputStream, null);
            long durationUs = -1;
            SmoothStreamingManifest.ProtectionElement protection = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT;
                    event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                if ("SmoothStreamingMedia".equals(parser.getName())) {
                    String timeScale = parser.getAttributeValue(null, "TimeScale");
                    long scale = timeScale == null ? DEFAULT_TIME_SCALE : Long.parseLong(timeScale);
                    long duration = Long.parseLong(parser.getAttributeValue(null, "Duration"));
                    boolean live = Boolean.parseBoolean(parser.getAttributeValue(null, "IsLive"));
                    durationUs = live || duration == 0 ? -1 : duration * 1000000L / scale;
                } else if ("ProtectionHeader".equals(parser.getName())) {
                    String systemId = parser.getAttributeValue(null, "SystemID");
                    if (systemId.startsWith("{") && systemId.endsWith("}")) {
                        systemId = systemId.substring(1, systemId.length() - 1);
                    }
                    protection = new SmoothStreamingManifest.ProtectionElement(UUID.fromString(systemId));
                }
            }
            return new SmoothStreamingManifest(durationUs, protection);
        } catch (XmlPullParserException | RuntimeException e) {
            throw new IOException("Bad SmoothStreaming manifest at " + connectionUrl, e);
        }
    }
}
