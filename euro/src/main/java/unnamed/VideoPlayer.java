package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.google.android.exoplayer.ExoPlaybackException;
import com.google.android.exoplayer.ExoPlayer;
import com.google.android.exoplayer.MediaCodecAudioTrackRenderer;
import com.google.android.exoplayer.MediaCodecVideoTrackRenderer;
import com.google.android.exoplayer.TrackRenderer;
import com.google.android.exoplayer.chunk.ChunkSampleSource;
import com.google.android.exoplayer.drm.StreamingDrmSessionManager;
import com.google.android.exoplayer.hls.HlsSampleSource;
import com.google.android.exoplayer.text.Cue;
import com.google.android.exoplayer.text.TextRenderer;
import com.google.android.exoplayer.upstream.BandwidthMeter;
import com.google.android.exoplayer.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer.util.ControlUi;
import com.google.android.exoplayer.util.PlayerControl;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Wraps an ExoPlayer with the renderers its RendererBuilder makes. While they are being built the
 * state reads PREPARING; a surface set before they exist is handed to the video renderer when it
 * arrives.
 */
public class VideoPlayer implements ExoPlayer.Listener, ChunkSampleSource.EventListener,
        HlsSampleSource.EventListener, DefaultBandwidthMeter.EventListener,
        MediaCodecVideoTrackRenderer.EventListener, MediaCodecAudioTrackRenderer.EventListener,
        StreamingDrmSessionManager.EventListener, TextRenderer {

    /**
     * The player is built with four renderer slots, but only indexes 0 to 2 have names here.
     */
    public static final int RENDERER_COUNT = 4;
    public static final int TYPE_VIDEO = 0;
    public static final int TYPE_AUDIO = 1;
    public static final int TYPE_TEXT = 2;

    /**
     * The build state goes from IDLE to BUILDING in prepare, then to BUILT in onRenderers, and
     * back to IDLE on a build error, a player error or release.
     */
    private static final int RENDERER_BUILDING_STATE_IDLE = 1;
    private static final int RENDERER_BUILDING_STATE_BUILDING = 2;
    private static final int RENDERER_BUILDING_STATE_BUILT = 3;

    private final RendererBuilder rendererBuilder;
    private final ExoPlayer player;
    private final PlayerControl playerControl;
    private final Handler mainHandler;
    private final CopyOnWriteArrayList<PlayerListener> listeners = new CopyOnWriteArrayList<>();

    private int rendererBuildingState;
    private int lastReportedPlaybackState;
    private boolean lastReportedPlayWhenReady;

    private Surface surface;
    private TrackRenderer videoRenderer;
    private boolean backgrounded;
    /**
     * Holds the video track chosen before going to background; it is read back only when leaving
     * background.
     */
    private int videoTrackToRestore;

    private VideoListener videoListener;
    private InfoListener infoListener;
    private DebugListener debugListener;
    private BandwidthListener bandwidthListener;

    public VideoPlayer(RendererBuilder rendererBuilder, ControlUi controlUi) {
        this.rendererBuilder = rendererBuilder;
        // With ExoPlayer's factory, 1000 ms must be buffered before playback starts and 5000 ms
        // before it resumes after a rebuffer.
        player = ExoPlayer.Factory.newInstance(RENDERER_COUNT, 1000, 5000);
        player.addListener(this);
        playerControl = new PlayerControl(player, controlUi);
        mainHandler = new Handler();
        lastReportedPlaybackState = ExoPlayer.STATE_IDLE;
        rendererBuildingState = RENDERER_BUILDING_STATE_IDLE;
        // Text starts disabled, so onCues gets nothing until a text track is selected.
        player.setSelectedTrack(TYPE_TEXT, ExoPlayer.TRACK_DISABLED);
    }

    public PlayerControl getPlayerControl() {
        return playerControl;
    }

    public void addListener(PlayerListener listener) {
        listeners.add(listener);
    }

    public void setVideoListener(VideoListener listener) {
        videoListener = listener;
    }

    public void setInfoListener(InfoListener listener) {
        infoListener = listener;
    }

    public void setDebugListener(DebugListener listener) {
        debugListener = listener;
    }

    public void setBandwidthListener(BandwidthListener listener) {
        bandwidthListener = listener;
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
        pushSurface(false);
    }

    /** Blocks until the video renderer has let go of the surface. */
    public void clearSurface() {
        surface = null;
        pushSurface(true);
    }

    public boolean getBackgrounded() {
        return backgrounded;
    }

    /** In background the video track is off, so only the sound goes on. */
    public void setBackgrounded(boolean backgrounded) {
        // Repeating the same value returns early, so a second backgrounding cannot overwrite
        // videoTrackToRestore with TRACK_DISABLED.
        if (this.backgrounded == backgrounded) {
            return;
        }
        this.backgrounded = backgrounded;
        if (backgrounded) {
            videoTrackToRestore = player.getSelectedTrack(TYPE_VIDEO);
            player.setSelectedTrack(TYPE_VIDEO, ExoPlayer.TRACK_DISABLED);
            // The clear blocks, so the renderer no longer holds the surface when this returns;
            // after foregrounding, the surface stays null until setSurface is called again.
            clearSurface();
        } else {
            player.setSelectedTrack(TYPE_VIDEO, videoTrackToRestore);
        }
    }

    public void prepare() {
        // stop is called only once renderers were handed to the player; any earlier build is
        // cancelled before a new one starts.
        if (rendererBuildingState == RENDERER_BUILDING_STATE_BUILT) {
            player.stop();
        }
        rendererBuilder.cancel();
        // With no renderer, a surface set during building is only stored and is pushed when
        // onRenderers arrives.
        videoRenderer = null;
        rendererBuildingState = RENDERER_BUILDING_STATE_BUILDING;
        // Listeners see PREPARING here, because getPlaybackState reports it while BUILDING.
        maybeReportPlayerState();
        rendererBuilder.buildRenderers(this);
    }

    /** Called by the builder on the main thread; renderers[TYPE_VIDEO] takes the surface. */
    void onRenderers(TrackRenderer[] renderers, BandwidthMeter bandwidthMeter) {
        videoRenderer = renderers[TYPE_VIDEO];
        // The surface is sent before prepare, so a surface set while building reaches the new
        // renderer.
        pushSurface(false);
        player.prepare(renderers);
        rendererBuildingState = RENDERER_BUILDING_STATE_BUILT;
    }

    void onRenderersError(Exception e) {
        for (PlayerListener listener : listeners) {
            listener.onError(e);
        }
        // Listeners get the error first, then a state report read after the state is back to IDLE.
        rendererBuildingState = RENDERER_BUILDING_STATE_IDLE;
        maybeReportPlayerState();
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        player.setPlayWhenReady(playWhenReady);
    }

    public boolean getPlayWhenReady() {
        return player.getPlayWhenReady();
    }

    public void seekTo(long positionMs) {
        player.seekTo(positionMs);
    }

    public void release() {
        rendererBuilder.cancel();
        rendererBuildingState = RENDERER_BUILDING_STATE_IDLE;
        surface = null;
        player.release();
    }

    public int getPlaybackState() {
        if (rendererBuildingState == RENDERER_BUILDING_STATE_BUILDING) {
            return ExoPlayer.STATE_PREPARING;
        }
        int playerState = player.getPlaybackState();
        if (rendererBuildingState == RENDERER_BUILDING_STATE_BUILT && playerState == ExoPlayer.STATE_IDLE) {
            // The renderers are built but the player has not taken them yet.
            return ExoPlayer.STATE_PREPARING;
        }
        return playerState;
    }

    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    Handler getMainHandler() {
        return mainHandler;
    }

    Looper getPlaybackLooper() {
        return player.getPlaybackLooper();
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int state) {
        maybeReportPlayerState();
    }

    @Override
    public void onPlayWhenReadyCommitted() {
        // Do nothing.
    }

    @Override
    public void onPlayerError(ExoPlaybackException exception) {
        rendererBuildingState = RENDERER_BUILDING_STATE_IDLE;
        for (PlayerListener listener : listeners) {
            listener.onError(exception);
        }
    }

    @Override
    public void onCues(List<Cue> cues) {
        for (PlayerListener listener : listeners) {
            listener.onCues(cues);
        }
    }

    @Override
    public void onBandwidthSample(int elapsedMs, long bytes, long bitrateEstimate) {
        if (debugListener != null) {
            debugListener.onBandwidthSample(elapsedMs, bytes, bitrateEstimate);
        }
        // A listener set as both debug and bandwidth listener is called once, not twice.
        if (bandwidthListener != null && bandwidthListener != debugListener) {
            bandwidthListener.onBandwidthSample(elapsedMs, bytes, bitrateEstimate);
        }
    }

    private void maybeReportPlayerState() {
        boolean playWhenReady = player.getPlayWhenReady();
        int playbackState = getPlaybackState();
        // Only changes are reported; callbacks that leave both values the same send nothing.
        if (lastReportedPlayWhenReady != playWhenReady || lastReportedPlaybackState != playbackState) {
            for (PlayerListener listener : listeners) {
                listener.onPlayerStateChanged(playWhenReady, playbackState);
            }
            lastReportedPlayWhenReady = playWhenReady;
            lastReportedPlaybackState = playbackState;
        }
    }

    private void pushSurface(boolean blockForSurfacePush) {
        // Without a renderer, the surface stays in the field until onRenderers pushes it.
        if (videoRenderer == null) {
            return;
        }
        if (blockForSurfacePush) {
            // The blocking send waits for the playback thread to apply the surface; the other send
            // returns at once.
            player.blockingSendMessage(videoRenderer, MediaCodecVideoTrackRenderer.MSG_SET_SURFACE, surface);
        } else {
            player.sendMessage(videoRenderer, MediaCodecVideoTrackRenderer.MSG_SET_SURFACE, surface);
        }
    }
}
