/*
 * Runs one shared video player for the app through a lazily created singleton. initViews binds the
 * surface, subtitle, controller and buffering views, sizes the controller from the screen width,
 * and registers an audio capabilities receiver and a process-wide cookie store. setSource or
 * resume then call initPlayer, which builds a player with a renderer builder picked by content
 * type, seeks, prepares and starts it. onPlayerStateChanged shows or hides the buffering view and
 * starts a five-second BufferingTimeoutTask on each entry into buffering, which may rebuild the
 * player. pausePlayback keeps the playback position and stopPlayback resets it, and audio
 * capability changes rebuild the player with its flags preserved.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.util.DisplayMetrics;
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
import com.google.android.exoplayer.util.Util;
import com.google.android.exoplayer.util.VideoControllerView;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.List;
import java.util.Map;

import vn.galvalix.vtvgo.euro.App;
import vn.galvalix.vtvgo.euro.R;

public class VideoPlaybackController implements SurfaceHolder.Callback, PlayerListener,
		VideoListener, InfoListener, DebugListener, AudioCapabilitiesReceiver.Listener {

	/**
	 * One cookie store for the whole process. initViews installs it as the default CookieHandler,
	 * and the static block limits it to cookies from the original server.
	 */
	static private final CookieManager cookieManager = new CookieManager();

	private View shutterView;
	private AspectRatioFrameLayout aspectRatioLayout;
	private SurfaceView surfaceView;
	private SubtitleLayout subtitleLayout;
	public VideoControllerView controllerView;
	Activity activity;
	VariantsCallback externalListener;
	/**
	 * Null between a release and the next initPlayer, and initPlayer builds a new player only
	 * while this is null.
	 */
	public VideoPlayer player;

	/**
	 * Set when a player is built or after onError, and cleared once prepare runs, so prepare
	 * happens once per player unless an error asks for it again.
	 */
	private boolean playerNeedsPrepare;

	/**
	 * Saved by releasePlayerKeepPosition and zeroed by releasePlayer and ResetPlaybackRunnable.
	 * initPlayer seeks here for non-live content.
	 */
	long resumePosition;
	private Uri contentUri;
	private int contentType;
	private FrameLayout bufferingView;
	private boolean playerReleased = false;
	ControlUi controlUi;
	/**
	 * The thread running the current BufferingTimeoutTask. A previous one is interrupted before a
	 * new one is referenced, and stopBufferingTimer nulls this field.
	 */
	private Thread bufferingThread;
	private int retryCount = 0;
	private final long bufferingTimeoutMs = 5000;
	private String userAgent;

	private AudioCapabilitiesReceiver audioCapsReceiver;
	/**
	 * Kept only for HLS content, so that resume can re-send the chunk source's variant list.
	 */
	private HlsRendererBuilder hlsRendererBuilder;

	private PlaybackStateListener stateListener;

	private EventLogger eventLogger;
	/**
	 * Shared static instance, created on the first getInstance call.
	 */
	public static VideoPlaybackController instance;

	public VideoPlayer getPlayer() {
		return player;
	}

	/**
	 * Remembered from setSource so that every rebuild after a timeout, resume or audio change
	 * reuses the same adaptive mode.
	 */
	boolean adaptive;
	/**
	 * These three are what ForwardingHlsListener reports in place of the selection values it
	 * receives.
	 */
	int selectedIndex;
	boolean selected;
	int maxIndex;
	static {
		cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
	}

	public static VideoPlaybackController getInstance() {
		if (instance == null) {
			instance = new VideoPlaybackController();
		}
		return instance;
	}


	public void initViews(Activity activity, View rootView,
			View shutterView, SurfaceView surfaceView,
			AspectRatioFrameLayout aspectRatioLayout,
			SubtitleLayout subtitleLayout,
			VideoControllerView controllerView,
			ControlUi controlUi,
			int contentType, String userAgent, FrameLayout bufferingView, PlaybackStateListener stateListener) {
		
		this.activity = activity;
		this.aspectRatioLayout = aspectRatioLayout;
		this.subtitleLayout = subtitleLayout;
		this.surfaceView = surfaceView;
		this.shutterView = shutterView;
		this.controlUi = controlUi;
		this.contentType = contentType;
		this.userAgent = userAgent;
		this.bufferingView = bufferingView;
		this.stateListener = stateListener;
		// Lets surfaceCreated and surfaceDestroyed attach the player's output to the surface and
		// detach it again.
		this.surfaceView.getHolder().addCallback(this);
		controllerView.setAnchorView((ViewGroup) rootView);
		this.controllerView = controllerView;


		Resources res = activity.getResources();
		DisplayMetrics dm = res.getDisplayMetrics();
		int screenWidth = dm.widthPixels;
		// Unit margin scaled to the screen: a width of 1080 px gives 27 px on each side of the
		// pause button and 54 px to the right of the progress bar.
		int offSet = screenWidth/40;

		ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) this.controllerView.getmPauseButton().getLayoutParams();
		params.leftMargin = offSet;
		params.rightMargin = offSet;
		this.controllerView.getmPauseButton().setLayoutParams(params);

		ViewGroup.MarginLayoutParams progressLayoutParams = (ViewGroup.MarginLayoutParams) this.controllerView.getmProgress().getLayoutParams();
		progressLayoutParams.rightMargin = offSet * 2;
		this.controllerView.getmProgress().setLayoutParams(progressLayoutParams);

		ViewGroup.MarginLayoutParams rootLayoutParams = (ViewGroup.MarginLayoutParams) this.controllerView.getmRoot().getLayoutParams();
		int orientation = activity.getResources().getConfiguration().orientation;
		// Portrait at 1080 px wide gives a bottom margin of 60 and a right margin of 98 + 54 =
		// 152, and the progress bar's right margin is reset to 0.
		if(orientation == Configuration.ORIENTATION_PORTRAIT) {
			int bottomMargin = screenWidth/18;
			int rightMargin = (screenWidth/11) + (screenWidth/40)*2;
			rootLayoutParams.bottomMargin = bottomMargin;
			rootLayoutParams.rightMargin = rightMargin;
			this.controllerView.getmRoot().setLayoutParams(rootLayoutParams);

			// Reads the progress bar's params again and overrides the offSet*2 margin set above.
			progressLayoutParams = (ViewGroup.MarginLayoutParams) this.controllerView.getmProgress().getLayoutParams();
			progressLayoutParams.rightMargin = 0;
			this.controllerView.getmProgress().setLayoutParams(progressLayoutParams);
		} else {
			// Landscape at 1920 px wide gives a bottom margin of 76 (1920/25 truncated), a right
			// margin of 112 + 96 = 208, and a progress margin of 48.
			int bottomMargin = screenWidth/25;
			int rightMargin = (screenWidth/17) + (screenWidth/40)*2;
			rootLayoutParams.bottomMargin = bottomMargin;
			rootLayoutParams.rightMargin = rightMargin;
			this.controllerView.getmRoot().setLayoutParams(rootLayoutParams);


			progressLayoutParams = (ViewGroup.MarginLayoutParams) this.controllerView.getmProgress().getLayoutParams();
			progressLayoutParams.rightMargin = screenWidth/40;
			this.controllerView.getmProgress().setLayoutParams(progressLayoutParams);
		}

		// A player kept from an earlier screen is brought to the foreground and tied to the new
		// controller view, and its buffering view is hidden.
		if(player != null) {
			player.setBackgrounded(false);
			this.controllerView.setMediaPlayer(player.getPlayerControl());
			this.controllerView.setEnabled(true);
			this.controllerView.hide();
			
			this.bufferingView.setVisibility(View.GONE);
		}

		// A receiver left registered by an earlier call is let go first; one that pausePlayback or
		// stopPlayback already unregistered throws, which is ignored.
		if (audioCapsReceiver != null) {
			try {
				audioCapsReceiver.unregister();
			}
			catch(Exception e) {
			}
		}
		audioCapsReceiver = new AudioCapabilitiesReceiver(activity.getApplicationContext(), this);
		audioCapsReceiver.register();

		// Compared by identity, so the default handler is replaced only when something else holds
		// it.
		if (CookieHandler.getDefault() != cookieManager) {
			CookieHandler.setDefault(cookieManager);
		}
	}

	/**
	 * Begin the playing state
	 * 
	 * @param context Context used for the caption style and the renderer builder
	 * @param url URL for source media
	 * @param adaptive Whether the HLS renderer builder starts its chunk source in adaptive mode
	 */
	public void setSource(
			Context context,
			String url,
			boolean adaptive,
			VariantsCallback listener) 
	{
		this.adaptive = adaptive;

		// Parsed before initPlayer because createRendererBuilder reads contentUri to build the
		// content id.
		contentUri = Uri.parse(url);
		
		applyCaptionStyle(context);
		
		externalListener = listener;
		
		// With an existing player, only backgrounding is cleared. Its renderer builder keeps the
		// URI it was built with.
		if(player == null)
			initPlayer(context, true, this.adaptive, listener);
		else 
			player.setBackgrounded(false);
	}

	private void applyCaptionStyle(Context context) {
		CaptionStyleCompat captionStyle;
		float captionTextSize;
		// The CaptioningManager calls are marked for API 19. Older systems use the default style
		// at scale 1.
		if (Util.SDK_INT >= 19) {
			captionStyle = getCaptionStyle(context);
			captionTextSize = getCaptionFontScale(context);
		} else {
			captionStyle = CaptionStyleCompat.DEFAULT;
			captionTextSize = 1;
		}
		subtitleLayout.setStyle(captionStyle);
		// The user's caption scale multiplies the default fraction, so a scale of 1.5 gives text
		// 1.5 times the default size.
		subtitleLayout.setFractionalTextSize(SubtitleLayout.DEFAULT_TEXT_SIZE_FRACTION
				* captionTextSize);
	}

	/**
	 * Needs initViews first, since it reads activity and surfaceView.
	 */
	public void resume(VariantsCallback listener)
	{
		externalListener = listener;
		applyCaptionStyle(activity);
		if(player == null) {
			initPlayer(activity, true, adaptive, listener);
		} else {
			try {
				// Re-sends the current variant list to the new listener. Any exception, such as
				// hlsRendererBuilder being null for non-HLS content, falls back to initPlayer.
				// With a player present, that call only prepares if flagged and starts play.
				listener.onVariantsAvailable(hlsRendererBuilder.getChunkSource().getVariants(), hlsRendererBuilder.getChunkSource());
			} catch (Exception e) {
				initPlayer(activity, true, adaptive, listener);
			}
		}
		// Runs after either branch so the player draws on the surface the holder has now.
		player.setSurface(surfaceView.getHolder().getSurface());
		player.setBackgrounded(false);
	}

	public void stopBufferingTimer()
	{
		if(bufferingThread != null)
		{
			// Wakes the sleeping task, whose catch ends it without a rebuild.
			bufferingThread.interrupt();
			bufferingThread = null;
			System.gc();
			Runtime.getRuntime().gc();
		}
	}

	public void startPlayback(){

		// Boolean.valueOf is true only for "true" in any letter case. A missing or other value
		// releases the player and keeps its position, and a true value leaves it playing in the
		// background.
		String autoPlayPrefs = AppPreferences.getInstance(activity.getApplicationContext()).getPreference(new String[]{"SETTING_AUDIO"});

		if(!Boolean.valueOf(autoPlayPrefs)) {
			releasePlayerKeepPosition();
		} else {
			if (player != null) {
				player.setBackgrounded(true);
			}
		}
	}

	public void pausePlayback() {
		((App)activity.getApplication()).audioFocusReleased = true;
		
		try {
			audioCapsReceiver.unregister();
			System.gc();
			Runtime.getRuntime().gc();
        }        
        catch(Exception e) {
        	System.gc();
        	Runtime.getRuntime().gc();
        }
		
		// Keeps the position, so the next initPlayer seeks back to it for non-live content.
		releasePlayerKeepPosition();
	}

	final void releasePlayerKeepPosition() {
		if (player != null) {
			// Captured before release, while the player can still report it. The logger is ended
			// and cleared along with the player because initPlayer always creates the two
			// together.
			resumePosition = player.getCurrentPosition();
			player.release();
			player = null;
			eventLogger.endSession();
			eventLogger = null;
			System.gc();
			Runtime.getRuntime().gc();
		}
	}

	/**
	 * Same steps as pausePlayback, except that releasePlayer discards the position.
	 */
	public void stopPlayback() {
		((App)activity.getApplication()).audioFocusReleased = true;
		
		try {
			audioCapsReceiver.unregister();
			System.gc();
			Runtime.getRuntime().gc();
        }        
        catch(Exception e) {
        	System.gc();
        	Runtime.getRuntime().gc();
        }
		releasePlayer();
	}

	private void releasePlayer() {
		if (player != null) {
			// Zeroed so that the next initPlayer starts non-live content from the beginning.
			resumePosition = 0;
			player.release();
			player = null;
			eventLogger.endSession();
			eventLogger = null;
			System.gc();
			Runtime.getRuntime().gc();
		}
	}

	void initPlayer(Context context, boolean playWhenReady, boolean adaptive, VariantsCallback listener) {
		// With a player already present, a call only prepares if flagged and updates
		// playWhenReady, so repeated calls are cheap.
		if (player == null) {
			// The renderer builder depends on contentType and contentUri, so both must be set
			// before this. ControlUiForwarder routes controller events to controlUi.
			player = new VideoPlayer(createRendererBuilder(context, adaptive,listener), new ControlUiForwarder(this));
			eventLogger = new EventLogger();
			eventLogger.startSession();
			player.setDebugListener(eventLogger);
			player.setInfoListener(eventLogger);
			player.setBandwidthListener(eventLogger);
			player.setDebugListener(this);
			player.addListener(this);
			player.setVideoListener(this);
			
			// Live streams always start at 0, and other content starts at the saved
			// resumePosition.
			if(((App) context.getApplicationContext()).isLive)
				player.seekTo(0);
			else
				player.seekTo(resumePosition);
			
			playerNeedsPrepare = true;
			controllerView.setMediaPlayer(player.getPlayerControl());
			controllerView.setEnabled(true);
			// If the surface is not ready yet, surfaceCreated sets it again once it is.
			player.setSurface(surfaceView.getHolder().getSurface());
			showController();
		}
		if (playerNeedsPrepare) {
			player.prepare();
			playerNeedsPrepare = false;
		}
		player.setPlayWhenReady(playWhenReady);
	}

	// User controls
	private void showController() {
		controllerView.show(1);
	}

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

	private RendererBuilder createRendererBuilder(Context context, boolean adaptive,VariantsCallback listener) {
		// This agent string is built here for the renderer builders. The userAgent field from
		// initViews reaches only the DASH DRM callback.
		String userAgent = Util.getUserAgent(context, "ExoPlayerDemo");
		// Stays empty when no URI has been set yet.
		String contentId = "";
		if(contentUri != null)
		contentId = contentUri.toString();
		switch (contentType) {
			case Util.TYPE_SS:
		        return new SmoothStreamingRendererBuilder(context, userAgent, contentId,
		        		new SmoothStreamingDrmCallback());
			case Util.TYPE_DASH:
				return new DashRendererBuilder(context, userAgent, contentId,
						new ProxyDrmCallback(this.userAgent));
			case Util.TYPE_HLS:
				// Stored so resume can re-read its chunk source. The caller's listener is wrapped
				// so that selection events report this controller's fields.
				hlsRendererBuilder = new HlsRendererBuilder(context, userAgent, contentId, adaptive, new ForwardingHlsListener(this,listener));
				return hlsRendererBuilder;
			case Util.TYPE_OTHER:
				// Unlike the other cases, this builder takes the parsed Uri itself.
				return new ExtractorRendererBuilder(context, userAgent, contentUri);
			default:
				System.gc();
				Runtime.getRuntime().gc();
				// An unknown content type throws, and the exception passes out through initPlayer
				// to its caller.
				throw new IllegalStateException("Unsupported type: " + contentType);
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		if (player != null) {
			// Reattaches the output whenever the surface is created again, for example after the
			// view returns.
			player.setSurface(holder.getSurface());
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
		// Do nothing.
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
		if (player != null) {
			player.clearSurface();
		}
	}

	// Player listener callbacks
	@Override
	public void onCues(List<Cue> cues) {
		subtitleLayout.setCues(cues);
	}

	@Override
	public void onMetadata(Map<String, Object> metadata) {
		// ignore
	}

	@Override
	public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
		switch(playbackState) {
			// Each entry into buffering interrupts any earlier timer and starts a fresh one. The
			// five seconds therefore count from the latest entry.
			case ExoPlayer.STATE_BUFFERING:
				Log.e("STATE_BUFFERING", "buffering");
				bufferingView.setVisibility(View.VISIBLE);
				if(bufferingThread != null) {
					bufferingThread.interrupt();
					bufferingThread = null;
				}
				bufferingThread = new Thread(new BufferingTimeoutTask(this));
				bufferingThread.start();
				break;
			// Ended and idle both stop the timer before notifying the state listener.
			case ExoPlayer.STATE_ENDED:
				stopBufferingTimer();
				stateListener.onEnded(playbackState, playWhenReady);
				Log.e("STATE_ENDED","End");
				break;
			case ExoPlayer.STATE_IDLE:
				stopBufferingTimer();
				stateListener.onIdle(playbackState, playWhenReady);
				Log.e("STATE_IDLE","IDLE");
				break;
			// Preparing shows the buffering view but starts no timer.
			case ExoPlayer.STATE_PREPARING:
				bufferingView.setVisibility(View.VISIBLE);
				Log.e("STATE_BUFFERING","STATE_PREPARING");
				break;
			// The listener is notified before the timer stops and before the buffering view is
			// hidden.
			case ExoPlayer.STATE_READY:
				stateListener.onReady(playbackState, playWhenReady);
				stopBufferingTimer();
				Log.e("STATE_READY","STATE_READY");
				bufferingView.setVisibility(View.GONE);
				break;
			default:
				Log.e("STATE_BUFFERING","unknown");
				break;
		}
	}

	@Override
	public void onError(Exception e) {
		// Show an error toast on UnsupportedDrmException
		if (e instanceof UnsupportedDrmException) {
			UnsupportedDrmException ude = (UnsupportedDrmException) e;
			// Below SDK 18 any DRM failure shows "not supported". Otherwise an unsupported scheme
			// gets its own message and every other reason shows "unknown".
			int stringId = Util.SDK_INT < 18 ? R.string.error_drm_not_supported
					: ude.reason == UnsupportedDrmException.REASON_UNSUPPORTED_SCHEME ? R.string.error_drm_unsupported_scheme
					: R.string.error_drm_unknown;
					Toast.makeText(activity, stringId, Toast.LENGTH_LONG).show();
		}
		// Flags a fresh prepare for the next initPlayer call on the existing player, and shows the
		// controller so the user can act.
		playerNeedsPrepare = true;
		showController();
		System.gc();
		Runtime.getRuntime().gc();
	}

	@Override
	public void onVideoSizeChanged(int width, int height,
			int unappliedRotationDegrees, float pixelWidthHeightRatio) {
		shutterView.setVisibility(View.GONE);
		// The shutter is hidden once a size is known. For 1280x720 with a pixel ratio of 1, the
		// ratio is 1.78, and a height of 0 gives 1 so there is no division by zero.
		aspectRatioLayout.setAspectRatio(
				height == 0 ? 1 : (width * pixelWidthHeightRatio) / height);
	}

	// InfoListener implementation
	@Override
	public void onVideoFormatEnabled(Format format, int trigger, long mediaTimeMs) {
		// Do nothing
	}

	@Override
	public void onAudioFormatEnabled(Format format, int trigger, long mediaTimeMs) {
		// Do nothing
	}

	@Override
	public void onDroppedFrames(int count, long elapsedMs) {
		// Do nothing
	}

	@Override
	public void onBandwidthSample(int bufferSize, long startTimeMs, long endTimeMs) { 
		// Do nothing 
	}

	@Override
	public void onLoadStarted(int sourceId, long length, int type, int trigger, Format format,
			long mediaStartTimeMs, long mediaEndTimeMs) {
		// Do nothing
	}

	@Override
	public void onLoadCompleted(int sourceId, long bytesLoaded, int type, int trigger, Format format,
			long mediaStartTimeMs, long mediaEndTimeMs, long elapsedRealtimeMs, long loadDurationMs) {
		// Do nothing
	}

	@Override
	public void onAvailableRangeChanged(TimeRange availableRange) {
		// Do nothing
	}

	@Override
	public void onDecoderInitialized(String type, long bytes, long elapsedMs) {
		// Do nothing
	}

	@Override
	public void onAudioCapabilitiesChanged(AudioCapabilities audioCapabilities) {
		// Rebuilds the player at the kept position with the same playWhenReady and backgrounded
		// state. Nothing happens when no player exists.
		if (player != null) {
			boolean backgrounded = player.getBackgrounded();
			boolean playWhenReady = player.getPlayWhenReady();
			releasePlayerKeepPosition();
			initPlayer(activity,playWhenReady, adaptive, externalListener);
			player.setBackgrounded(backgrounded);
		}
	}

}
