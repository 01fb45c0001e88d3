// Stand-in for the ExoPlayer r1 fork's extractor.ExtractorSampleSource (not served by any
// registry): a SampleSource over a plain media file. It reads no samples, so the media's duration
// is not known.
package com.google.android.exoplayer.extractor;

import android.net.Uri;

import com.google.android.exoplayer.SampleSource;
import com.google.android.exoplayer.TrackRenderer;
import com.google.android.exoplayer.upstream.Allocator;
import com.google.android.exoplayer.upstream.DataSource;

public final class ExtractorSampleSource implements SampleSource {

    public ExtractorSampleSource(Uri uri, DataSource dataSource, Allocator allocator,
            int requestedBufferSize) {
    }

    @Override
    public long getDurationUs() {
        return TrackRenderer.UNKNOWN_TIME_US;
    }
}
