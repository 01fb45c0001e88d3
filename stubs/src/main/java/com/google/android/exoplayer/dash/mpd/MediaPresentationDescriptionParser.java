// Stand-in for the ExoPlayer r1 fork's dash.mpd.MediaPresentationDescriptionParser (not served by
// any registry): reads the MPD's type and mediaPresentationDuration (an ISO 8601 duration such as
// PT1H2M3.5S) and whether it holds a ContentProtection element.
package com.google.android.exoplayer.dash.mpd;

import android.util.Xml;

import com.google.android.exoplayer.upstream.UriLoadable;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MediaPresentationDescriptionParser
        implements UriLoadable.Parser<MediaPresentationDescription> {
    /**
     * Takes only days, hours, minutes and seconds, so a duration with years, months or a sign does
     * not match and parse throws; ExoPlayer's parser accepts those.
     */
    private static final Pattern DURATION = Pattern.compile(
            "^P(?:(\\d+)D)?(?:T(?:(\\d+)H)?(?:(\\d+)M)?(?:([\\d.]+)S)?)?$");

    @Override
    public MediaPresentationDescription parse(String connectionUrl, InputStream inputStream)
            throws IOException {
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(inputStream, null);
            long duration = -1;
            boolean dynamic = false;
            boolean protection = false;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT;
                    event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                if ("MPD".equals(parser.getName())) {
                    dynamic = "dynamic".equals(parser.getAttributeValue(null, "type"));
                    String value = parser.getAttributeValue(null, "mediaPresentationDuration");
                    duration = value == null ? -1 : parseDurationMs(value);
                } else if ("ContentProtection".equals(parser.getName())) {
                    protection = true;
                }
            }
            return new MediaPresentationDescription(duration, dynamic, protection);
        } catch (XmlPullParserException | RuntimeException e) {
            // A plain IOException here, where ExoPlayer's parser throws its ParserException, a
            // subclass of IOException.
            throw new IOException("Bad DASH manifest at " + connectionUrl, e);
        }
    }

    private static long parseDurationMs(String value) {
        Matcher matcher = DURATION.matcher(value);
        if (!matcher.matches()) {
            throw new IllegalArgumentException("Bad duration " + value);
        }
        double seconds = number(matcher.group(1)) * 86400 + number(matcher.group(2)) * 3600
                + number(matcher.group(3)) * 60 + number(matcher.group(4));
        return (long) (seconds * 1000);
    }

    private static double number(String group) {
        return group == null ? 0 : Double.parseDouble(group);
    }
}
