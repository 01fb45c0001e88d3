/*
 * Keeps one video player shared across the app's screens and binds it to the views, listeners and
 * lifecycle of the activity that attached last. attachViews has to run before play, resume or
 * playWithListener, because those use the activity, surface view and controller it stores. New
 * players come from preparePlayer (bound to the controller) or ensurePlayer (without it); both
 * pick a renderer builder by rendererType and seek to resumePosition before preparing. Player
 * state events drive the buffering overlay and a 30 second watchdog thread that rebuilds a stuck
 * player. The release methods differ in whether resumePosition is kept or zeroed and in which
 * listeners they notify.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.net.Uri;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.CaptioningManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.google.android.exoplayer.AspectRatioFrameLayout;
import com.google.android.exoplayer.ExoPlayer;
import com.google.android.exoplayer.TimeRange;
import com.google.android.exoplayer.audio.AudioCapabilities;
import com.google.android.exoplayer.audio.AudioCapabilitiesReceiver;
import com.google.android.exoplayer.chunk.Format;
import com.google.android.exoplayer.drm.UnsupportedDrmException;
import com.google.android.exoplayer.text.CaptionStyleCompat;
import com.google.android.exoplayer.text.Cue;
import com.google.android.exoplayer.text.SubtitleLayout;
import com.google.android.exoplayer.util.ControlUi;
import com.google.android.exoplayer.util.PlayerControl;
import com.google.android.exoplayer.util.Util;
import com.google.android.exoplayer.util.VideoControllerView;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.List;
import java.util.Map;

import vn.galvalix.vtvgo.euro.App;
import vn.galvalix.vtvgo.euro.R;

public class PlaybackManager implements SurfaceHolder.Callback ,PlayerListener,VideoListener,InfoListener,DebugListener, AudioCapabilitiesReceiver.Listener{

    /**
     * Set only by getInstance; the constructor is public, so other instances can exist besides
     * this one.
     */
    public static PlaybackManager instance;
    public VideoPlayer player;

    public VideoPlayer getPlayer() {
        return player;
    }

    /*************************Variables from player activity**********************/
    Activity activity; // UI
    private SurfaceView surfaceView;
    private View placeholderView;
    private FrameLayout bufferingView;
    private AspectRatioFrameLayout aspectRatioLayout;
    private SubtitleLayout subtitleLayout;
    private AudioCapabilitiesReceiver audioCapsReceiver;
    /**
     * Given by attachViews and told of ready, idle and ended states right after eventListener.
     */
    private PlaybackManagerStateListener stateListener;
    /**
     * Given by play; release and stopAndRelease also tell it of the release.
     */
    private PlaybackManagerPlayListener eventListener;

    public VideoControllerView controllerView;
    /**
     * Read by ControlUiProxy on every controller event, so replacing it here redirects players
     * that were already built.
     */
    ControlUi controlUi;

    public void setResumePosition(long resumePosition) {
        this.resumePosition = resumePosition;
    }



    /**
     * Chooses the builder in createRendererBuilder; a value other than the four Util types makes
     * that method throw.
     */
    private int rendererType;
    private boolean playWhenReady = false;
    /**
     * Stays false here and goes to each new HlsRendererBuilder.
     */
    private boolean preferExtensions = false;
    private HlsRendererBuilder hlsRendererBuilder;
    /**
     * Only the DASH DRM callback uses this value; the builders get a user agent made by
     * Util.getUserAgent instead.
     */
    private String userAgent;


    /**
     * Set by play and playWithListener and read only when a new player is built, so changing it
     * while a player exists has no effect until the next rebuild.
     */
    private Uri contentUri;


    /**
     * Set to 30000 in the constructor; PlaybackManagerBufferingTimeoutTask sleeps its own 30000 ms
     * literal rather than reading this field.
     */
    private final long timeoutMillis ;

    /**
     * Every newly built player seeks here first; releasePlayerSavingPosition stores the current
     * position in it, and releasePlayer and releasePlayerResetPosition zero it.
     */
    private long resumePosition;
    /**
     * Static so all instances share one cookie store; attachViews and reattachActivity install it
     * as the process-wide default handler.
     */
    static private final CookieManager cookieManager = new CookieManager();
    /**
     * True from the moment a player is built or an error is reported until prepare runs; after
     * onError it makes the next ensurePlayer call prepare the existing player again.
     */
    private boolean needsPrepare;

    /**
     * The current watchdog thread, at most one at a time; interrupting it during its sleep cancels
     * the timeout.
     */
    private Thread bufferingThread;
    /**
     * Lets rebuilds after a timeout or an audio change reuse the listener from the last build;
     * createRendererBuilder overwrites it on each build.
     */
    VariantsCallback hlsListener;
    // values handed on by HlsListenerProxy when the variant changes
    int lastWidth;
    boolean lastAdaptive;
    int lastHeight;
    /**
     * Set by play; decides whether rebuilds go through preparePlayer with the controller or
     * through ensurePlayer without it.
     */
    boolean controlsHidden=false;

    static {
        // ACCEPT_ORIGINAL_SERVER keeps only cookies whose domain matches the host that sent them.
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    /**
     * Creates the shared instance on the first call and returns that same object afterwards.
     */
    public static PlaybackManager getInstance(){
        if (instance==null){
            instance= new PlaybackManager();
        }
        return instance;
    }
    public PlaybackManager(){
        timeoutMillis=30000;
    }
    /**
     * Binds the manager to an activity's views and listeners and sizes the controller margins from
     * the screen width. If a player survives from an earlier screen, it is brought to the
     * foreground and wired to this controller, and the buffering overlay is hidden.
     */
    public void attachViews(Activity activity, View container, View placeholderView, SurfaceView surfaceView, AspectRatioFrameLayout aspectRatioLayout, SubtitleLayout subtitleLayout, VideoControllerView controller, ControlUi controlUi,
                            int rendererType, String userAgent, FrameLayout bufferingView, PlaybackManagerStateListener stateListener){
        this.activity=activity;
        this.aspectRatioLayout=aspectRatioLayout;
        this.subtitleLayout=subtitleLayout;
        this.surfaceView=surfaceView;
        this.placeholderView=placeholderView;
        this.controlUi=controlUi;
        this.rendererType=rendererType;
        this.userAgent=userAgent;
        this.bufferingView=bufferingView;
        this.stateListener=stateListener;
        // A null player is only logged; the views are still bound so that a later play can build
        // one.
        if(player == null) {
            Log.e("VTVGO","nul player");
        }
            // Creation and destruction of this holder's surface reach surfaceCreated and
            // surfaceDestroyed, which attach and detach the player's output.
            surfaceView.getHolder().addCallback(this);
        this.controllerView=controller;
        controllerView.setAnchorView((ViewGroup)container);
        //********** set lai padding
        int screenWidth=activity.getResources().getDisplayMetrics().widthPixels;
        // Margins scale with screen width using integer division: on a 1080 px wide screen,
        // paddingPlay is 27 px on each side of the pause button.
        int paddingPlay=screenWidth/40;
        ViewGroup.MarginLayoutParams playLayoutParams = (ViewGroup.MarginLayoutParams) this.controllerView.getmPauseButton().getLayoutParams();
        playLayoutParams.leftMargin=paddingPlay;
        playLayoutParams.rightMargin=paddingPlay;
        this.controllerView.getmPauseButton().setLayoutParams(playLayoutParams);

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) this.controllerView.getmRoot().getLayoutParams();
        // Portrait on a 1080 px screen gives a bottom margin of 60 and a right margin of 98 + 54 =
        // 152 (screenWidth/40*2 divides first, so 27 * 2), and the progress bar loses its right
        // margin.
        if(activity.getResources().getConfiguration().orientation==Configuration.ORIENTATION_PORTRAIT) {
            int bottomMargin=screenWidth/18;
            int sideMargin=screenWidth/11;
            int sliderPadding = screenWidth/40*2;
            layoutParams.bottomMargin = bottomMargin;
            layoutParams.rightMargin = sideMargin + sliderPadding;
            this.controllerView.getmRoot().setLayoutParams(layoutParams);

            ViewGroup.MarginLayoutParams seqLayoutParams = (ViewGroup.MarginLayoutParams) this.controllerView.getmProgress().getLayoutParams();
            seqLayoutParams.rightMargin=0;
            this.controllerView.getmProgress().setLayoutParams(seqLayoutParams);
        }else{
            // Landscape on a 1920 px screen gives a bottom margin of 76 and a right margin of 112
            // + 96 = 208, and the progress bar keeps a right margin of 48.
            int bottomMargin=screenWidth/25;
            int sideMargin=screenWidth/17;
            int sliderPadding = screenWidth/40*2;
            layoutParams.bottomMargin = bottomMargin;
            layoutParams.rightMargin = sideMargin + sliderPadding;
            this.controllerView.getmRoot().setLayoutParams(layoutParams);

            ViewGroup.MarginLayoutParams seqLayoutParams = (ViewGroup.MarginLayoutParams) this.controllerView.getmProgress().getLayoutParams();
            seqLayoutParams.rightMargin=paddingPlay;
            this.controllerView.getmProgress().setLayoutParams(seqLayoutParams);
        }
        //***********end set lai padding
        if(player !=null) {
            // Brings a player that was kept in the background back to the foreground and points
            // the new controller at its controls.
            player.setBackgrounded(false);
            controller.setMediaPlayer(player.getPlayerControl());
            controller.setEnabled(true);
            controller.hide();
            bufferingView.setVisibility(View.GONE);
        }
        // A new receiver replaces the field on each attach; changes it reports arrive in
        // onAudioCapabilitiesChanged, and a finishing activity skips registration.
        audioCapsReceiver = new AudioCapabilitiesReceiver(activity.getApplicationContext(), PlaybackManager.this);
        if(!activity.isFinishing())
            audioCapsReceiver.register();
        // Installs the shared cookie store as the JVM default so that HttpURLConnection requests
        // share its cookies; the check avoids setting it again.
        if (CookieHandler.getDefault() != cookieManager) {
            CookieHandler.setDefault(cookieManager);
        }

    }

    /**
     * When the app resumes, the activity and surface are new:
     * update the surface view, register the audio capabilities receiver again
     * and make sure the cookie handler is installed.
     */
    public void reattachActivity(Activity activity, SurfaceView surfaceView, int rendererType, String userAgent){
        this.activity=activity;
        this.surfaceView=surfaceView; // new surfaceview
        this.rendererType=rendererType;
        this.userAgent=userAgent;
        // Unregisters the previous activity's receiver before the new one registers; views other
        // than the surface view stay as attachViews set them.
        unregisterReceiver();
        audioCapsReceiver = new AudioCapabilitiesReceiver(activity.getApplicationContext(), PlaybackManager.this);
        if(!activity.isFinishing())
            audioCapsReceiver.register();
        if (CookieHandler.getDefault() != cookieManager) {
            CookieHandler.setDefault(cookieManager);
        }
    }
    public void play(Context context, String contentUrl, boolean controlsDisabled, PlaybackManagerPlayListener eventListener){

        // A null or empty URL shows an error toast (skipped if the activity is finishing) and
        // returns before any state changes; the activity has to be set already.
        if (null == contentUrl || contentUrl.isEmpty()) {
            if(!activity.isFinishing())
            Toast.makeText(activity, "Lỗi: URL không hợp lệ", Toast.LENGTH_SHORT).show();
            return;
        }
        // These are stored even when a player exists, but in that case the new URI is not loaded,
        // because the existing player is only brought to the foreground.
        this.controlsHidden=controlsDisabled;
        this.eventListener=eventListener;
        this.contentUri = Uri.parse(contentUrl);
        if (player==null){

            // With controls disabled, the player is built with NoOpControlUi and the controller
            // view is not bound to it.
            if(controlsDisabled){
                ensurePlayer(context,true,hlsListener );
            }else
            preparePlayer(context,true,hlsListener);
        }
        else
            player.setBackgrounded(false);
    }
    /**
     * Always goes through ensurePlayer, without the controller, even if play had used
     * preparePlayer.
     */
    public void resume(Context context){
        if (player==null)
            ensurePlayer(context,true,hlsListener );
        else
            player.setBackgrounded(false);
    }
    public void playWithListener(Context context, String contentUrl, VariantsCallback listener){
        this.hlsListener=listener;
        this.contentUri = Uri.parse(contentUrl);
        // Subtitle styling needs a context; any failure is logged and playback still starts.
        if(context!=null)
        try {
            configureSubtitles(context);
        } catch (Exception e) {
            Log.e("setOnResumeVideo", "configureSubtitleView Error");
        }
        // A fresh player uses the given listener; an existing one keeps its source and only gets
        // the current surface back, so a new URL waits for the next rebuild.
        if (player==null){
            preparePlayer(context,true,listener);
        }
        else{
            player.setBackgrounded(false);
            player.setSurface(surfaceView.getHolder().getSurface());
        }
    }
    /**
     * Runs as the screen goes away: unless the SETTING_AUDIO preference reads as true, the player
     * is released with its position kept; otherwise it keeps playing in the background. With no
     * activity, the preference is not read and the player is backgrounded.
     */
    public void onStart() {
        boolean settingAudio=false;
        if( activity!=null)
        settingAudio = Boolean.valueOf(AppPreferences.getInstance(activity.getApplicationContext()).getPreference(new String[]{"SETTING_AUDIO"}));
        if (activity!=null && !settingAudio) {
            releasePlayerSavingPosition();
        } else if (player != null) player.setBackgrounded(true);
        // The placeholder covers the video area until onVideoSizeChanged hides it again.
        if(placeholderView!=null)
        placeholderView.setVisibility(View.VISIBLE);
    }
    /**
     * Flags the app's player as released, notifies the play listener, then releases keeping the
     * position; clearPosition zeroes it afterwards, which has to come after the release because
     * that step writes resumePosition.
     */
    public void release(Boolean clearPosition){
        if(activity!=null)
        ((App)activity.getApplication()).playerReleased=true;

        if (eventListener!=null) eventListener.onRelease();
        releasePlayerSavingPosition();
        if(clearPosition) resumePosition=0;
        System.gc();
        Runtime.getRuntime().gc();
    }

    /**
     * Releases with the position zeroed when a player existed, then notifies the play listener;
     * the App flag is not set here.
     */
    public void stopAndRelease(){
        releasePlayer();
        if (eventListener!=null) eventListener.onRelease();
        System.gc();
        Runtime.getRuntime().gc();
    }

    /**
     * Any exception is swallowed, including the NullPointerException raised when no receiver was
     * ever created.
     */
    public void unregisterReceiver() {
        try {
            audioCapsReceiver.unregister();
        } catch (Exception e) {
        }
    }

    /**
     * Same effect as releasePlayerResetPosition, without the garbage collection calls.
     */
    public void releasePlayer(){
        try {
            audioCapsReceiver.unregister();
        } catch (Exception e) {
        }
        if (player != null) {
            resumePosition = 0;
            player.release();
            player = null;
        }
    }
    /**
     * Needs a non-null activity; marks the app's player as released and stops without keeping the
     * position or notifying the play listener.
     */
    public void releaseForExit() {
        ((App)activity.getApplication()).playerReleased=true;
        releasePlayerResetPosition();
        System.gc();
        Runtime.getRuntime().gc();
    }
    /**
     * Reads the position before release because a released player can no longer report it; timeout
     * recovery and the audio-change rebuild rely on this to resume at the same point.
     */
    public void  releasePlayerSavingPosition(){
        try {
            audioCapsReceiver.unregister();
        } catch (Exception e) {
        }
        if (player != null) {
            resumePosition=player.getCurrentPosition();
            player.release();
            player = null;
            System.gc();
            Runtime.getRuntime().gc();
        }
    }
    public void releasePlayerResetPosition(){
        try {
           audioCapsReceiver.unregister();
        } catch (Exception e) {
        }
        // do not save the position, used for a real stop
        if (player != null) {
            resumePosition=0;
            player.release();
            player = null;
            System.gc();
            Runtime.getRuntime().gc();
        }
    }

    /**
     * API 19 and later use the system captioning style and font scale, and earlier versions use
     * the default style at scale 1; a font scale of 1.5 gives 1.5 times the default text fraction.
     * subtitleLayout has to be set by attachViews first.
     */
    private void configureSubtitles(Context context) {
        CaptionStyleCompat captionStyle;
        float captionFontScale ;
        if (Util.SDK_INT >= 19) {
            captionStyle = getCaptionStyle(context);
            captionFontScale = getCaptionFontScale(context);
        } else {
            captionStyle = CaptionStyleCompat.DEFAULT;
            captionFontScale = 1.0f;
        }
        subtitleLayout.setStyle(captionStyle);
        subtitleLayout.setFractionalTextSize(SubtitleLayout.DEFAULT_TEXT_SIZE_FRACTION * captionFontScale);
    }
    /**
     * Builds a new player bound to the controller view and starts loading it; the field is
     * overwritten without releasing a previous player, so callers leave player null first.
     */
    void preparePlayer(Context context, boolean playWhenReady,VariantsCallback listener) {

        player =
                new VideoPlayer(createRendererBuilder(context,listener), new ControlUiProxy(PlaybackManager.this));
        player.setDebugListener(this);
        player.addListener(this);
        player.setVideoListener(this);

        // Seeking before prepare makes playback start at the saved position, or at 0 for a fresh
        // start.
        player.seekTo(resumePosition);
        needsPrepare = true;
        PlayerControl playerControl = player.getPlayerControl();
        controllerView.setMediaPlayer(playerControl);
        controllerView.setEnabled(true);
        controllerView.show(1);
        // needsPrepare was just set, so this branch always runs here.
        if (needsPrepare) {
            player.prepare();
            needsPrepare = false;
        }
        // If the surface does not exist yet, surfaceCreated attaches it once it does.
        player.setSurface(surfaceView.getHolder().getSurface());

        player.setPlayWhenReady(playWhenReady);
    }
    private void keepControlsShown() { if(controllerView!=null) controllerView.show(0);
    }

    /**
     * Reuses an existing player, or builds one with NoOpControlUi and no controller binding. An
     * existing player is prepared again only when needsPrepare is set, as after onError; the
     * surface and playWhenReady are applied on every call.
     */
    void ensurePlayer(Context context, boolean playWhenReady,VariantsCallback listener) {
        if (player == null) {
            player =
                    new VideoPlayer(createRendererBuilder(context,listener), new NoOpControlUi(PlaybackManager.this));
            player.setDebugListener(this);
            player.addListener(this);
            player.setVideoListener(this);

            player.seekTo(resumePosition);
            needsPrepare = true;

        }
        if (needsPrepare) {
            player.prepare();
            needsPrepare = false;
        }
        player.setSurface(surfaceView.getHolder().getSurface());
        player.setPlayWhenReady(playWhenReady);
    }

    /**
     * Called only on API 19 and later, where CaptioningManager is available.
     */
    @TargetApi(19)
    private float getCaptionFontScale(Context context) {
        CaptioningManager captioningManager =
                (CaptioningManager) context.getSystemService(Context.CAPTIONING_SERVICE);
        return captioningManager.getFontScale();
    }

    @TargetApi(19)
    private CaptionStyleCompat getCaptionStyle(Context context) {
        CaptioningManager captioningManager =
                (CaptioningManager) context.getSystemService(Context.CAPTIONING_SERVICE);
        return CaptionStyleCompat.createFromCaptionStyle(captioningManager.getUserStyle());

    }
    /**
     * Picks the builder by rendererType and records listener in hlsListener so that later rebuilds
     * reuse it.
     */
    private RendererBuilder createRendererBuilder(Context context, VariantsCallback listener) {
        // Builders get a user agent made by Util.getUserAgent; the stored userAgent goes only to
        // the DASH DRM callback.
        String ua=Util.getUserAgent(context, "ExoPlayerDemo");
        RendererBuilder builder;
        hlsListener=listener;
        // Without a content URI, the URL-based builders receive an empty string.
        String url = "";
        if (contentUri != null) {
            url = contentUri.toString();
        }
        switch (rendererType) {
            case Util.TYPE_DASH:
                builder = new DashRendererBuilder(context, ua,  url,
                        new ProxyDrmCallback(this.userAgent));
                break;
            case Util.TYPE_SS:
                builder = new SmoothStreamingRendererBuilder(context, ua, url,
                        new SmoothStreamingDrmCallback());
                break;
            // The HLS builder receives the listener wrapped in HlsListenerProxy and is also kept
            // in hlsRendererBuilder.
            case Util.TYPE_HLS:
                builder = hlsRendererBuilder = new HlsRendererBuilder(context, ua,url
                       , preferExtensions, new HlsListenerProxy(PlaybackManager.this,listener));
                break;
            // This builder takes the Uri itself, so a null contentUri is passed through as null.
            case Util.TYPE_OTHER:
                builder = new ExtractorRendererBuilder(context, ua, contentUri);
                break;
            // An unknown type throws before the new VideoPlayer exists, so preparePlayer and
            // ensurePlayer leave the player field unchanged.
            default:
                System.gc();
                Runtime.getRuntime().gc();
                throw new IllegalStateException("Unsupported type: " + rendererType);
        }

        return builder;
    }


    /**
     * Reattaches output when the surface is recreated, such as when the screen comes back.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (null!=player)
            player.setSurface(holder.getSurface());
    }
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }
    /**
     * Detaches the player from the surface being destroyed; surfaceCreated attaches the next one.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if(player!=null) {
            player.clearSurface();
            System.gc();
            Runtime.getRuntime().gc();
        }
    }
    /**
     * Relies on attachViews having set subtitleLayout.
     */
    @Override
    public void onCues(List<Cue> cues) {
        subtitleLayout.setCues(cues);
    }
    @Override
    public void onMetadata(Map<String, Object> metadata) {

    }

    /**
     * Maps player states to the buffering overlay, the two listeners and the 30 second watchdog; a
     * callback that arrives after the player was released only shows a toast.
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        if (player==null){
            if(!activity.isFinishing())
            Toast.makeText(activity,activity.getString(R.string.horizontal_progress),Toast.LENGTH_SHORT).show();
            return;
        }

        switch (playbackState){
            // Each buffering event replaces the watchdog: interrupting the old thread cancels its
            // sleep, so only the newest one counts down from 30 s.
            case ExoPlayer.STATE_BUFFERING:
                Log.e("STATE_BUFFERING","buffering");
                if(bufferingView!=null)
                bufferingView.setVisibility(View.VISIBLE);
                // start the buffering timeout thread
              if (bufferingThread!=null){
                  bufferingThread.interrupt();
                  bufferingThread=null;
              }
                bufferingThread=new Thread(new PlaybackManagerBufferingTimeoutTask(this));
                bufferingThread.start();
                break;
            // Ended, idle and ready each cancel the watchdog, and the play listener is told before
            // the state listener.
            case ExoPlayer.STATE_ENDED:
                Log.e("STATE_ENDED","End");
                if (eventListener!=null) eventListener.onEnded(playbackState,playWhenReady);
                if (stateListener!=null)stateListener.onEnded(playbackState,playWhenReady);
                clearBufferingThread();
                break;
            case ExoPlayer.STATE_IDLE:
                Log.e("STATE_IDLE","IDLE");
               if (eventListener!=null) eventListener.onIdle(playbackState,playWhenReady);
                if (stateListener!=null)stateListener.onIdle(playbackState,playWhenReady);
              clearBufferingThread();
               break;
            case ExoPlayer.STATE_READY:
                Log.e("STATE_READY","STATE_READY");
                if (eventListener!=null) eventListener.onReady(playbackState,playWhenReady);
                if (stateListener!=null)stateListener.onReady(playbackState,playWhenReady);
               if(bufferingView!=null)
                bufferingView.setVisibility(View.GONE);
                clearBufferingThread();
                break;
            // Preparing shows the overlay but starts no watchdog, so a stall in this state is not
            // timed out.
            case ExoPlayer.STATE_PREPARING:
                if(bufferingView!=null)
                bufferingView.setVisibility(View.VISIBLE);
                Log.e("STATE_BUFFERING","STATE_PREPARING");
                break;
            default:
                Log.e("STATE_BUFFERING","unknown");
                break;
        }

    }
    /**
     * Interrupts and forgets the watchdog; when the recovery task calls this after the sleep has
     * finished, the interrupt has nothing left to cancel.
     */
    public void clearBufferingThread(){
        if (bufferingThread!=null){
            bufferingThread.interrupt();
            bufferingThread=null;
            System.gc();
            Runtime.getRuntime().gc();

        }
    }
    /**
     * For DRM failures the message depends on API level and reason: below 18 it reports no DRM
     * support, otherwise an unsupported scheme or an unknown error.
     */
    @Override
    public void onError(Exception e) {
       if (e instanceof UnsupportedDrmException) {
            // Special case DRM failures.
            UnsupportedDrmException unsupportedDrmException = (UnsupportedDrmException) e;
            int stringId = Util.SDK_INT < 18 ? R.string.error_drm_not_supported
                    : unsupportedDrmException.reason == UnsupportedDrmException.REASON_UNSUPPORTED_SCHEME
                    ? R.string.error_drm_unsupported_scheme : R.string.error_drm_unknown;
           if(!activity.isFinishing())
            Toast.makeText(activity, stringId, Toast.LENGTH_LONG).show();
           System.gc();
           Runtime.getRuntime().gc();
        }
        // Every error marks the player for a new prepare, which ensurePlayer carries out on its
        // next call; the controller is kept shown.
        needsPrepare = true;
        keepControlsShown();
    }
    /**
     * Sets the frame's aspect ratio: 1280 x 720 with square pixels gives 1280 * 1 / 720 ≈ 1.78,
     * and a zero height falls back to 1 to avoid dividing by zero. The placeholder is hidden once
     * the real video size is known.
     */
    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        if (placeholderView!=null) {
            placeholderView.setVisibility(View.GONE);
            aspectRatioLayout.setAspectRatio(height == 0 ? 1 : (width * pixelWidthHeightRatio) / height);
        }
    }

    @Override
    public void onVideoFormatEnabled(Format format, int trigger, long mediaTimeMs) {

    }

    @Override
    public void onAudioFormatEnabled(Format format, int trigger, long mediaTimeMs) {

    }

    @Override
    public void onDroppedFrames(int count, long elapsed) {

    }

    @Override
    public void onBandwidthSample(int elapsedMs, long bytes, long bitrateEstimate) {

    }

    @Override
    public void onLoadStarted(int sourceId, long length, int type, int trigger, Format format, long mediaStartTimeMs, long mediaEndTimeMs) {

    }

    @Override
    public void onLoadCompleted(int sourceId, long bytesLoaded, int type, int trigger, Format format, long mediaStartTimeMs, long mediaEndTimeMs, long elapsedRealtimeMs, long loadDurationMs) {

    }

    @Override
    public void onDecoderInitialized(String decoderName, long elapsedRealtimeMs, long initializationDurationMs) {

    }

    @Override
    public void onAvailableRangeChanged(TimeRange timeRange) {

    }

    /*****************Audio capabilities receiver*****************/
    @Override
    public void onAudioCapabilitiesChanged(AudioCapabilities audioCapabilities) {
        // Rebuilds the player so its renderers pick up the new audio capabilities, which the
        // SmoothStreaming builder reads when it makes its audio renderer. Backgrounded and
        // play-when-ready are read from the old player first, since the release discards it, and
        // the receiver is registered again because the release unregistered it.
        if (player != null) {
            boolean backgrounded = player.getBackgrounded();
            boolean playWhenReady = player.getPlayWhenReady();
            releasePlayerSavingPosition();
            if (!controlsHidden)
                preparePlayer(activity.getApplicationContext(),playWhenReady,hlsListener);
            else ensurePlayer(activity.getApplicationContext(),playWhenReady,hlsListener);
            player.setBackgrounded(backgrounded);
            audioCapsReceiver.register();
        }
    }

}
