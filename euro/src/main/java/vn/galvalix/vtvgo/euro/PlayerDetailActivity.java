/*
 * Plays one video item and shows the actions around it. onCreate reads the item as Gson JSON,
 * either from the launching intent or, once a related video has been picked, from the saved
 * bundle. It then sizes and binds the views for the current orientation and attaches listener
 * objects that hold this activity. Each onResume calls loadStream, which releases the shared
 * PlaybackManager and starts a UrlStreamTask; the task's URL list comes back through onUrlsLoaded,
 * and the HLS variants through onVariantsAvailable, which fills the quality buttons that lead to
 * selectQuality. Like, mark and share requests each use a method that builds the request from
 * vodId, actionType and contentTypeCode and a method that receives the result, while state shared
 * across screens lives in fields of App.
 */
package vn.galvalix.vtvgo.euro;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.exoplayer.AspectRatioFrameLayout;
import com.google.android.exoplayer.hls.HlsChunkSource;
import com.google.android.exoplayer.hls.Variant;
import com.google.android.exoplayer.text.SubtitleLayout;
import com.google.android.exoplayer.util.Util;
import com.google.android.exoplayer.util.VideoControllerView;
import com.google.gson.Gson;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;
import java.util.List;

import unnamed.MessageConfirmListener;
import unnamed.PlaybackCallback;
import unnamed.PlaybackManager;
import unnamed.RelatedAdapter;
import unnamed.RelatedItemCallback;
import android.support.v4.content.ContextCompat;
import unnamed.ShareOptionsDialog;
import unnamed.VariantsCallback;

import vn.galvalix.vtvgo.euro.custommenu.FloatingActionButton;
import vn.galvalix.vtvgo.euro.custommenu.FloatingActionsMenu;
import vn.galvalix.vtvgo.euro.http.ActivityRecordService;
import vn.galvalix.vtvgo.euro.http.MarkUpdateServices;
import vn.galvalix.vtvgo.euro.http.ShareService;
import vn.galvalix.vtvgo.euro.model.MarkUpdate.param.MarkUDParam;
import vn.galvalix.vtvgo.euro.model.MarkUpdate.services.MarkUDModel;
import vn.galvalix.vtvgo.euro.model.VODRelated.param.VODRelatedParam;
import vn.galvalix.vtvgo.euro.model.activityrecord.param.ActivityRecordHeaderModel;
import vn.galvalix.vtvgo.euro.model.activityrecord.services.ActivityRecordModelService;
import vn.galvalix.vtvgo.euro.model.share.param.ShareParam;
import vn.galvalix.vtvgo.euro.model.url.stream.param.UrlStreamParamModel;
import vn.galvalix.vtvgo.euro.model.vod.services.Result;
import vn.galvalix.vtvgo.euro.utils.AnalyticsTracker;
import vn.galvalix.vtvgo.euro.utils.LinearLayoutManagerWithSmoothScroller;
import vn.galvalix.vtvgo.euro.utils.MarkUpdateCallback;
import vn.galvalix.vtvgo.euro.utils.MarkUpdateTask;
import vn.galvalix.vtvgo.euro.utils.ActivityRecordTask;
import vn.galvalix.vtvgo.euro.utils.ActivityRecordCallback;
import vn.galvalix.vtvgo.euro.utils.ResultsCallback;
import vn.galvalix.vtvgo.euro.utils.TaskThread;
import vn.galvalix.vtvgo.euro.utils.UrlStreamTask;

/**
 * The activity is the callback target for six interfaces, so related-list clicks, stream variants,
 * playback and the three request tasks all report back into its fields.
 */
public class PlayerDetailActivity extends AppCompatActivity implements RelatedItemCallback, VariantsCallback, PlaybackCallback, ActivityRecordCallback, ResultsCallback, MarkUpdateCallback {
    /**
     * Used as the log tag for every error logged in this class.
     */
    private static final String DISPLAY_NAME = "StreamApp";
    /**
     * Bundle key for restoreData, written in onSaveInstanceState and read back in onCreate.
     */
    private static final String RESTORE_DATA = "RESTORE_DATA";
    private static final String VIDEO_VOD = "VIDEO_VOD";
    /**
     * Like the two keys below, it is read from the launching intent's extras and also written to
     * and read from the saved bundle.
     */
    private static final String KEY_CONTENT_TYPE = "CONTENTTYPE";
    private static final String KEY_PLAYER_CONTENT_TYPE = "TYPE_VIDEO";
    private static final String KEY_VIDEO_TYPE = "vod_type";
    /**
     * Toast text shown by onActivityRecordResult when the request returns code 200.
     */
    private static final String TOAST_MSG_WHEN_LOVED = "\u0110a\u0303 th\u00edch";
    /**
     * Toast text shown by onModelReady when the request returns code 200.
     */
    private static final String TOAST_MSG_WHEN_ADDED_TO_LIST = "\u0110\u00E3 th\u00EAm v\u00E0o kho!";
    private static final String ERROR_CANT_CONNECT = "cant_connect_sv";
    /**
     * Caps how many times showErrorDialog tries to show its dialog when show() throws.
     */
    private static final int RETRY_MAX = 3;

