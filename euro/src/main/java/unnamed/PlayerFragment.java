/*
 * Drives the playback screen. initViews sizes every floating button from the screen width, binds
 * the views and hands them to the shared VideoPlaybackController along with the control, touch,
 * menu and share listeners. Stream variants arrive through one of two variants listeners, which
 * fill qualityButtons and bind per-height click listeners. Those listeners call selectQuality,
 * which writes the choice to App and the HLS chunk source and updates the menu. Like, share and
 * library actions run background tasks against this fragment as callback; the tasks build requests
 * from actionType, objectId, objectType and videoName, and the result callbacks show toasts or
 * fill the vod fields the share buttons read.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.support.v4.content.ContextCompat;

import com.google.android.exoplayer.AspectRatioFrameLayout;
import com.google.android.exoplayer.hls.HlsChunkSource;
import com.google.android.exoplayer.text.SubtitleLayout;
import com.google.android.exoplayer.util.VideoControllerView;

import java.util.ArrayList;
import java.util.List;

import vn.galvalix.vtvgo.euro.App;
import vn.galvalix.vtvgo.euro.custommenu.FloatingActionButton;
import vn.galvalix.vtvgo.euro.custommenu.FloatingActionsMenu;
import vn.galvalix.vtvgo.euro.http.ActivityRecordService;
import vn.galvalix.vtvgo.euro.http.MarkUpdateServices;
import vn.galvalix.vtvgo.euro.http.ShareService;
import vn.galvalix.vtvgo.euro.model.MarkUpdate.param.MarkUDParam;
import vn.galvalix.vtvgo.euro.model.MarkUpdate.services.MarkUDModel;
import vn.galvalix.vtvgo.euro.model.activityrecord.param.ActivityRecordHeaderModel;
import vn.galvalix.vtvgo.euro.model.activityrecord.services.ActivityRecordModelService;
import vn.galvalix.vtvgo.euro.model.share.param.ShareParam;
import vn.galvalix.vtvgo.euro.model.share.service.Result;
import vn.galvalix.vtvgo.euro.model.url.stream.param.UrlStreamParamModel;
import vn.galvalix.vtvgo.euro.utils.AnalyticsTracker;
import vn.galvalix.vtvgo.euro.utils.MarkUpdateCallback;
import vn.galvalix.vtvgo.euro.utils.MarkUpdateTask;
import vn.galvalix.vtvgo.euro.utils.ActivityRecordCallback;
import vn.galvalix.vtvgo.euro.utils.ActivityRecordTask;
import vn.galvalix.vtvgo.euro.utils.ResultsCallback;
import vn.galvalix.vtvgo.euro.utils.UrlStreamTask;
import vn.galvalix.vtvgo.euro.R;

/**
 * Fragment for the playback screen
 */
public class PlayerFragment extends BaseFragment implements PlaybackCallback, ActivityRecordCallback, ResultsCallback, MarkUpdateCallback {

    /**
     * selectedIndex, adaptiveMode and autoQuality are written only by selectQuality from its
     * arguments; selectedIndex is -1 after an Auto tap.
     */
    private int selectedIndex;
    private int adaptiveMode;
    private boolean autoQuality;
    private LinearLayout bottomBar;
    /**
     * Read from the NAMEVD argument in initPlayer; sent as the name in the mark-update request.
     */
    String videoName;
    /**
     * Passed as the action type in the activity-record and mark-update requests. The like, share
     * and library menus' listeners set it before they start their task.
     */
    int actionType;
    /**
     * objectId and objectType come from the OBJ_ID2 and OBJ_TYPE arguments, with -2 when a key is
     * missing. Both go into the activity-record and share-info requests; the mark-update request
     * uses objectId only.
     */
    long objectId;
    long objectType;
    /**
     * While true, onActivityRecordResult shows no toast even for a code 200 record.
     */
    boolean sharing;
    /**
     * Replaced by each showDialog call; the OK button's listener dismisses whichever dialog is
     * stored here at the time.
     */
    Dialog shareDialog;
    /**
     * buttonSize is screen width / 17 pixels, bottomMargin width / 30 and rightMargin width / 40,
     * all set in initViews before layoutButtons reads them.
     */
    private int buttonSize;
    private int bottomMargin;
    private int rightMargin;
    /**
     * The four vod fields stay null until onResultsLoaded copies them from the first share-info
     * result.
     */
    String vodTitle;
    String vodDescription;
    String vodImage;
    String vodLink;
    /**
     * Set in loadData; initPlayer registers the system UI listener only if this is already
     * non-null.
     */
    View decorView;
    /**
     * Holds the task started by the most recent like or share click. Each of these listeners
     * cancels the previous task before it starts a new one.
     */
    ActivityRecordTask activityRecordTask;
    MarkUpdateTask markTask;
    /**
     * cancelRetryThread interrupts this thread, sets it to null and sets loadingInProgress back to
     * false.
     */
    Thread retryThread;
    boolean loadingInProgress = false;
    int retryDelayMs = 3000;
    /**
     * Created in initPlayer and passed to the playback controller; showControls, togglePlayback
     * and UiVisibilityListener show and hide it.
     */
    public VideoControllerView videoControls;
    private AnalyticsTracker analyticsTracker;

