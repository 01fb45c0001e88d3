/*
 * Builds ExoPlayer video and audio renderers for a DASH stream in two steps. buildRenderers starts
 * one asynchronous manifest load, and later onSingleManifest or onSingleManifestError answers the
 * player with renderers or an error. cancel only sets a flag, so a load already running still
 * finishes but its result is dropped. Both renderers share one load control and one bandwidth
 * meter, and for a protected manifest one DRM session manager.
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
import com.google.android.exoplayer.chunk.ChunkSampleSource;
import com.google.android.exoplayer.chunk.FormatEvaluator.AdaptiveEvaluator;
import com.google.android.exoplayer.dash.DashChunkSource;
import com.google.android.exoplayer.dash.DefaultDashTrackSelector;
import com.google.android.exoplayer.dash.mpd.MediaPresentationDescription;
import com.google.android.exoplayer.dash.mpd.MediaPresentationDescriptionParser;
import com.google.android.exoplayer.drm.MediaDrmCallback;
import com.google.android.exoplayer.drm.StreamingDrmSessionManager;
import com.google.android.exoplayer.drm.UnsupportedDrmException;
import com.google.android.exoplayer.upstream.DefaultAllocator;
import com.google.android.exoplayer.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer.upstream.DefaultUriDataSource;
import com.google.android.exoplayer.util.ManifestFetcher;
import com.google.android.exoplayer.util.Util;

import java.io.IOException;
import java.util.UUID;

/**
 * A {@link RendererBuilder} for DASH. Loads the manifest once and builds the video and audio
 * renderers; protected content gets a Widevine session through the DRM callback.
 */
public class DashRendererBuilder implements RendererBuilder, ManifestFetcher.ManifestCallback<MediaPresentationDescription> {

    /**
     * DRM scheme id handed to StreamingDrmSessionManager when the manifest is protected.
     */
    private static final UUID WIDEVINE_UUID = new UUID(0xEDEF8BA979D64ACEL, 0xA3C827DCD51D21EDL);
    private static final int BUFFER_SEGMENT_SIZE = 64 * 1024;
    /**
     * 200 segments of 64 KiB give the video source a 12.5 MiB buffer.
     */
    private static final int VIDEO_BUFFER_SEGMENTS = 200;
    /**
     * 54 segments of 64 KiB give the audio source 3.375 MiB.
     */
    private static final int AUDIO_BUFFER_SEGMENTS = 54;
    /**
     * Passed to both chunk sources as their live-edge latency: 30 seconds.
     */
    private static final long LIVE_EDGE_LATENCY_MS = 30000;

    private final Context context;
    private final String userAgent;
    private final String url;
    private final MediaDrmCallback drmCallback;

    /**
     * Kept so the chunk sources built once the manifest arrives can use the same fetcher.
     */
    private ManifestFetcher<MediaPresentationDescription> manifestFetcher;
    private VideoPlayer player;
    private boolean canceled;

    public DashRendererBuilder(Context context, String userAgent, String url, MediaDrmCallback drmCallback) {
        this.context = context;
        this.userAgent = userAgent;
        this.url = url;
        this.drmCallback = drmCallback;
    }

    @Override
    public void buildRenderers(VideoPlayer player) {
        this.player = player;
        // Cleared so a builder canceled before can be used again.
        canceled = false;
        manifestFetcher = new ManifestFetcher<>(url, new DefaultUriDataSource(context, userAgent),
                new MediaPresentationDescriptionParser());
        // The callbacks come on the main handler's looper, the thread on which the player is then
        // told.
        manifestFetcher.singleLoad(player.getMainHandler().getLooper(), this);
    }

    @Override
    public void cancel() {
        canceled = true;
    }

    @Override
    public void onSingleManifestError(IOException e) {
        // After cancel the player hears nothing of the failure.
        if (!canceled) {
            player.onRenderersError(e);
        }
    }

    @Override
    public void onSingleManifest(MediaPresentationDescription manifest) {
        if (canceled) {
            return;
        }
        Handler mainHandler = player.getMainHandler();
        DefaultLoadControl loadControl = new DefaultLoadControl(new DefaultAllocator(BUFFER_SEGMENT_SIZE));
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter(mainHandler, player);

        StreamingDrmSessionManager drmSessionManager = null;
        if (manifest.hasContentProtection) {
            // MediaDrm exists only from API level 18, so older devices get an unsupported-scheme
            // error and no renderers.
            if (Util.SDK_INT < 18) {
                player.onRenderersError(new UnsupportedDrmException(UnsupportedDrmException.REASON_UNSUPPORTED_SCHEME));
                return;
            }
            try {
                // A failure to create the session is reported to the player, and no renderers are
                // built.
                drmSessionManager = new StreamingDrmSessionManager(WIDEVINE_UUID, player.getPlaybackLooper(),
                        drmCallback, null, mainHandler, player);
            } catch (UnsupportedDrmException e) {
                player.onRenderersError(e);
                return;
            }
        }

        // Video adapts its format through an evaluator fed by the shared bandwidth meter, which
        // its data source also reports to.
        ChunkSampleSource videoSampleSource = new ChunkSampleSource(new DashChunkSource(manifestFetcher,
                DefaultDashTrackSelector.newVideoInstance(context, true, false),
                new DefaultUriDataSource(context, bandwidthMeter, userAgent),
                new AdaptiveEvaluator(bandwidthMeter), LIVE_EDGE_LATENCY_MS), loadControl,
                VIDEO_BUFFER_SEGMENTS * BUFFER_SEGMENT_SIZE, mainHandler, player, VideoPlayer.TYPE_VIDEO);
        TrackRenderer videoRenderer = new MediaCodecVideoTrackRenderer(context, videoSampleSource,
                MediaCodec.VIDEO_SCALING_MODE_SCALE_TO_FIT, 5000, drmSessionManager, true, mainHandler, player, 50);

        // Audio is given no format evaluator (null), unlike video.
        ChunkSampleSource audioSampleSource = new ChunkSampleSource(new DashChunkSource(manifestFetcher,
                DefaultDashTrackSelector.newAudioInstance(),
                new DefaultUriDataSource(context, bandwidthMeter, userAgent), null, LIVE_EDGE_LATENCY_MS),
                loadControl, AUDIO_BUFFER_SEGMENTS * BUFFER_SEGMENT_SIZE, mainHandler, player, VideoPlayer.TYPE_AUDIO);
        TrackRenderer audioRenderer = new MediaCodecAudioTrackRenderer(audioSampleSource, drmSessionManager, true,
                mainHandler, player, AudioCapabilities.getCapabilities(context));

        // Slots are indexed by track type; any slot other than video and audio stays null.
        TrackRenderer[] renderers = new TrackRenderer[VideoPlayer.RENDERER_COUNT];
        renderers[VideoPlayer.TYPE_VIDEO] = videoRenderer;
        renderers[VideoPlayer.TYPE_AUDIO] = audioRenderer;
        player.onRenderers(renderers, bandwidthMeter);
    }
}