    /**
     * Title, id and counts of the item now playing, replaced on a related click. The share fields
     * are filled from the first share result.
     */
    String vodTitle, vodType, shareTitle, shareDescription, shareImage, shareLink;
    long vodId, likeCount, viewCount;
    /**
     * Passed unchanged into both the activity record header and the mark update param.
     */
    int actionType;

    MarkUpdateTask markUpdateTask;
    ActivityRecordTask activityRecordTask;

    UltimateRecyclerView recyclerView;
    private FrameLayout playerContainer;
    private AspectRatioFrameLayout aspectLayout;
    private RelativeLayout topLayout;
    FloatingActionButton fabQualityAuto, fabQuality1080, fabQuality720, fabQuality480, fabQuality360,
            fabQuality144;
    private FloatingActionButton fabFavorite, fabAddToList, fabShare;
    FloatingActionsMenu menuSecondary, menuPrimary, menuRight;
    private FloatingActionsMenu menuBottom, menuLandscape;
    private FloatingActionButton fabBack;
    private ImageView thumbnailImage;
    TextView titleView, likeCountView, viewCountView, loadingText;
    private FrameLayout rootLayout;
    private CircularProgressBar progressBar;
    LinearLayoutManagerWithSmoothScroller layoutManager;
    RelatedAdapter adapter;
    LinearLayout leftLayout, backgroundLayout;
    private ImageButton fullscreenButton;

    private View overlayView;
    public VideoControllerView controller;

    View decorView;
    private SurfaceView surfaceView;
    private SubtitleLayout subtitleLayout;

    private View touchView;

    private TaskThread relatedLoadThread;

    AnalyticsTracker analyticsTracker;
    /**
     * Passed to PlaybackManager.attachViews together with streamIdFilter on the first URL list.
     */
    private int rendererType = Util.TYPE_HLS;
    private String streamIdFilter = "-1";
    private String streamTitle = "";
    /**
     * Latest URL list from the stream task. Only the entry at urlIndex is played.
     */
    List<String> streamUrls;
    /**
     * Rebuilt on every onVariantsAvailable call, one entry per matched height, and walked by
     * selectQuality to show the other choices.
     */
    private List<FloatingActionButton> qualityButtons = new ArrayList<>();

    View headerView;

    private int retryCount = 0;
    private int marginBottom, marginTop, marginRight;
    private int menuButtonSize;
    private int screenWidth;

    /**
     * Page number sent by loadRelatedVods. It is read here rather than passed as an argument.
     */
    int relatedPage = 1;
    /**
     * Index into streamUrls, reset to 0 when a related video is picked so a new list starts at its
     * first URL.
     */
    int urlIndex = 0;
    /**
     * Cleared on each onCreate, then taken from the saved bundle if there is one, and saved again
     * on every onSaveInstanceState.
     */
    public boolean restoreData;
    private boolean selectedFlag;
    private int selectedVariantIndex, selectedAdaptiveMode;
    /**
     * Stays true until the first onUrlsLoaded has attached the views to PlaybackManager.
     */
    boolean firstLoad = true;

    /**
     * Counts failed show() calls in showErrorDialog. A successful show sets it back to 0.
     */
    private int retryAttempts = 0;

    /**
     * Item parsed from the intent extras. It is not saved across recreation; the intent is read
     * again instead.
     */
    private Result vodResult;
    Thread relatedThread, stopThread;
    public String contentType;
    long contentTypeCode;
    AppCompatActivity activityContext;
    boolean relatedLoading = false;
    /**
     * Related item picked on this screen or restored from the bundle. Only this model is written
     * to the saved state.
     */
    vn.galvalix.vtvgo.euro.model.VODRelated.service.Result vodRelatedResult = null;
    boolean isLiked;
    boolean loadedFlag;

    private int pendingPosition = 0;

    int controlTimeoutMs = 3000;