    private SurfaceView surfaceView;
    private AspectRatioFrameLayout aspectRatioFrame;
    private SubtitleLayout subtitleView;
    private View shutterView;
    private View touchView;
    /**
     * PlayerControlListener shows and hides this overlay; its background turns the dim color in
     * dimControls and back to transparent in showControls and resetControls.
     */
    LinearLayout overlayLayout;


    FloatingActionsMenu menuMain;
    FloatingActionsMenu menuShare;
    private FloatingActionsMenu menuLike;
    private FloatingActionsMenu menuPortrait;
    FloatingActionsMenu menuLibrary;
    android.support.v7.app.AppCompatActivity activity;
    /**
     * Starts at -1; loadStream passes it to UrlStreamTask.
     */
    private int playIndex = -1;
    private FrameLayout playerContainer;
    /**
     * selectQuality sets menuMain's trigger icon from the id of the button tapped among these six.
     */
    FloatingActionButton fabAuto;
    FloatingActionButton fab1080;
    FloatingActionButton fab720;
    FloatingActionButton fab480;
    FloatingActionButton fab360;
    FloatingActionButton fab144;
    private FloatingActionButton fabShareFacebook;
    private FloatingActionButton fabShareSms;
    private FloatingActionButton fabShareEmail;
    /**
     * Filled anew by the variants callbacks for each stream: the buttons of its variants' heights.
     */
    List<FloatingActionButton> qualityButtons = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_player;
    }

    @Override
    protected void initViews(View root) {
        // activity must already be set, which onAttach does, or this call throws.
        analyticsTracker = new AnalyticsTracker(activity, activity.getString(R.string.dummyloadstring));
//      set up button size & margins
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Integer division on the pixel width: a 1080 px screen gives buttons 1080/17 = 63 px,
        // bottomMargin 36 and rightMargin 27.
        buttonSize = dm.widthPixels;
        bottomMargin = dm.widthPixels / 30;
        rightMargin = dm.widthPixels / 40;
        buttonSize = buttonSize / 17;
        // Must come after the sizes, because bindViews calls layoutButtons with them; initPlayer
        // needs the bound views.
        bindViews(root);
        initPlayer();
    }

    @Override
    protected void loadData() {
        // The screen stays on while this window is shown.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        decorView = activity.getWindow().getDecorView();
        // PlayerControlListener sets this flag again each time the controller hides.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    /**
     * Hides all six quality buttons, Auto included, and restores the settings icon; qualityButtons
     * itself is left as it is.
     */
    final void resetQualityButtons() {
        menuMain.getmAddButton().setIcon(R.drawable.ic_settings_white_24dp);
        fabAuto.setVisibility(View.GONE);
        fab1080.setVisibility(View.GONE);
        fab720.setVisibility(View.GONE);
        fab480.setVisibility(View.GONE);
        fab360.setVisibility(View.GONE);
        fab144.setVisibility(View.GONE);
    }

    /**
     * Each cast assumes the layout's view type; a mismatch throws ClassCastException here.
     */
    private void bindViews(View root) {
        playerContainer = (FrameLayout) root.findViewById(R.id.player_container);
        touchView = root.findViewById(R.id.touch_area);
        shutterView = root.findViewById(R.id.shutter);
        aspectRatioFrame = (AspectRatioFrameLayout) root.findViewById(R.id.video_frame);
        surfaceView = (SurfaceView) root.findViewById(R.id.surface_view);
        subtitleView = (SubtitleLayout) root.findViewById(R.id.subtitles);
        overlayLayout = (LinearLayout) root.findViewById(R.id.overlay_fragment);
        menuMain = (FloatingActionsMenu) root.findViewById(R.id.menu_fragment);
        menuShare = (FloatingActionsMenu) root.findViewById(R.id.menu_b);
        menuLike = (FloatingActionsMenu) root.findViewById(R.id.menu_c);
        menuPortrait = (FloatingActionsMenu) root.findViewById(R.id.menu_d);
        menuLibrary = (FloatingActionsMenu) root.findViewById(R.id.menu_e);
        fab1080 = (FloatingActionButton) root.findViewById(R.id.action_1080);
        fab720 = (FloatingActionButton) root.findViewById(R.id.action_720);
        fab480 = (FloatingActionButton) root.findViewById(R.id.action_480);
        fab360 = (FloatingActionButton) root.findViewById(R.id.action_360);
        fab144 = (FloatingActionButton) root.findViewById(R.id.action_144);
        fabAuto = (FloatingActionButton) root.findViewById(R.id.action_auto);
        fabShareFacebook = (FloatingActionButton) root.findViewById(R.id.action_share_link);
        fabShareEmail = (FloatingActionButton) root.findViewById(R.id.action_share_text);
        fabShareSms = (FloatingActionButton) root.findViewById(R.id.action_share_sms);
        bottomBar = (LinearLayout) root.findViewById(R.id.bottom_bar);
        // The bottom bar starts hidden.
        bottomBar.setVisibility(View.GONE);
        // Runs last because it needs every menu and button field bound and buttonSize computed.
        layoutButtons(buttonSize);
    }

    /**
     * Applies one square size to every menu trigger and fab. Only menuPortrait gets bottomMargin;
     * the other menus use rightMargin for both margins.
     */
    private void layoutButtons(int buttonSize) {
        menuLibrary.getmAddButton().getLayoutParams().width = buttonSize;
        menuLibrary.getmAddButton().getLayoutParams().height = buttonSize;
        menuLike.getmAddButton().getLayoutParams().width = buttonSize;
        menuLike.getmAddButton().getLayoutParams().height = buttonSize;
        menuMain.getmAddButton().getLayoutParams().width = buttonSize;
        menuMain.getmAddButton().getLayoutParams().height = buttonSize;
        menuShare.getmAddButton().getLayoutParams().width = buttonSize;
        menuShare.getmAddButton().getLayoutParams().height = buttonSize;
        menuPortrait.getmAddButton().getLayoutParams().width = buttonSize;
        menuPortrait.getmAddButton().getLayoutParams().height = buttonSize;
        fab1080.getLayoutParams().width = buttonSize;
        fab1080.getLayoutParams().height = buttonSize;
        fab720.getLayoutParams().width = buttonSize;
        fab720.getLayoutParams().height = buttonSize;
        fab480.getLayoutParams().width = buttonSize;
        fab480.getLayoutParams().height = buttonSize;
        fab360.getLayoutParams().width = buttonSize;
        fab360.getLayoutParams().height = buttonSize;
        fab144.getLayoutParams().width = buttonSize;
        fab144.getLayoutParams().height = buttonSize;
        fabShareFacebook.getLayoutParams().width = buttonSize;
        fabShareFacebook.getLayoutParams().height = buttonSize;
        fabShareEmail.getLayoutParams().width = buttonSize;
        fabShareEmail.getLayoutParams().height = buttonSize;
        fabShareSms.getLayoutParams().width = buttonSize;
        fabShareSms.getLayoutParams().height = buttonSize;
        fabAuto.getLayoutParams().width = buttonSize;
        fabAuto.getLayoutParams().height = buttonSize;

        // Each cast needs the menu's parent to give MarginLayoutParams; setLayoutParams passes the
        // changed margins back to the view.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) menuPortrait.getLayoutParams();
        params.bottomMargin = bottomMargin;
        params.rightMargin = rightMargin;
        menuPortrait.setLayoutParams(params);
        ViewGroup.MarginLayoutParams params2 = (ViewGroup.MarginLayoutParams) menuLibrary.getLayoutParams();
        params2.bottomMargin = rightMargin;
        params2.rightMargin = rightMargin;
        menuLibrary.setLayoutParams(params2);
        ViewGroup.MarginLayoutParams params3 = (ViewGroup.MarginLayoutParams) menuShare.getLayoutParams();
        params3.bottomMargin = rightMargin;
        params3.rightMargin = rightMargin;
        menuShare.setLayoutParams(params3);
        ViewGroup.MarginLayoutParams params4 = (ViewGroup.MarginLayoutParams) menuMain.getLayoutParams();
        params4.bottomMargin = rightMargin;
        params4.rightMargin = rightMargin;
        menuMain.setLayoutParams(params4);
        ViewGroup.MarginLayoutParams params5 = (ViewGroup.MarginLayoutParams) menuLike.getLayoutParams();
        params5.bottomMargin = rightMargin;
        params5.rightMargin = rightMargin;
        menuLike.setLayoutParams(params5);
    }

    /**
     * Restores full opacity and clears the dim overlay. Then it asks the controller to show itself
     * for 3000 ms.
     */
    final void showControls() {
        menuShare.setAlpha(1.0F);
        menuLike.setAlpha(1.0F);
        menuPortrait.setAlpha(1.0F);
        menuLibrary.setAlpha(1.0F);
        menuMain.setAlpha(1.0F);
        overlayLayout.setBackgroundColor(Color.TRANSPARENT);
        videoControls.show(3000);
    }

    /**
     * Dims the passed menu plus the like, portrait and library menus. menuMain and menuShare are
     * dimmed only when one of them is the one passed in.
     */
    final void dimControls(FloatingActionsMenu menu) {
        menu.setAlpha(0.6F);
        menuLike.setAlpha(0.6F);
        menuPortrait.setAlpha(0.6F);
        menuLibrary.setAlpha(0.6F);
        // The dim color is a resource; showControls and resetControls both set the overlay back to
        // transparent.
        overlayLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.darkwithtrans));
    }

    /**
     * Like showControls, but also collapses the main and share menus and does not touch the video
     * controller.
     */
    final void resetControls() {
        menuShare.setAlpha(1.0F);
        menuLike.setAlpha(1.0F);
        menuPortrait.setAlpha(1.0F);
        menuLibrary.setAlpha(1.0F);
        menuMain.setAlpha(1.0F);
        // Collapsing here closes an open quality or share menu when the controller hides.
        menuMain.collapse();
        menuShare.collapse();
        overlayLayout.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // When the context isn't an AppCompatActivity, getActivity() is cast instead, and that
        // cast throws if the host isn't one either.
        if (context instanceof android.support.v7.app.AppCompatActivity) {
            this.activity = (android.support.v7.app.AppCompatActivity) context;
        } else {
            this.activity = (android.support.v7.app.AppCompatActivity) getActivity();
        }
    }

    /**
     * Does nothing when no retry thread exists. Otherwise it interrupts the thread and clears
     * the loading flag.
     */
    public void cancelRetryThread() {
        if (retryThread != null) {
            retryThread.interrupt();
            retryThread = null;
            loadingInProgress = false;
            // Both calls only request garbage collection; the runtime may ignore them.
            System.gc();
            Runtime.getRuntime().gc();
        }
    }

    private void initPlayer() {
        // getArguments() must be non-null, or this line throws NullPointerException; the -2
        // defaults apply only to missing keys.
        videoName = getArguments().getString("NAMEVD");
        objectId = getArguments().getLong("OBJ_ID2", -2);
        objectType = getArguments().getLong("OBJ_TYPE", -2);


//        Set up video controller
        videoControls = new VideoControllerView(activity);
        // Initialize the player
        VideoPlaybackController.getInstance().initViews(activity, touchView,
                shutterView, surfaceView, aspectRatioFrame,
                subtitleView, videoControls, new PlayerControlListener(this),
                getArguments().getInt("TYPE"), getArguments().getString("ID"),
                playerContainer, new PlayerEventListener(this));

//        Set up view listeners
        touchView.setOnTouchListener(new PlayerTouchListener(this));
        // Each listener gets this fragment and reaches its fields and methods through it.
        touchView.setOnKeyListener(new KeyListener(this));
        menuMain.setOnFloatingActionsMenuUpdateListener(new MainMenuUpdateListener(this));
        menuShare.setOnFloatingActionsMenuUpdateListener(new PlayerShareMenuListener(this));
        menuPortrait.getmAddButton().setOnClickListener(new PlayerPortraitClickListener(this));
        menuLibrary.setOnFloatingActionsMenuUpdateListener(new PlayerLibraryMenuListener(this));
        menuLike.getmAddButton().setOnClickListener(new PlayerLikeClickListener(this));

//        Establish share button listeners
        final ShareOptionsDialog shareOptionsDialog = ShareOptionsDialog.getInstance(activity);
        // The three share buttons use one ShareOptionsDialog from getInstance, and each builds its
        // own share data on click.
        fabShareFacebook.setOnClickListener(new PlayerFacebookShareClickListener(this, shareOptionsDialog));
        fabShareEmail.setOnClickListener(new PlayerEmailShareClickListener(this, shareOptionsDialog));
        fabShareSms.setOnClickListener(new PlayerSmsShareClickListener(this, shareOptionsDialog));
//        React to system UI visibility changes
        if (decorView != null)
            decorView.setOnSystemUiVisibilityChangeListener(new UiVisibilityListener(this));
    }

    /**
     * Nothing is built while the activity is finishing. Otherwise a fresh dialog replaces
     * shareDialog on every call.
     */
    final void showDialog(final MessageConfirmListener callback) {
        if (!activity.isFinishing()) {
//             non-cancelable dialog without a title
            shareDialog = new Dialog(activity);
            // Not cancelable, so back or an outside tap won't close it; only the OK button's
            // listener dismisses it.
            shareDialog.setCancelable(false);
            shareDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
//             make dialog itself transparent
            shareDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            shareDialog.setContentView(R.layout.customdialognoty);
//             confirm button
            TextView btnOK = (TextView) shareDialog.findViewById(R.id.activity_btn);
            btnOK.setOnClickListener(new PlayerDialogConfirmClickListener(this, callback));
            try {
                // An exception from show is swallowed, leaving shareDialog set but not on screen.
                shareDialog.show();
            } catch (Exception e) {/*failed to show dialog*/}
        }

    }

    /**
     * Acts as a toggle: a visible controller is hidden, a hidden one is shown through pausePlayer.
     */
    final void togglePlayback() {
        if (videoControls.isShowing()) {
            videoControls.hide();
        } else {
            pausePlayer();
        }
    }

    private void pausePlayer() {
        // Shows the controller with no timeout argument; nothing else happens here.
        videoControls.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        analyticsTracker.reportActivityStart();
        // Each resume registers a new ControlsVariantListener, so variants reported after this
        // bind the Quality* click listeners.
        VideoPlaybackController.getInstance().resume(new ControlsVariantListener(this));
    }

    @Override
    public void onStop() {
        super.onStop();
        analyticsTracker.reportActivityStop();
    }

    final void loadStream() {
        // Current playback stops before the task fetches live-stream URLs for playIndex.
        VideoPlaybackController.getInstance().stopPlayback();
        new UrlStreamTask(this, activity, playIndex, UrlStreamParamModel.CONTENT_TYPE.LIVE).execute();
    }

    @Override
    public void onUrlsLoaded(List<String> listUrl) {
        // Only the first URL is played, and an empty list throws IndexOutOfBoundsException.
        // App.liveMode is passed through, and PlaybackVariantsListener binds the Playback* quality
        // listeners for this stream.
        VideoPlaybackController.getInstance().setSource(activity, listUrl.get(0), ((App) activity.getApplication()).liveMode, new PlaybackVariantsListener(this));
    }

    /**
     * The fixed-quality listeners pass ADAPTIVE_MODE_NONE, so their calls set qualityModeEnabled to
     * false and record index. The auto listeners pass index -1 and ADAPTIVE_MODE_SPLICE, which sets
     * qualityModeEnabled.
     */
    final void selectQuality(final int index, FloatingActionButton view, boolean autoQuality, final int adaptiveMode, final HlsChunkSource hlsChunkSource) {
        final App app = (App) activity.getApplication();
        selectedIndex = index;
        // Only a fixed pick writes App.selectedVariantIndex; an auto pick leaves the previous
        // fixed index there.
        if (adaptiveMode == HlsChunkSource.ADAPTIVE_MODE_NONE) {
            app.qualityModeEnabled = false;
            app.selectedVariantIndex = index;
        } else {
            app.qualityModeEnabled = true;
        }
        // Fixed pick: Auto becomes visible, the source is pinned to index, and the tapped button
        // is hidden while every other listed button is shown. For example, with 1080, 720 and 480
        // listed, tapping 720 hides 720 and shows 1080 and 480.
        if (view != fabAuto) {
            fabAuto.setVisibility(View.VISIBLE);
            hlsChunkSource.setSelectedVariantIndex(index);
            view.setVisibility(View.GONE);
            for (int i = 0; i < qualityButtons.size(); i++) {
                if (qualityButtons.get(i) != view) {
                    qualityButtons.get(i).setVisibility(View.VISIBLE);
                }
            }
        } else {
            // Auto pick: every listed quality button is shown, and the source's selected variant
            // index is left as it was.
            for (int i = 0; i < qualityButtons.size(); i++) {
                qualityButtons.get(i).setVisibility(View.VISIBLE);
            }
        }
        this.autoQuality = autoQuality;
        this.adaptiveMode = adaptiveMode;
        // The adaptive mode is set on the source in both branches.
        hlsChunkSource.setAdaptiveMode(adaptiveMode);
        // Collapsing after the change closes the quality menu once a choice is made.
        menuMain.collapse();
        // The trigger icon follows the tapped view's id; any other id leaves the icon unchanged.
        switch (view.getId()) {
            case R.id.action_1080:
                menuMain.getmAddButton().setIcon(R.drawable.quality_1080);
                break;
            case R.id.action_720:
                menuMain.getmAddButton().setIcon(R.drawable.ic_quality_720);
                break;
            case R.id.action_480:
                menuMain.getmAddButton().setIcon(R.drawable.ic_quality_480);
                break;
            case R.id.action_360:
                menuMain.getmAddButton().setIcon(R.drawable.ic_quality_360);
                break;
            case R.id.action_144:
                menuMain.getmAddButton().setIcon(R.drawable.ic_quality_144);
                break;
            case R.id.action_auto:
                menuMain.getmAddButton().setIcon(R.drawable.ic_settings_white_24dp);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Playback is paused, not stopped, on destroy; onPause has normally paused it already, so
        // this call repeats that.
        VideoPlaybackController.getInstance().pausePlayback();
    }

    @Override
    public void onPause() {
        super.onPause();
        VideoPlaybackController.getInstance().pausePlayback();
    }

    @Override
    public ActivityRecordModelService getActivityRecord() {
        // Any exception leaves the result null, and onActivityRecordResult shows nothing for null.
        ActivityRecordModelService activityRecordModelService = null;
        try {
            activityRecordModelService = ActivityRecordService.getInstance(activity).getActivityRecord(new ActivityRecordHeaderModel(actionType, objectType, objectId));
        } catch (Exception e) {

        }
        return activityRecordModelService;
    }

    @Override
    public void onActivityRecordResult(ActivityRecordModelService activityRecordModelService) {
        // The toast appears only for code 200, when the record is not a share and while the
        // fragment is attached.
        if (activityRecordModelService != null && !sharing && activityRecordModelService.getCode() == 200L && isAdded()) {
            Toast.makeText(activity, "\u0110\u00e3 like", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public MarkUDModel loadModel() {
        // The request sends actionType, objectId, videoName and a constant 2L; a failed call gives
        // null.
        MarkUDModel markUDModel = null;
        try {
            markUDModel = MarkUpdateServices.getInstance(activity).updateMark(new MarkUDParam(actionType, objectId, videoName, 2L));
        } catch (Exception e) {

        }
        return markUDModel;
    }

    @Override
    public void onModelReady(MarkUDModel markUDModel) {
        // The toast shows only for code 200 while the fragment is attached; null or other codes
        // pass silently.
        if (markUDModel != null && markUDModel.getCode() == 200L && isAdded()) {
            Toast.makeText(activity, "\u0110\u00e3 th\u00eam v\u00e0o kho!", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public List<Result> fetchResults() {
        // A failed request gives null, which onResultsLoaded logs as a connection error.
        List<Result> resultList = null;
        try {
            resultList = ShareService.getInstance(activity).getShareInfo(new ShareParam(objectType, objectId));
        } catch (Exception e) {
        }
        return resultList;
    }

    @Override
    public void onResultsLoaded(List<Result> resultList) {
        if (resultList != null && resultList.size() > 0) {
            // Only the first result is used, and its vod name stands in for the title when the
            // title is null.
            if (resultList.get(0).getVodTitle() == null) {
                vodTitle = resultList.get(0).getVodName();
            } else
                vodTitle = resultList.get(0).getVodTitle();
            vodDescription = resultList.get(0).getVodDes();
            vodImage = resultList.get(0).getVodImage();
            vodLink = resultList.get(0).getVodLink();
            // Garbage-collection hints after the fields are copied; the runtime may ignore them.
            System.gc();
            Runtime.getRuntime().gc();

        } else {
            // An empty list is treated like a failure: the vod fields keep their previous values.
            Log.e("VTVGO", "cant_connect_sv");
        }
    }

}
