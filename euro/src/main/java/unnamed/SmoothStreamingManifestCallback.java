/*
 * Loads a SmoothStreaming manifest once and builds a VideoPlayer's video, audio and text renderers
 * from it. startLoading fetches on the looper of the player's main handler; on success,
 * onSingleManifest sets up a shared load control, a bandwidth meter and, for protected content, a
 * DRM session manager, then passes the renderers to player.onRenderers. cancel only sets a flag,
 * so a fetch in flight still completes, but neither callback reaches the player afterwards. Fetch
 * failures and DRM setup failures both go to player.onRenderersError.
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
import com.google.android.exoplayer.chunk.ChunkSource;
import com.google.android.exoplayer.chunk.FormatEvaluator.AdaptiveEvaluator;
import com.google.android.exoplayer.drm.MediaDrmCallback;
import com.google.android.exoplayer.drm.StreamingDrmSessionManager;
import com.google.android.exoplayer.drm.UnsupportedDrmException;
import com.google.android.exoplayer.smoothstreaming.DefaultSmoothStreamingTrackSelector;
import com.google.android.exoplayer.smoothstreaming.SmoothStreamingChunkSource;
import com.google.android.exoplayer.smoothstreaming.SmoothStreamingManifest;
import com.google.android.exoplayer.smoothstreaming.SmoothStreamingManifestParser;
import com.google.android.exoplayer.text.TextTrackRenderer;
import com.google.android.exoplayer.upstream.DataSource;
import com.google.android.exoplayer.upstream.DefaultAllocator;
import com.google.android.exoplayer.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer.upstream.DefaultUriDataSource;
import com.google.android.exoplayer.util.ManifestFetcher;
import com.google.android.exoplayer.util.Util;

import java.io.IOException;

final class SmoothStreamingManifestCallback implements ManifestFetcher.ManifestCallback<SmoothStreamingManifest> {
    /**
     * Buffers are counted in 64 KiB segments: video gets 200 of them (13,107,200 bytes), audio 54
     * (3,538,944 bytes) and text 2 (131,072 bytes), all drawn from one DefaultAllocator.
     */
    private static final int BUFFER_SEGMENT_SIZE = 64 * 1024;
    private static final int VIDEO_BUFFER_SEGMENTS = 200;
    private static final int AUDIO_BUFFER_SEGMENTS = 54;
    private static final int TEXT_BUFFER_SEGMENTS = 2;
    /**
     * Given to each SmoothStreamingChunkSource; for live streams, playback is held this many
     * milliseconds behind the live edge.
     */
    private static final long LIVE_EDGE_LATENCY_MS = 30000;

    private final ManifestFetcher<SmoothStreamingManifest> manifestFetcher;
    private final Context context;
    private final String userAgent;
    private final MediaDrmCallback drmCallback;
    private final VideoPlayer player;
    /**
     * Checked at the top of both callbacks, so a canceled build reports nothing to the player.
     */
    private boolean canceled;


    /**
     * Only creates the fetcher; nothing is requested until startLoading. Manifest requests use a
     * DefaultHttpDataSource with the given user agent and no content-type filter.
     */
    public SmoothStreamingManifestCallback(Context context, String userAgent, String url,
                                           MediaDrmCallback drmCallback, VideoPlayer ppp) {
        this.context = context;
        this.userAgent = userAgent;

        this.drmCallback = drmCallback;
        this.player=ppp;
        SmoothStreamingManifestParser smoothStreamingManifestParser = new SmoothStreamingManifestParser();
        manifestFetcher=new ManifestFetcher<>(url,new DefaultHttpDataSource(userAgent,null),smoothStreamingManifestParser);
    }
    /**
     * One-off load whose result or error is delivered on the looper of the player's main handler.
     */
    public void startLoading(){
        manifestFetcher.singleLoad(player.getMainHandler().getLooper(),this);
    }
    /**
     * Does not stop the fetch; it only makes both callbacks ignore its outcome.
     */
    public void cancel(){
        canceled=true;
    }

    @Override
    public void onSingleManifestError(IOException e) {
        // Errors after cancel are dropped.
        if (!canceled){
            player.onRenderersError(e);
        }
    }

    @Override
    public void onSingleManifest(SmoothStreamingManifest manifest) {
        if (!canceled){
            Handler mainHandler = player.getMainHandler();

            // One load control serves all three sample sources, so they share one memory budget.
            DefaultLoadControl loadControl = new DefaultLoadControl(new DefaultAllocator(BUFFER_SEGMENT_SIZE));
            // Shared by the three data sources and the video evaluator; its samples are reported
            // to the player on the main handler.
            DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter(mainHandler, player);
            StreamingDrmSessionManager drmSessionManager = null;
            // A DRM session manager is made only when the manifest carries protection data;
            // otherwise it stays null and the renderers play clear content.
            if (manifest.protectionElement != null) {
                // Below API 18 the protected stream is reported as an error and no renderers are
                // built.
                if (Util.SDK_INT < 18) {
                    player.onRenderersError(new UnsupportedDrmException(UnsupportedDrmException.REASON_UNSUPPORTED_SCHEME));
                    return;
                }
                try {
                    // The session runs on the player's playback looper and reports events to the
                    // player on the main handler; the same instance goes to the video and audio
                    // renderers.
                    drmSessionManager = new StreamingDrmSessionManager( manifest.protectionElement.uuid,
                            player.getPlaybackLooper(), drmCallback, null, player.getMainHandler(),
                            player);
                } catch (UnsupportedDrmException e) {
                    player.onRenderersError(e);
                    return;
                }
            }

            // Build the video renderer.
            DataSource videoDataSource = new DefaultUriDataSource(context, bandwidthMeter, userAgent);
            // Video uses an AdaptiveEvaluator driven by the bandwidth meter, so it can switch
            // quality, whereas audio and text pass a null evaluator.
            ChunkSource videoChunkSource = new SmoothStreamingChunkSource(manifestFetcher,
                    new DefaultSmoothStreamingTrackSelector(context, 1),
                    videoDataSource, new AdaptiveEvaluator(bandwidthMeter), LIVE_EDGE_LATENCY_MS);
            // The trailing 0, 1 and 2 passed to the three sample sources are the source ids that
            // tell their load events apart.
            ChunkSampleSource videoSampleSource = new ChunkSampleSource(videoChunkSource, loadControl,
                    VIDEO_BUFFER_SEGMENTS * BUFFER_SEGMENT_SIZE, mainHandler, player, 0);
            // Scales video to fit, allows up to 5000 ms of joining, plays clear samples before
            // keys arrive, and reports dropped frames to the player in batches of 50.
            TrackRenderer videoRenderer = new MediaCodecVideoTrackRenderer(context, videoSampleSource,
                    MediaCodec.VIDEO_SCALING_MODE_SCALE_TO_FIT,
                    5000, drmSessionManager, true, mainHandler, player,
                    50);

            // Build the audio renderer.
            DataSource audioDataSource = new DefaultUriDataSource(context, bandwidthMeter, userAgent);
            ChunkSource audioChunkSource = new SmoothStreamingChunkSource(manifestFetcher,
                    new DefaultSmoothStreamingTrackSelector(context, 0),
                    audioDataSource, null, LIVE_EDGE_LATENCY_MS);
            ChunkSampleSource audioSampleSource = new ChunkSampleSource(audioChunkSource, loadControl,
                    AUDIO_BUFFER_SEGMENTS * BUFFER_SEGMENT_SIZE, mainHandler, player, 1);
            // Audio capabilities are read once here, which is why PlaybackManager rebuilds the
            // player when they change.
            TrackRenderer audioRenderer = new MediaCodecAudioTrackRenderer(audioSampleSource,
                    drmSessionManager, true, mainHandler, player,
                    AudioCapabilities.getCapabilities(context));

            // Build the text renderer.
            DataSource textDataSource = new DefaultUriDataSource(context, bandwidthMeter, userAgent);
            ChunkSource textChunkSource = new SmoothStreamingChunkSource(manifestFetcher,
                    new DefaultSmoothStreamingTrackSelector(context, 2),
                    textDataSource, null, LIVE_EDGE_LATENCY_MS);
            ChunkSampleSource textSampleSource = new ChunkSampleSource(textChunkSource, loadControl,
                    TEXT_BUFFER_SEGMENTS * BUFFER_SEGMENT_SIZE, mainHandler, player, 2);
            // Cues go to the player on the main handler's looper.
            TrackRenderer textRenderer = new TextTrackRenderer(textSampleSource, player,
                    mainHandler.getLooper());

            // Invoke the callback.
            TrackRenderer[] renderers = new TrackRenderer[4];
            // Slots 0 to 2 hold video, audio and text, and the player receives the array together
            // with the bandwidth meter.
            renderers[0] = videoRenderer;
            renderers[1] = audioRenderer;
            renderers[2] = textRenderer;
            player.onRenderers(renderers,bandwidthMeter);
        }
    }
}