    int controlTimeout = 3000;

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        // Only a related pick sets vodRelatedResult, so an item from the intent is not saved here;
        // on recreation it is read from the intent extras again, because relatedVodPlaying is
        // still false.
        if (vodRelatedResult != null) {
            Gson gson = new Gson();
            String vodJson;
            vodJson = gson.toJson(vodRelatedResult);
            bundle.putString(VIDEO_VOD, vodJson);
            bundle.putString(KEY_VIDEO_TYPE, vodType);
            bundle.putString(KEY_PLAYER_CONTENT_TYPE, contentType);
            bundle.putLong(KEY_CONTENT_TYPE, contentTypeCode);

        }
        bundle.putBoolean(RESTORE_DATA, restoreData);
        super.onSaveInstanceState(bundle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((App) getApplication()).playerScreenActive = true;
        // requestWindowFeature has to run before setContentView, which is why the landscape window
        // flags come ahead of super.onCreate and setContentView.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            // decorView is only assigned in landscape, so the system UI visibility listener in
            // setupListeners is only attached then.
            decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        activityContext = this;
        restoreData = false;
        // Keeps the display on while this screen is showing video.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_detail);

        // Default code 3, the same value updateContentType gives for "vod". The launching extras
        // or the saved bundle replace it.
        contentTypeCode = 3;

        analyticsTracker = new AnalyticsTracker(this, getString(R.string.screen_player_detail));
        if (savedInstanceState != null) {
            restoreData = savedInstanceState.getBoolean(RESTORE_DATA);
        }

        // A related video picked on this screen sets relatedVodPlaying in App until the screen
        // finishes. When it is set, the intent extras are ignored and the video is restored only
        // from the saved bundle.
        if (!((App) getApplication()).relatedVodPlaying) {
            Bundle bundle = this.getIntent().getExtras();

            if (bundle != null) {
                // A launch from the splash screen first releases any player left over. A failure
                // there is ignored so the screen still opens.
                if (bundle.getBoolean("FROM_SPLASH")) {
                    try {
                        PlaybackManager.getInstance().releasePlayer();
                    } catch (Exception e) {

                    }
                }

                // Gson returns null for a missing extra, and that null leads to the toast branch.
                // In that case vodId stays 0 and contentType stays null, so loadStream sends no
                // request.
                vodResult = new Gson().fromJson(bundle.getString("chanel_name"), Result.class);

                if (vodResult != null) {
                    vodTitle = vodResult.getVodTitle();
                    vodId = vodResult.getVodId();
                    likeCount = vodResult.getVodLike();
                    viewCount = vodResult.getVodView();
                    // String concatenation turns a missing key into the text "null", not a null
                    // reference. For contentType that means loadStream takes the VOD_EPJ branch.
                    vodType = bundle.get(KEY_VIDEO_TYPE) + "";
                    contentType = bundle.get(KEY_PLAYER_CONTENT_TYPE) + "";
                    // A missing key gives -1 rather than the default of 3 set above.
                    contentTypeCode = bundle.getLong(KEY_CONTENT_TYPE, -1);
                    loadedFlag = false;
                } else {
                    Toast.makeText(this, getString(R.string.video_info_missing), Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            if (savedInstanceState != null) {
                Gson gson = new Gson();
                // A bundle without VIDEO_VOD yields null here, and the missing-info toast is
                // shown.
                vodRelatedResult = gson.fromJson(savedInstanceState.getString(VIDEO_VOD),
                        vn.galvalix.vtvgo.euro.model.VODRelated.service.Result.class);
                contentTypeCode = savedInstanceState.getLong(KEY_CONTENT_TYPE, -1);

                if (vodRelatedResult != null) {
                    // vodType comes from getString and may be null, while contentType below goes
                    // through concatenation and becomes the text "null" when absent.
                    vodType = savedInstanceState.getString(KEY_VIDEO_TYPE);
                    contentType = savedInstanceState.get(KEY_PLAYER_CONTENT_TYPE) + "";
                    vodTitle = vodRelatedResult.getVodTitle();
                    vodId = vodRelatedResult.getVodId();
                    likeCount = vodRelatedResult.getVodLike();
                    viewCount = vodRelatedResult.getVodView();
                } else {
                    Toast.makeText(this, getString(R.string.video_info_missing), Toast.LENGTH_SHORT).show();
                }
            }
        }

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        // All three margins are width / 45. For example, a 1080 px wide screen gives 24 px.
        marginBottom = displayMetrics.widthPixels / 45;
        marginRight = displayMetrics.widthPixels / 45;
        marginTop = displayMetrics.widthPixels / 45;

        // Menu buttons are width / 17 in landscape and width / 11 in portrait. For example, 1920
        // px gives 112 px and 1080 px gives 98 px.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            menuButtonSize = screenWidth / 17;
        } else {
            menuButtonSize = screenWidth / 11;
        }

        // bindViews must run first because setupListeners attaches listeners to the views it
        // finds. A failure in setupListeners only shows a toast and leaves the activity open.
        bindViews();
        try {
            setupListeners();
        } catch (Exception ex) {
            if (!activityContext.isFinishing()) {
                Toast.makeText(activityContext, getString(R.string.player_setup_failed), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        analyticsTracker.reportActivityStart();
        // Runs on every resume, not just the first, so coming back to the screen requests the
        // stream URLs again. loadStream keeps the resume position when the id has not changed.
        loadStream(vodId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((App) getApplication()).lastVodId = vodId;
        ((App) getApplication()).playerScreenActive = false;
        // The related flag is kept across a configuration change, when the activity is not
        // finishing, so the recreated activity restores from the bundle; it is cleared only when
        // the screen really ends.
        if (isFinishing()) {
            ((App) getApplication()).relatedVodPlaying = false;
        }
        // Releases the player, keeping its position for a later player screen of the same video.
        PlaybackManager.getInstance().release(false);
        // Both background threads are interrupted and dropped so none outlives the activity.
        if (relatedThread != null) {
            relatedThread.interrupt();
            relatedThread = null;
        }
        if (relatedLoadThread != null) {
            relatedLoadThread.interrupt();
            relatedLoadThread = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        PlaybackManager.getInstance().onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        analyticsTracker.reportActivityStop();
    }

    /**
     * Finds views for the current layout. Portrait-only views stay null in landscape and
     * landscape-only views stay null in portrait, so later code checks the orientation before
     * touching them.
     */
    private void bindViews() {
        rootLayout = (FrameLayout) findViewById(R.id.root_layout);
        touchView = findViewById(R.id.touch_view);
        overlayView = findViewById(R.id.overlay_layout);
        aspectLayout = (AspectRatioFrameLayout) findViewById(R.id.aspect_ratio_layout);
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            playerContainer = (FrameLayout) findViewById(R.id.player_container);
            loadingText = (TextView) findViewById(R.id.related_loading_text);
            progressBar = (CircularProgressBar) findViewById(R.id.related_loading_progressbar);
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            int width = displayMetrics.widthPixels;
            int height = displayMetrics.heightPixels;
            // 16:9 player area
            playerContainer.getLayoutParams().width = width;
            // For example, a width of 1080 px gives a height of 1080 * 9 / 16 = 607 px after
            // integer division.
            playerContainer.getLayoutParams().height = width * 9 / 16;
            recyclerView = (UltimateRecyclerView) findViewById(R.id.player_detail_screen_recycler);
            fullscreenButton = (ImageButton) findViewById(R.id.button_fullscreen);
            // The fullscreen button is 1.35 times the menu button size. For example, 98 px becomes
            // 132 px after the cast.
            final double scale = 1.35;
            fullscreenButton.getLayoutParams().width = (int) (menuButtonSize * scale);
            fullscreenButton.getLayoutParams().height = (int) (menuButtonSize * scale);
        }
        likeCountView = (TextView) findViewById(R.id.like_count);
        viewCountView = (TextView) findViewById(R.id.view_count);
        titleView = (TextView) findViewById(R.id.title_view);
        // Shows the counts and title set in onCreate. They are 0 and null when no item was found.
        likeCountView.setText(likeCount + "");
        viewCountView.setText(viewCount + "");
        titleView.setText(vodTitle);
        thumbnailImage = (ImageView) findViewById(R.id.thumbnail_image);
        thumbnailImage.setVisibility(View.VISIBLE);
        surfaceView = (SurfaceView) findViewById(R.id.surface_view);
        subtitleLayout = (SubtitleLayout) findViewById(R.id.subtitles);
        leftLayout = (LinearLayout) findViewById(R.id.left_player_layout);

        backgroundLayout = (LinearLayout) findViewById(R.id.background_layout);

        menuPrimary = (FloatingActionsMenu) findViewById(R.id.multiple_actions);
        menuSecondary = (FloatingActionsMenu) findViewById(R.id.list_action);
        menuBottom = (FloatingActionsMenu) findViewById(R.id.bottom_actions);

        fabQuality1080 = (FloatingActionButton) findViewById(R.id.quality_1080);
        fabQuality720 = (FloatingActionButton) findViewById(R.id.quality_720);
        fabQuality480 = (FloatingActionButton) findViewById(R.id.quality_480);
        fabQuality360 = (FloatingActionButton) findViewById(R.id.quality_360);
        fabQuality144 = (FloatingActionButton) findViewById(R.id.quality_144);
        fabQualityAuto = (FloatingActionButton) findViewById(R.id.quality_auto);
        fabFavorite = (FloatingActionButton) findViewById(R.id.action_favorite);
        fabShare = (FloatingActionButton) findViewById(R.id.action_share);
        fabAddToList = (FloatingActionButton) findViewById(R.id.action_list);
        menuRight = (FloatingActionsMenu) findViewById(R.id.right_menu);

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            topLayout = (RelativeLayout) findViewById(R.id.top_detail_layout);
            menuLandscape = (FloatingActionsMenu) findViewById(R.id.landscape_menu);
            // The landscape menu's main button is sized here because resizeButtons does not
            // include it.
            menuLandscape.getmAddButton().getLayoutParams().width = menuButtonSize;
            menuLandscape.getmAddButton().getLayoutParams().height = menuButtonSize;
        } else {
            fabBack = (FloatingActionButton) findViewById(R.id.fab_back);
            fabBack.setOnClickListener(new ScrollToTopClickListener(this));
        }

        // Called last because it touches views from both orientation branches above.
        resizeButtons(menuButtonSize);
    }

    /**
     * Sets the main button of each menu and every quality and action button to size by size, and
     * the thumbnail to size - 2. It then applies the margins computed in onCreate. Since all three
     * margin values equal width / 45, using marginRight for bottom margins gives the same numbers.
     */
    private void resizeButtons(int size) {
        menuPrimary.getmAddButton().getLayoutParams().width = size;
        menuPrimary.getmAddButton().getLayoutParams().height = size;
        menuSecondary.getmAddButton().getLayoutParams().width = size;
        menuSecondary.getmAddButton().getLayoutParams().height = size;
        menuRight.getmAddButton().getLayoutParams().width = size;
        menuRight.getmAddButton().getLayoutParams().height = size;
        thumbnailImage.getLayoutParams().width = size - 2;
        thumbnailImage.getLayoutParams().height = size - 2;
        menuBottom.getmAddButton().getLayoutParams().width = size;
        menuBottom.getmAddButton().getLayoutParams().height = size;
        fabQuality1080.getLayoutParams().width = size;
        fabQuality1080.getLayoutParams().height = size;
        fabQuality720.getLayoutParams().width = size;
        fabQuality720.getLayoutParams().height = size;
        fabQuality480.getLayoutParams().width = size;
        fabQuality480.getLayoutParams().height = size;
        fabQuality360.getLayoutParams().width = size;
        fabQuality360.getLayoutParams().height = size;
        fabQuality144.getLayoutParams().width = size;
        fabQuality144.getLayoutParams().height = size;
        fabFavorite.getLayoutParams().width = size;
        fabFavorite.getLayoutParams().height = size;
        fabShare.getLayoutParams().width = size;
        fabShare.getLayoutParams().height = size;
        fabAddToList.getLayoutParams().width = size;
        fabAddToList.getLayoutParams().height = size;
        fabQualityAuto.getLayoutParams().width = size;
        fabQualityAuto.getLayoutParams().height = size;
        // The cast only works if the parent layout gives its children margin-capable LayoutParams;
        // any other kind throws ClassCastException.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) menuBottom.getLayoutParams();
        marginLayoutParams.bottomMargin = marginBottom;
        marginLayoutParams.rightMargin = marginRight;
        menuBottom.setLayoutParams(marginLayoutParams);
        marginLayoutParams = (ViewGroup.MarginLayoutParams) menuRight.getLayoutParams();
        marginLayoutParams.bottomMargin = marginRight;
        marginLayoutParams.rightMargin = marginRight;
        menuRight.setLayoutParams(marginLayoutParams);
        marginLayoutParams = (ViewGroup.MarginLayoutParams) thumbnailImage.getLayoutParams();
        marginLayoutParams.bottomMargin = marginRight;
        marginLayoutParams.rightMargin = marginRight;
        thumbnailImage.setLayoutParams(marginLayoutParams);
        marginLayoutParams = (ViewGroup.MarginLayoutParams) menuSecondary.getLayoutParams();
        marginLayoutParams.bottomMargin = marginRight;
        marginLayoutParams.rightMargin = marginRight;
        menuSecondary.setLayoutParams(marginLayoutParams);
        marginLayoutParams = (ViewGroup.MarginLayoutParams) menuPrimary.getLayoutParams();
        marginLayoutParams.bottomMargin = marginRight;
        marginLayoutParams.rightMargin = marginRight;
        menuPrimary.setLayoutParams(marginLayoutParams);

        // Landscape places the landscape menu and the top detail layout. Portrait places the
        // fullscreen button, which exists only in that layout.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            marginLayoutParams = (ViewGroup.MarginLayoutParams) menuLandscape.getLayoutParams();
            marginLayoutParams.bottomMargin = marginRight;
            marginLayoutParams.rightMargin = marginRight;
            menuLandscape.setLayoutParams(marginLayoutParams);
            marginLayoutParams = (ViewGroup.MarginLayoutParams) topLayout.getLayoutParams();
            marginLayoutParams.topMargin = marginTop;
            marginLayoutParams.leftMargin = marginRight;
            topLayout.setLayoutParams(marginLayoutParams);
        } else {
            marginLayoutParams = (ViewGroup.MarginLayoutParams) fullscreenButton.getLayoutParams();
            marginLayoutParams.rightMargin = marginRight;
            fullscreenButton.setLayoutParams(marginLayoutParams);
        }
    }

    private void setupListeners() {
        // The controller is created before any listener so the show, hide and toggle methods
        // always have one to use.
        controller = new VideoControllerView(this);
        touchView.setOnTouchListener(new PlayerTouchListener(this));
        menuRight.setOnFloatingActionsMenuUpdateListener(new PlaylistMenuListener(this));
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            menuLandscape.getmAddButton().setOnClickListener(new LandscapeLikeClickListener(this));
        } else {
            fullscreenButton.setOnClickListener(new PortraitLikeClickListener(this));
        }

        touchView.setOnKeyListener(new KeyDispatchListener(this));
        menuPrimary.setOnFloatingActionsMenuUpdateListener(new QualityMenuListener(this));
        menuSecondary.setOnFloatingActionsMenuUpdateListener(new ShareMenuListener(this));
        menuBottom.getmAddButton().setOnClickListener(new OrientationClickListener(this));
        thumbnailImage.setOnClickListener(new ThumbnailClickListener(this));
        // One ShareOptionsDialog instance is shared by the three buttons below.
        final ShareOptionsDialog dialog = ShareOptionsDialog.getInstance(this);
        fabFavorite.setOnClickListener(new ShareLinkClickListener(this, dialog));
        fabShare.setOnClickListener(new ShareEmailClickListener(this, dialog));
        fabAddToList.setOnClickListener(new ShareSmsClickListener(this, dialog));
        titleView.setOnClickListener(new TitleClickListener(this));

        // Only the portrait layout has the related list, so only portrait starts the first related
        // page and sets up the recycler.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            loadRelatedVods(vodId, vodType);
            setupRecyclerView();
        } else {
            if (decorView != null) {
                decorView.setOnSystemUiVisibilityChangeListener(new OrientationChangeListener(this));
            }
        }
    }

    /**
     * Shows a non-cancelable retry dialog whose retry text hands the dialog and the caller's
     * listener to RetryClickListener. Nothing is shown once the activity is finishing.
     */
    void showErrorDialog(MessageConfirmListener listener) {
        if (!activityContext.isFinishing()) {
            final Dialog errorDialog = new Dialog(this);
            errorDialog.setCancelable(false);
            errorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            errorDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            errorDialog.setContentView(R.layout.dialog_retry);
            final TextView retryText = (TextView) errorDialog.findViewById(R.id.txt_retry);
            retryText.setOnClickListener(new RetryClickListener(this, listener, errorDialog));
            try {
                errorDialog.show();
                retryAttempts = 0;
            } catch (Exception ex) {
                retryAttempts++;
                if (retryAttempts < RETRY_MAX) {
                    showErrorDialog(listener);
                }
            }
        }
    }

    private void setupRecyclerView() {
        layoutManager = new LinearLayoutManagerWithSmoothScroller(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        headerView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.list_padding_header, null);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int padding = 10;
        final float scale = getResources().getDisplayMetrics().density;//px
        int pixel = displayMetrics.widthPixels;//px
        // Header padding is (width - 2 * round(10 * density)) / 2 - 15. For example, 1080 px at
        // density 3 gives (1080 - 60) / 2 - 15 = 495 px.
        pixel = pixel - Math.round(padding * scale) * 2;
        pixel = pixel / 2;
        pixel = pixel - 15;
        headerView.setPadding(pixel, 0, 0, 0);
        recyclerView.enableLoadmore();
        recyclerView.setOnLoadMoreListener(new PlayerLoadMoreListener(this));
        recyclerView.setDefaultOnRefreshListener(new PlayerRefreshListener(this));
    }

    /**
     * Synchronized so two calls cannot both replace relatedLoadThread. Any earlier loader is
     * interrupted before the new one starts, so only the newest page request stays in the field.
     */
    synchronized void startRelatedLoad(int pageIndex) {
        // The handler is bound to the main looper and passed to the loader together with the page
        // index.
        Handler handler = new Handler(Looper.getMainLooper());
        if (relatedLoadThread != null) {
            relatedLoadThread.interrupt();
            relatedLoadThread = null;
            System.gc();
            Runtime.getRuntime().gc();
        }
        relatedLoadThread = new TaskThread(new RelatedLoader(this, handler, pageIndex));
        relatedLoadThread.start();
    }

    @Override
    public void onRelatedClicked(vn.galvalix.vtvgo.euro.model.VODRelated.service.Result vod, int position) {
        // Flag cleared only by stopRelatedLoad.
        relatedLoading = true;

        try {
            menuRight.getmAddButton().setIcon(R.drawable.ic_playlist_reset);
            urlIndex = 0;

            ((App) getApplication()).relatedVodPlaying = true;
            vodRelatedResult = vod;
            vodTitle = vodRelatedResult.getVodTitle();
            vodId = vodRelatedResult.getVodId();
            likeCount = vodRelatedResult.getVodLike();
            viewCount = vodRelatedResult.getVodView();
            likeCountView.setText(likeCount + "");
            viewCountView.setText(viewCount + "");
            titleView.setText(vodTitle);

            ((App) activityContext.getApplication()).playlistIndex = position + 1;

            // The old player is released before loadStream requests URLs for the new id, which
            // also resets the resume position because the id changed.
            PlaybackManager.getInstance().releasePlayer();

            loadStream(vodId);

            // A title thread from an earlier click is interrupted so only the latest click's
            // thread keeps running.
            if (relatedThread != null) {
                relatedThread.interrupt();
                relatedThread = null;
            }

            relatedThread = new Thread(new RelatedTitleTrackRunnable(this, vod));
            relatedThread.start();

        } catch (Exception ex) {
            Log.e(DISPLAY_NAME, ERROR_CANT_CONNECT);
        }
    }

    public void stopRelatedLoad() {
        // Does nothing unless stopThread is set, and relatedLoading is cleared only in that case.
        if (stopThread != null) {
            stopThread.interrupt();
            stopThread = null;
            relatedLoading = false;
            System.gc();
            Runtime.getRuntime().gc();
        }
    }

    public void loadRelatedVods(long id, String type) {
        // Requests the page held in relatedPage for the given id and type, with the portrait
        // progress bar handed to the task.
        new RelatedVodTask(this, progressBar).execute(new VODRelatedParam(relatedPage, id, type));
    }

    @Override
    public void onUrlsLoaded(List<String> urls) {
        this.streamUrls = urls;
        if (firstLoad) {
            // PlaybackManager is initialised only on the first URL list this activity receives;
            // later lists reuse that setup and only call play, so firstLoad must stay true until
            // init has run once.
            PlaybackManager.getInstance().attachViews(this, touchView, overlayView, surfaceView, aspectLayout, subtitleLayout, controller, new PlayerControlListener(this), rendererType, streamIdFilter, rootLayout, new PlaylistListener(this));
            firstLoad = false;
        }
        try {
            // A null or empty URL list, or urlIndex past its end, throws inside this try and is
            // only logged, so nothing plays.
            PlaybackManager.getInstance().playWithListener(this, streamUrls.get(urlIndex), this);
        } catch (Exception ex) {
            Log.e(DISPLAY_NAME, ERROR_CANT_CONNECT);
        }
    }


    @Override
    public void onVariantsAvailable(Variant[] variants, HlsChunkSource source) {
        // Heights other than 1080, 720, 480, 360 and 144 get no button. The auto listener is set
        // again on each loop pass and ends up bound to the same source.
        qualityButtons.clear();
        // i is the variant's index in the array and is what each button's listener will select.
        // For example, heights [360, 720, 1080] give the 360 button index 0, 720 index 1 and 1080
        // index 2. An empty array shows no button and leaves the auto listener as it was.
        for (int i = 0; i < variants.length; i++) {
            if (variants[i].format.height == 1080) {
                qualityButtons.add(fabQuality1080);
                fabQuality1080.setVisibility(View.VISIBLE);
                fabQuality1080.setOnClickListener(new HlsQuality1080ClickListener(this, i, source));
            } else if (variants[i].format.height == 720) {
                qualityButtons.add(fabQuality720);
                fabQuality720.setVisibility(View.VISIBLE);
                fabQuality720.setOnClickListener(new HlsQuality720ClickListener(this, i, source));
            } else if (variants[i].format.height == 480) {
                qualityButtons.add(fabQuality480);
                fabQuality480.setVisibility(View.VISIBLE);
                fabQuality480.setOnClickListener(new HlsQuality480ClickListener(this, i, source));
            } else if (variants[i].format.height == 360) {
                qualityButtons.add(fabQuality360);
                fabQuality360.setVisibility(View.VISIBLE);
                fabQuality360.setOnClickListener(new HlsQuality360ClickListener(this, i, source));
            } else if (variants[i].format.height == 144) {
                qualityButtons.add(fabQuality144);
                fabQuality144.setVisibility(View.VISIBLE);
                fabQuality144.setOnClickListener(new HlsQuality144ClickListener(this, i, source));
            }
            fabQualityAuto.setOnClickListener(new AutoQualityClickListener(this, source));
        }
    }

    @Override
    public void onVariantSelected(int selectedIndex, boolean auto, int variantIndex) {
    }

    @Override
    public ActivityRecordModelService getActivityRecord() {
        ActivityRecordModelService resultModel = null;

        try {
            updateContentType();

            ActivityRecordService activityRecordService = ActivityRecordService
                    .getInstance(this);

            ActivityRecordHeaderModel headerModel = new ActivityRecordHeaderModel(
                    actionType, contentTypeCode, vodId);

            resultModel = activityRecordService.getActivityRecord(headerModel);

        } catch (Exception ex) {
            resultModel = null;
        }

        return resultModel;
    }

    @Override
    public void onActivityRecordResult(ActivityRecordModelService result) {
        // Shows the toast only when there is a result with code 200, isLiked is false and the
        // activity is not finishing.
        if (result != null && !isLiked) {
            if (result.getCode() == 200 && !activityContext.isFinishing()) {
                Toast.makeText(activityContext, TOAST_MSG_WHEN_LOVED, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public MarkUDModel loadModel() {
        MarkUDModel resultModel = null;

        try {
            updateContentType();

            MarkUpdateServices markServices = MarkUpdateServices
                    .getInstance(this);

            MarkUDParam param = new MarkUDParam(actionType, vodId, vodTitle, contentTypeCode);

            resultModel = markServices.updateMark(param);

        } catch (Exception ex) {
            resultModel = null;
        }

        return resultModel;
    }

    @Override
    public void onModelReady(MarkUDModel model) {
        if (model != null) {
            if (model.getCode() == 200 && !activityContext.isFinishing()) {
                Toast.makeText(activityContext, TOAST_MSG_WHEN_ADDED_TO_LIST, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public List<vn.galvalix.vtvgo.euro.model.share.service.Result> fetchResults() {
        List<vn.galvalix.vtvgo.euro.model.share.service.Result> shareResultList = null;

        try {

            ShareService shareService = ShareService.getInstance(activityContext);

            ShareParam param = new ShareParam(contentTypeCode, vodId);

            shareResultList = shareService.getShareInfo(param);

        } catch (Exception ex) {
            shareResultList = null;
        }

        return shareResultList;
    }

    @Override
    public void onResultsLoaded(List<vn.galvalix.vtvgo.euro.model.share.service.Result> results) {
        // A null or empty list is only logged and the share fields keep their previous values.
        if (results == null || results.isEmpty()) {
            Log.e(DISPLAY_NAME, ERROR_CANT_CONNECT);
        } else {
            // Only the first share result is used.
            vn.galvalix.vtvgo.euro.model.share.service.Result result = results.get(0);
            shareTitle = result.getVodTitle();
            shareDescription = result.getVodDes();
            shareImage = result.getVodImage();
            shareLink = result.getVodLink();
            System.gc();
            Runtime.getRuntime().gc();
        }
    }

    /**
     * The parameter shadows the vodId field, and callers pass that field. Every call first
     * releases the current player, keeping its position.
     */
    void loadStream(long vodId) {

        try {
            PlaybackManager.getInstance().release(false);
        } catch (Exception e) {

        }

        // a different video starts from the beginning
        if (((App) getApplication()).lastVodId != vodId) {
            ((App) getApplication()).lastVodId = vodId;
            PlaybackManager.getInstance().setResumePosition(0L);
        }

        // Chooses the request type from contentType. "vod" gives VOD, any other text including
        // "null" gives VOD_EPJ, and a null contentType sends no request.
        if (contentType != null) {
            if ("vod".equals(contentType)) {
                new UrlStreamTask(this, activityContext, vodId, UrlStreamParamModel.CONTENT_TYPE.VOD).execute();
            } else {
                new UrlStreamTask(this, activityContext, vodId, UrlStreamParamModel.CONTENT_TYPE.VOD_EPJ).execute();
            }
        }
    }

    /**
     * Records the choice in this activity and in App, then updates the buttons. A fixed button
     * applies its variant index to the source, hides itself and shows auto and every other listed
     * quality button. The auto button shows all listed quality buttons and leaves its own
     * visibility as it is. For example, picking 720 out of [360, 720, 1080] hides 720 and shows
     * 360, 1080 and auto.
     */
    final void selectQuality(int variantIndex, FloatingActionButton button, boolean isEnabled, int adaptiveMode, HlsChunkSource source) {
        App application = (App) activityContext.getApplication();
        selectedVariantIndex = variantIndex;
        // ADAPTIVE_MODE_NONE means a fixed choice and stores the index in App. Any other value marks
        // auto quality.
        if (adaptiveMode == HlsChunkSource.ADAPTIVE_MODE_NONE) {
            application.qualityModeEnabled = false;
            application.selectedVariantIndex = variantIndex;
        } else {
            application.qualityModeEnabled = true;
        }
        if (button != fabQualityAuto) {
            fabQualityAuto.setVisibility(View.VISIBLE);
            source.setSelectedVariantIndex(variantIndex);
            button.setVisibility(View.GONE);
            for (int j = 0; j < qualityButtons.size(); j++) {
                if (qualityButtons.get(j) != button) {
                    qualityButtons.get(j).setVisibility(View.VISIBLE);
                }
            }
        } else {
            for (int j = 0; j < qualityButtons.size(); j++) {
                qualityButtons.get(j).setVisibility(View.VISIBLE);
            }
        }

        selectedFlag = isEnabled;
        selectedAdaptiveMode = adaptiveMode;

        // The adaptive mode is applied to the source in both branches, after any fixed index has
        // been set.
        source.setAdaptiveMode(adaptiveMode);
        menuPrimary.collapse();

        // The main quality button's icon follows the chosen button's id. An id outside these six
        // leaves the icon unchanged.
        switch (button.getId()) {
            case R.id.quality_1080:
                menuPrimary.getmAddButton().setIcon(R.drawable.ic_quality_1080);
                break;
            case R.id.quality_720:
                menuPrimary.getmAddButton().setIcon(R.drawable.ic_quality_720);
                break;
            case R.id.quality_480:
                menuPrimary.getmAddButton().setIcon(R.drawable.ic_quality_480);
                break;
            case R.id.quality_360:
                menuPrimary.getmAddButton().setIcon(R.drawable.ic_quality_360);
                break;
            case R.id.quality_144:
                menuPrimary.getmAddButton().setIcon(R.drawable.ic_quality_144);
                break;
            case R.id.quality_auto:
                menuPrimary.getmAddButton().setIcon(R.drawable.ic_quality_auto);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // In landscape, back only rotates to portrait and the activity stays open.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            ((App) activityContext.getApplication()).playlistIndex = 0;
            PlaybackManager.getInstance().release(true);
            ((App) activityContext.getApplication()).currentItem = null;
            // When the screen was opened from outside the app, MainActivity is started before this
            // activity finishes, so the user lands in the app's main screen rather than leaving
            // it.
            if (((App) getApplication()).openedExternally == true) {
                PlaybackManager.getInstance().release(true);
                ((App) getApplication()).openedExternally = false;
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
            }
            super.onBackPressed();
        }
    }

    /**
     * Restores full alpha, clears the dim background from dimMenus and shows the controller with
     * the value 3000. Here menuRight is restored only in landscape, while resetMenus restores it
     * in either orientation.
     */
    final void showControls() {
        menuSecondary.setAlpha(1);
        menuBottom.setAlpha(1);
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            menuRight.setAlpha(1);
            if (menuLandscape != null) {
                menuLandscape.setAlpha(1);
            }
        }
        menuPrimary.setAlpha(1);
        backgroundLayout.setBackgroundColor(Color.TRANSPARENT);
        controller.show(3000);
    }

    /**
     * Dims the given menu together with the bottom and right menus, and the landscape menu when it
     * exists, to 0.6 alpha over the dim background color. showControls and resetMenus return them
     * to full alpha.
     */
    void dimMenus(FloatingActionsMenu menu) {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (menuLandscape != null) {
                menuLandscape.setAlpha(0.6f);
            }
        }
        menu.setAlpha(0.6f);
        menuBottom.setAlpha(0.6f);
        menuRight.setAlpha(0.6f);
        backgroundLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.dim_background));
    }

    /**
     * Restores full alpha and collapses the primary and secondary menus. Unlike showControls, it
     * leaves the background color and the controller untouched.
     */
    final void resetMenus() {
        menuSecondary.setAlpha(1);
        menuBottom.setAlpha(1);
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (menuLandscape != null) {
                menuLandscape.setAlpha(1);
            }
        }
        menuRight.setAlpha(1);
        menuPrimary.setAlpha(1);
        menuPrimary.collapse();
        menuSecondary.collapse();
    }

    final void toggleControls() {
        if (controller.isShowing()) {
            controller.hide();
        } else {
            showController();
        }
    }

    private void showController() {
        controller.show();
    }

    /**
     * Maps "vod" to code 3 and any other value to 2. contentType must not be null, because equals
     * is called on it.
     */
    private void updateContentType() {
        if (contentType.equals("vod")) {
            contentTypeCode = 3;
        } else {
            contentTypeCode = 2;
        }
    }
}
