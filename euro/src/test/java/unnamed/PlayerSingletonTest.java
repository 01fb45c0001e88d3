/*
 * Tests the two player singletons, PlaybackManager and VideoPlaybackController, against HLS
 * playlists served by a JDK HttpServer on loopback. The server is started once for the class;
 * before each test the singletons' static instances are cleared, and after each test any player
 * left is released. Each test attaches views to a plain activity, starts a stream, and then polls
 * with waitFor, which idles the main looper until a callback has filled the events list or the
 * Recorder. StateEvents turns the ready, idle and ended callbacks into strings in events, and
 * Recorder keeps the last variants and chunk source handed on.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.exoplayer.AspectRatioFrameLayout;
import com.google.android.exoplayer.ExoPlayer;
import com.google.android.exoplayer.hls.HlsChunkSource;
import com.google.android.exoplayer.hls.Variant;
import com.google.android.exoplayer.text.Cue;
import com.google.android.exoplayer.text.SubtitleLayout;
import com.google.android.exoplayer.util.ControlUi;
import com.google.android.exoplayer.util.VideoControllerView;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import vn.galvalix.vtvgo.euro.App;
import vn.galvalix.vtvgo.euro.MainActivity;
import vn.galvalix.vtvgo.euro.R;
import vn.galvalix.vtvgo.euro.Stage;

/**
 * The player singletons over an HLS stream served from loopback: the states they go through and
 * report, what their release calls keep, and the variants handed on from the master playlist.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerSingletonTest {
    /**
     * The variants are listed from highest bandwidth to lowest, and the tests expect them back in
     * this order (heights 1080, 480, 144). Their URIs are relative, so sd/index.m3u8 resolves
     * against the master's directory to base + /live/sd/index.m3u8.
     */
    private static final String MASTER = "#EXTM3U\n"
            + "#EXT-X-STREAM-INF:BANDWIDTH=4000000,RESOLUTION=1920x1080\nhd/index.m3u8\n"
            + "#EXT-X-STREAM-INF:BANDWIDTH=1200000,RESOLUTION=854x480\nsd/index.m3u8\n"
            + "#EXT-X-STREAM-INF:BANDWIDTH=300000,RESOLUTION=256x144\nlow/index.m3u8\n";
    // Two seconds of media: played through, the stream ends.
    private static final String MEDIA = "#EXTM3U\n#EXT-X-TARGETDURATION:1\n"
            + "#EXTINF:1.0,\nseg0.ts\n#EXTINF:1.0,\nseg1.ts\n#EXT-X-ENDLIST\n";

    /**
     * Shared by all tests: created and started once in serve and stopped once in stop.
     */
    private static HttpServer server;
    /**
     * Scheme, loopback address and the port that the system chose when the server was created with
     * port 0.
     */
    private static String base;

    private Activity activity;
    private FrameLayout bufferingView;
    /**
     * Filled by StateEvents; tests compare its string form, e.g. "[ready 4]" when READY is 4.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * JUnit makes a new test instance for each test, so each test starts with an empty Recorder.
     */
    private final Recorder variants = new Recorder();

    @BeforeClass
    public static void serve() throws Exception {
        // Port 0 lets the system pick a free port; a backlog of 0 uses the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // Only the master path and any path ending in /index.m3u8 get a body; every other
            // path, such as /live/missing.m3u8 or a segment, gets a 404, which the missing-stream
            // test relies on.
            String body = path.equals("/live/master.m3u8") ? MASTER
                    : path.endsWith("/index.m3u8") ? MEDIA : null;
            byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/vnd.apple.mpegurl");
            // A length of -1 tells HttpServer there is no body, which matches the empty array
            // written next.
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @AfterClass
    public static void stop() {
        server.stop(0);
    }

    @Before
    public void setUp() {
        // The instance fields are static and outlive a test; clearing them keeps a previous test's
        // player and listeners out of this one.
        PlaybackManager.instance = null;
        VideoPlaybackController.instance = null;
        // setup drives the bare activity through create, start and resume, so it can be used as
        // the views' context and content holder.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Checked by the tests: VISIBLE while the player prepares, GONE once it is ready.
        bufferingView = new FrameLayout(activity);
    }

    @After
    public void tearDown() {
        // Release is called only when a player exists, since a test may have released it already.
        if (PlaybackManager.instance != null && PlaybackManager.instance.player != null) {
            PlaybackManager.instance.releasePlayer();
        }
        if (VideoPlaybackController.instance != null && VideoPlaybackController.instance.player != null) {
            VideoPlaybackController.instance.stopPlayback();
        }
    }

    // ---- PlaybackManager ----

    private PlaybackManager attachManager() {
        // Every view is new and the content root is set on the activity before attaching; the
        // numeric and string arguments are passed as they stand.
        PlaybackManager manager = PlaybackManager.getInstance();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        manager.attachViews(activity, container, new View(activity), new SurfaceView(activity),
                new AspectRatioFrameLayout(activity), new SubtitleLayout(activity),
                new VideoControllerView(activity), new NoControls(), 2, "-1", bufferingView, new StateEvents());
        return manager;
    }

    @Test
    public void managerPreparesBuffersAndGetsReady() throws Exception {
        PlaybackManager manager = attachManager();
        // The player is created and begins preparing during this call, so its state is PREPARING
        // before the looper is idled.
        manager.playWithListener(activity, base + "/live/master.m3u8", variants);

        VideoPlayer player = manager.getPlayer();
        assertNotNull(player);
        assertEquals(ExoPlayer.STATE_PREPARING, player.getPlaybackState());
        assertEquals(View.VISIBLE, bufferingView.getVisibility());
        final List<Integer> states = new ArrayList<>();
        // Added after preparing has started, so the listener records only the later states:
        // BUFFERING, then READY.
        player.addListener(new StateRecorder(states));

        // events stays empty until the ready callback, so this wait ends once the stream is
        // playable.
        waitFor(() -> !events.isEmpty());
        assertEquals("[" + ExoPlayer.STATE_BUFFERING + ", " + ExoPlayer.STATE_READY + "]", states.toString());
        assertEquals("[ready " + ExoPlayer.STATE_READY + "]", events.toString());
        assertEquals(View.GONE, bufferingView.getVisibility());
        assertTrue(player.getPlayWhenReady());
    }

    @Test
    public void managerReleaseKeepsThePositionUnlessToldToClearIt() throws Exception {
        PlaybackManager manager = attachManager();
        String url = base + "/live/master.m3u8";
        manager.playWithListener(activity, url, variants);
        waitFor(() -> !events.isEmpty());
        // Seeking after READY gives a position to check: release(false) keeps 1500 ms for the next
        // play, release(true) starts over at 0, and releasePlayer also starts over at 0 even after
        // a seek to 700.
        manager.getPlayer().seekTo(1500);

        manager.release(false);
        assertNull(manager.getPlayer());
        // release sets the application's playerReleased flag.
        assertTrue(((App) activity.getApplication()).playerReleased);
        manager.playWithListener(activity, url, variants);
        assertEquals(1500, manager.getPlayer().getCurrentPosition());

        manager.release(true);
        manager.playWithListener(activity, url, variants);
        assertEquals(0, manager.getPlayer().getCurrentPosition());

        manager.getPlayer().seekTo(700);
        manager.releasePlayer();
        assertNull(manager.getPlayer());
        manager.playWithListener(activity, url, variants);
        assertEquals(0, manager.getPlayer().getCurrentPosition());
    }

    @Test
    public void managerHandsOnTheMasterPlaylistVariantsInOrder() throws Exception {
        PlaybackManager manager = attachManager();
        manager.playWithListener(activity, base + "/live/master.m3u8", variants);
        // The variants are handed on only after the master playlist has been fetched and parsed.
        waitFor(() -> variants.variants != null);

        assertEquals(3, variants.variants.length);
        int[] heights = new int[3];
        for (int i = 0; i < 3; i++) {
            // Heights come from each variant's format, parsed from the RESOLUTION attribute, e.g.
            // 854x480 gives 480.
            heights[i] = variants.variants[i].format.height;
        }
        assertEquals("[1080, 480, 144]", java.util.Arrays.toString(heights));
        assertEquals(base + "/live/sd/index.m3u8", variants.variants[1].url);
        assertEquals(1200000, variants.variants[1].format.bitrate);
        // The manager's builder does not adapt: one variant plays until one is chosen.
        assertEquals(HlsChunkSource.ADAPTIVE_MODE_NONE, variants.source.getAdaptiveMode());
    }

    // ---- VideoPlaybackController ----

    private VideoPlaybackController initController() {
        // Same views and arguments as attachManager, passed to the controller's initViews.
        VideoPlaybackController controller = VideoPlaybackController.getInstance();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        controller.initViews(activity, root, new View(activity), new SurfaceView(activity),
                new AspectRatioFrameLayout(activity), new SubtitleLayout(activity),
                new VideoControllerView(activity), new NoControls(), 2, "-1", bufferingView, new StateEvents());
        return controller;
    }

    @Test
    public void controllerPlaysToTheEndOfTheStream() throws Exception {
        VideoPlaybackController controller = initController();
        // The player exists and is preparing as soon as setSource returns.
        controller.setSource(activity, base + "/live/master.m3u8", true, variants);
        assertEquals(ExoPlayer.STATE_PREPARING, controller.getPlayer().getPlaybackState());

        waitFor(() -> !events.isEmpty());
        assertEquals("[ready " + ExoPlayer.STATE_READY + "]", events.toString());
        assertEquals(View.GONE, bufferingView.getVisibility());

        // Advances the main looper's clock by 2.1 s, just past the two one-second segments, so the
        // ended state is reported after ready.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals("[ready " + ExoPlayer.STATE_READY + ", ended " + ExoPlayer.STATE_ENDED + "]",
                events.toString());
    }

    @Test
    public void controllerReportsIdleWhenTheStreamCannotBeLoaded() throws Exception {
        VideoPlaybackController controller = initController();
        // This path gets a 404, so loading fails: the player reports idle and no variants are ever
        // handed on.
        controller.setSource(activity, base + "/live/missing.m3u8", true, variants);

        waitFor(() -> !events.isEmpty());
        assertEquals("[idle " + ExoPlayer.STATE_IDLE + "]", events.toString());
        assertNull(variants.variants);

        // After the error the same player is prepared again when asked to play.
        VideoPlayer failed = controller.getPlayer();
        // Asked to play again after the error, the controller keeps the failed player and prepares
        // it again instead of making a new one.
        controller.initPlayer(activity, true, true, variants);
        assertSame(failed, controller.getPlayer());
        assertEquals(ExoPlayer.STATE_PREPARING, failed.getPlaybackState());
    }

    @Test
    public void controllerResumeHandsTheSameVariantsToTheNewListener() throws Exception {
        VideoPlaybackController controller = initController();
        controller.setSource(activity, base + "/live/master.m3u8", true, variants);
        waitFor(() -> variants.variants != null);
        // A live source adapts between the variants.
        assertEquals(HlsChunkSource.ADAPTIVE_MODE_SPLICE, variants.source.getAdaptiveMode());

        Recorder next = new Recorder();
        // resume hands the stored variants and source to the new listener at once: the checks
        // below follow it with no wait.
        controller.resume(next);
        assertSame(variants.source, next.source);
        assertEquals(3, next.variants.length);
        assertEquals(variants.variants[2].url, next.variants[2].url);
        assertEquals(144, next.variants[2].format.height);
    }

    /**
     * The landscape player over a stream whose 240 and 540 variants, which have no button, come
     * before its 720: resumed over the playing stream, then given it again, as a next programme is.
     */
    @Test
    public void landscapePlayerButtonsPickTheirVariants() throws Exception {
        // The stream comes from the stage server; the controller starts playing it before the main
        // screen exists, so the landscape player fragment resumes over the playing stream.
        String stream = Stage.server() + "/hls/vod/104/master.m3u8";
        Stage.device();
        initController().setSource(activity, stream, true, variants);
        waitFor(() -> variants.variants != null);
        // Landscape is set before the start, so the main screen is created with its landscape
        // layout.
        RuntimeEnvironment.setQualifiers("+land");
        MainActivity main = Stage.start(MainActivity.class);
        PlayerFragment player = (PlayerFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        Stage.choose(main, R.id.menu_fragment, R.id.action_720);
        // Index 2 is the 720 variant, since the 240 and 540 variants come before it.
        assertEquals(2, variants.source.getSelectedVariantIndex());
        VideoPlaybackController.getInstance().stopPlayback();
        // After stopping, the same stream is given again as a new URL list, so the fragment sets
        // up a new player and new button listeners.
        player.onUrlsLoaded(Collections.singletonList(stream));
        // The 720 button's listener is replaced once the new variants arrive; the wait ends only
        // when it is a PlaybackQuality720ClickListener.
        waitFor(() -> shadowOf(player.fab720).getOnClickListener() instanceof PlaybackQuality720ClickListener);
        Stage.choose(main, R.id.menu_fragment, R.id.action_720);
        // The choice goes through the new listener's own source, which must also select index 2.
        assertEquals(2, ((PlaybackQuality720ClickListener) shadowOf(player.fab720).getOnClickListener()).source.getSelectedVariantIndex());
        // Closed here because the After method releases only the players, not the stage.
        Stage.close();
    }

    // ---- helpers ----

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        // At most 500 tries with 10 ms sleeps, about five seconds plus idling time, before the
        // test fails.
        for (int i = 0; i < 500; i++) {
            // Idling runs callbacks posted to the main looper by the player's loading threads
            // before the condition is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("condition not met");
    }

    /**
     * The fields are volatile so that a write made on another thread is seen by the test thread
     * that polls them.
     */
    private static final class Recorder implements VariantsCallback {
        volatile Variant[] variants;
        volatile HlsChunkSource source;

        @Override
        public void onVariantsAvailable(Variant[] variants, HlsChunkSource hlsChunkSource) {
            this.variants = variants;
            this.source = hlsChunkSource;
        }

        /**
         * Variant selection is not checked by these tests.
         */
        @Override
        public void onVariantSelected(int selectedIndex, boolean auto, int variantIndex) {
        }
    }

    /**
     * Appends each reported playback state, in order, to the list it is given.
     */
    private static final class StateRecorder implements PlayerListener {
        private final List<Integer> states;

        StateRecorder(List<Integer> states) {
            this.states = states;
        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            states.add(playbackState);
        }

        /**
         * Errors, cues and metadata are ignored; only state changes are recorded.
         */
        @Override
        public void onError(Exception e) {
        }

        @Override
        public void onCues(List<Cue> cues) {
        }

        @Override
        public void onMetadata(Map<String, Object> metadata) {
        }
    }

    /** Notes each state either player reports, in events. */
    private final class StateEvents implements PlaybackStateListener, PlaybackManagerStateListener {
        /**
         * An inner class, not static, so each callback can append to the test instance's events
         * list.
         */
        @Override
        public void onIdle(int playbackState, boolean playWhenReady) {
            events.add("idle " + playbackState);
        }

        @Override
        public void onReady(int playbackState, boolean playWhenReady) {
            events.add("ready " + playbackState);
        }

        @Override
        public void onEnded(int playbackState, boolean playWhenReady) {
            events.add("ended " + playbackState);
        }
    }

    /**
     * Both callbacks do nothing, as no test checks whether the controller is shown or hidden.
     */
    private static final class NoControls implements ControlUi {
        @Override
        public void onControllerShown() {
        }

        @Override
        public void onControllerHidden() {
        }
    }
}
