/*
 * Builds renderers for an HLS stream in two steps. buildRenderers starts one asynchronous playlist
 * load, and later onSingleManifest or onSingleManifestError answers the player. When the playlist
 * arrives a chunk source is made, its variants go to the optional listener, and one
 * HlsSampleSource over it feeds both the video and the audio renderer. The chunk source is kept so
 * getChunkSource can hand it out afterwards.
 */
package unnamed;

import android.content.Context;
import android.media.MediaCodec;
import android.os.Handler;

import com.google.android.exoplayer.DefaultLoadControl;
import com.google.android.exoplayer.MediaCodecAudioTrackRenderer;
import com.google.android.exoplayer.MediaCodecVideoTrackRenderer;
import com.google.android.exoplayer.TrackRenderer;
import com.google.android.exoplayer.audio.AudioCapabilities;
import com.google.android.exoplayer.hls.HlsChunkSource;
import com.google.android.exoplayer.hls.HlsPlaylist;
import com.google.android.exoplayer.hls.HlsPlaylistParser;
import com.google.android.exoplayer.hls.HlsSampleSource;
import com.google.android.exoplayer.upstream.DataSource;
import com.google.android.exoplayer.upstream.DefaultAllocator;
import com.google.android.exoplayer.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer.upstream.DefaultUriDataSource;
import com.google.android.exoplayer.util.ManifestFetcher;

import java.io.IOException;

/**
 * A {@link RendererBuilder} for HLS. Loads the playlist once, tells the listener of its variants
 * and builds the video and audio renderers over one chunk source. After cancel a late playlist is
 * ignored.
 */
public class HlsRendererBuilder implements RendererBuilder, ManifestFetcher.ManifestCallback<HlsPlaylist> {

    private static final int BUFFER_SEGMENT_SIZE = 64 * 1024;
    /**
     * 256 segments of 64 KiB give the sample source a 16 MiB buffer.
     */
    private static final int BUFFER_SEGMENTS = 256;

    private final Context context;
    private final String userAgent;
    private final String url;
    private final boolean adaptive;
    private final VariantsCallback listener;

    /**
     * Set by buildRenderers and used by the callbacks that follow.
     */
    private VideoPlayer player;
    /**
     * Null until a playlist has loaded.
     */
    private HlsChunkSource chunkSource;
    private boolean canceled;

    /**
     * @param adaptive whether the chunk source starts in adaptive (splice) mode rather than on one
     *     variant
     */
    public HlsRendererBuilder(Context context, String userAgent, String url, boolean adaptive,
                              VariantsCallback listener) {
        this.context = context;
        this.userAgent = userAgent;
        this.url = url;
        this.adaptive = adaptive;
        this.listener = listener;
    }

    public HlsChunkSource getChunkSource() {
        return chunkSource;
    }

    @Override
    public void buildRenderers(VideoPlayer player) {
        this.player = player;
        // Cleared so the builder can be used again after cancel.
        canceled = false;
        ManifestFetcher<HlsPlaylist> playlistFetcher = new ManifestFetcher<>(url,
                new DefaultUriDataSource(context, userAgent), new HlsPlaylistParser());
        // The callbacks run on the main handler's looper.
        playlistFetcher.singleLoad(player.getMainHandler().getLooper(), this);
    }

    @Override
    public void cancel() {
        canceled = true;
    }

    @Override
    public void onSingleManifestError(IOException e) {
        // A failure after cancel is dropped.
        if (!canceled) {
            player.onRenderersError(e);
        }
    }

    @Override
    public void onSingleManifest(HlsPlaylist playlist) {
        if (canceled) {
            return;
        }
        Handler mainHandler = player.getMainHandler();
        DefaultLoadControl loadControl = new DefaultLoadControl(new DefaultAllocator(BUFFER_SEGMENT_SIZE));
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter(mainHandler, player);

        // Made with the bandwidth meter, so bytes loaded for chunks feed the same meter the chunk
        // source reads.
        DataSource dataSource = new DefaultUriDataSource(context, bandwidthMeter, userAgent);
        chunkSource = new HlsChunkSource(dataSource, url, playlist, bandwidthMeter,
                adaptive ? HlsChunkSource.ADAPTIVE_MODE_SPLICE : HlsChunkSource.ADAPTIVE_MODE_NONE);
        // The listener is told before the renderers exist, and gets the chunk source itself along
        // with its variants.
        if (listener != null) {
            listener.onVariantsAvailable(chunkSource.getVariants(), chunkSource);
        }
        HlsSampleSource sampleSource = new HlsSampleSource(chunkSource, loadControl,
                BUFFER_SEGMENTS * BUFFER_SEGMENT_SIZE, mainHandler, player, VideoPlayer.TYPE_VIDEO);
        TrackRenderer videoRenderer = new MediaCodecVideoTrackRenderer(context, sampleSource,
                MediaCodec.VIDEO_SCALING_MODE_SCALE_TO_FIT, 5000, null, true, mainHandler, player, 50);
        // Audio reads the same sample source as video; neither renderer gets a DRM session
        // manager.
        TrackRenderer audioRenderer = new MediaCodecAudioTrackRenderer(sampleSource, null, true,
                mainHandler, player, AudioCapabilities.getCapabilities(context));

        // Indexed by track type; any slot other than video and audio stays null.
        TrackRenderer[] renderers = new TrackRenderer[VideoPlayer.RENDERER_COUNT];
        renderers[VideoPlayer.TYPE_VIDEO] = videoRenderer;
        renderers[VideoPlayer.TYPE_AUDIO] = audioRenderer;
        player.onRenderers(renderers, bandwidthMeter);
    }
}
