/*
 * Builds video and audio renderers for a single media URI with no manifest to fetch, so
 * buildRenderers hands them to the player at once and cancel has nothing to stop. Both renderers
 * read one ExtractorSampleSource and get no DRM session manager.
 */
package unnamed;

import android.content.Context;
import android.media.MediaCodec;
import android.net.Uri;

import com.google.android.exoplayer.MediaCodecAudioTrackRenderer;
import com.google.android.exoplayer.MediaCodecVideoTrackRenderer;
import com.google.android.exoplayer.TrackRenderer;
import com.google.android.exoplayer.audio.AudioCapabilities;
import com.google.android.exoplayer.extractor.ExtractorSampleSource;
import com.google.android.exoplayer.upstream.DefaultAllocator;
import com.google.android.exoplayer.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer.upstream.DefaultUriDataSource;

/**
 * A {@link RendererBuilder} for a plain media file, read by one extractor source.
 */
public class ExtractorRendererBuilder implements RendererBuilder {

    private static final int BUFFER_SEGMENT_SIZE = 64 * 1024;
    /**
     * 256 segments of 64 KiB cap the source's buffer at 16 MiB.
     */
    private static final int BUFFER_SEGMENT_COUNT = 256;

    private final Context context;
    private final String userAgent;
    private final Uri uri;

    public ExtractorRendererBuilder(Context context, String userAgent, Uri uri) {
        this.context = context;
        this.userAgent = userAgent;
        this.uri = uri;
    }

    @Override
    public void buildRenderers(VideoPlayer player) {
        // The meter reports to the player through its main handler; the data source feeds it as
        // bytes are read.
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter(player.getMainHandler(), player);
        ExtractorSampleSource sampleSource = new ExtractorSampleSource(uri,
                new DefaultUriDataSource(context, bandwidthMeter, userAgent),
                new DefaultAllocator(BUFFER_SEGMENT_SIZE), BUFFER_SEGMENT_COUNT * BUFFER_SEGMENT_SIZE);
        // Indexed by track type; any other slot stays null.
        TrackRenderer[] renderers = new TrackRenderer[VideoPlayer.RENDERER_COUNT];
        renderers[VideoPlayer.TYPE_VIDEO] = new MediaCodecVideoTrackRenderer(context, sampleSource,
                MediaCodec.VIDEO_SCALING_MODE_SCALE_TO_FIT, 5000, null, true, player.getMainHandler(), player, 50);
        renderers[VideoPlayer.TYPE_AUDIO] = new MediaCodecAudioTrackRenderer(sampleSource, null, true,
                player.getMainHandler(), player, AudioCapabilities.getCapabilities(context));
        player.onRenderers(renderers, bandwidthMeter);
    }

    @Override
    public void cancel() {
        // Nothing is loaded ahead of the renderers.
    }
}
