/*
 * Runs the live channel screen: a fragment that connects the shared VideoPlaybackController
 * singleton to its surface and controls, lists the channel's programme guide in a recycler view,
 * and answers swipe, selection and dialog callbacks from helper objects it creates with itself as
 * owner. Setup runs in initViews: views are bound and sized, the guide date is taken from
 * application state, and the first guide load starts before the player and item touch handling are
 * attached. Much state is shared with the App object, including channelId, epgDate, liveMode,
 * suspended, reloadStream, the chosen quality and the cached menu margins. Share, mark and
 * activity-record requests read the activityType, activityKind and activityId fields, which the
 * swipe and selection handlers set before starting the matching task. Results are stored in the
 * share fields or shown as toasts, and lifecycle methods pause the player, cancel the programme
 * timer and stop worker threads.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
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
import com.marshalchen.ultimaterecyclerview.ItemTouchListenerAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.marshalchen.ultimaterecyclerview.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.marshalchen.ultimaterecyclerview.swipe.SwipeLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import vn.galvalix.vtvgo.euro.App;
import vn.galvalix.vtvgo.euro.DataProvider;
import vn.galvalix.vtvgo.euro.EmptyMarker;
import vn.galvalix.vtvgo.euro.MainActivity;
import vn.galvalix.vtvgo.euro.R;
import vn.galvalix.vtvgo.euro.custommenu.FloatingActionButton;
import vn.galvalix.vtvgo.euro.custommenu.FloatingActionsMenu;
import vn.galvalix.vtvgo.euro.http.ActivityRecordService;
import vn.galvalix.vtvgo.euro.http.MarkUpdateServices;
import vn.galvalix.vtvgo.euro.http.ShareService;
import vn.galvalix.vtvgo.euro.model.MarkUpdate.param.MarkUDParam;
import vn.galvalix.vtvgo.euro.model.MarkUpdate.services.MarkUDModel;
import vn.galvalix.vtvgo.euro.model.activityrecord.param.ActivityRecordHeaderModel;
import vn.galvalix.vtvgo.euro.model.activityrecord.services.ActivityRecordModelService;
import vn.galvalix.vtvgo.euro.model.epj.EpjModel;
import vn.galvalix.vtvgo.euro.model.share.param.ShareParam;
import vn.galvalix.vtvgo.euro.model.share.service.Result;
import vn.galvalix.vtvgo.euro.model.url.stream.param.UrlStreamParamModel;
import vn.galvalix.vtvgo.euro.utils.ActivityRecordTask;
import vn.galvalix.vtvgo.euro.utils.AnalyticsTracker;
import vn.galvalix.vtvgo.euro.utils.BannerConfig;
import vn.galvalix.vtvgo.euro.utils.DateUtils;
import vn.galvalix.vtvgo.euro.utils.FetchResultsTask;
import vn.galvalix.vtvgo.euro.utils.MarkUpdateCallback;
import vn.galvalix.vtvgo.euro.utils.MarkUpdateTask;
import vn.galvalix.vtvgo.euro.utils.ActivityRecordCallback;
import vn.galvalix.vtvgo.euro.utils.RemindReceiver;
import vn.galvalix.vtvgo.euro.utils.ResultsCallback;
import vn.galvalix.vtvgo.euro.utils.UrlStreamTask;

/**
 * Live player screen: plays a channel stream, lists its programme guide by day, and drives the
 * quality buttons, share, mark and reminder actions for a selected programme.
 */
public class LivePlayerFragment extends BaseFragment implements EpjShareBinder, EpjSwipeCallback,
            EpgPositionListener, EpjCallback, PlaybackCallback, com.wdullaer.materialdatetimepicker.date.DatePickerDialog.OnDateSetListener,
            EmptyMarker, DataProvider, ActivityRecordCallback, ResultsCallback, MarkUpdateCallback {
    /**
     * dayOfMonth, month and year seed the date picker and are kept by initDate and onDateSet;
     * month counts from zero, as Calendar does. The fab sizes and margins are fractions of
     * screenWidth computed in initViews.
     */
    private int dayOfMonth, month, year, selectedVariant, selectedAdaptiveMode, fabSize, fabBottomMargin, fabEndMargin,
            screenWidth;
    private int selectedIndex = 0, timeout = 3000;
    int bufferingTimeout = 3000;
    int channelId = -1;
    /**
     * automaticQuality and selectedAdaptiveMode record the last choice made through selectQuality.
     */
    private boolean automaticQuality, pendingLoad = false;
    boolean playerRunning = false;
    private String currentTitle, dateKey, dateText;
    private View backButton, previousDayButton, actionMenuBar, menuContainer;
    View forwardButton;
    public VideoControllerView videoController;
    int activityType;
    boolean firstLoad;
    long activityId;
    int activityKind, pageIndex;
    FloatingActionButton fabAuto, fab1080, fab720, fab480, fab360, fab144;
    private FloatingActionButton playFab, fabShareLink, fabShareEmail, fabShareSms;
    FloatingActionsMenu qualityMenu, scheduleMenu, markMenu;
    private FloatingActionsMenu fullscreenMenu;
    /**
     * selectedDate is the day whose guide is shown; nextDate and previousDate are separate cursors
     * that both start at selectedDate and move one day at a time through nextDay and previousDay.
     */
    Date selectedDate, previousDate, nextDate, tempDate;
    private SimpleDateFormat dateFormat;
    Thread thread1, thread2, thread3;
    Thread playerThread;
    boolean timedOut;
    long timeoutMillis = 30000;
    View loadMoreView;
    private Timer programTimer;
    private TimerTask programTimerTask;
    AnalyticsTracker analyticsTracker;
    private View videoFrame, playerTouchView;
    private FrameLayout playerContainer;
    private AspectRatioFrameLayout aspectFrame;
    private SubtitleLayout subtitleView;
    private SurfaceView surfaceView;
    /**
     * Quality buttons that selectQuality shows or hides as a group; it iterates whatever this list
     * holds at that moment.
     */
    List<FloatingActionButton> qualityButtons = new ArrayList<>();
    private FrameLayout controllerContainer;
    LinearLayout backgroundLayout;
    EpgAdapter programAdapter;
    LinearLayoutManager listLayoutManager;
    UltimateRecyclerView recyclerView;
    StickyRecyclerHeadersDecoration dayHeaders;
    /**
     * The guide row that currently shows the highlight indicator, so highlightView can clear it
     * when another row is highlighted; both fields always hold the same view.
     */
    private View lastFocusedView, lastFocusedParent;
    /**
     * At most one scroll-to-selection thread runs at a time; onSelectedPosition, stopAll and
     * onDestroy stop it before dropping the reference.
     */
    ControlledThread updateThread;
    android.support.v7.app.AppCompatActivity activity;
    UrlStreamTask streamLoadTask;
    MarkUpdateTask markUpdateTask;
    FetchResultsTask shareInfoTask;
    ActivityRecordTask activityRecordTask;

    /**
     * Share data filled by onResultsLoaded from the first share result; a failed or empty fetch
     * leaves the previous values in place.
     */
    String shareTitle, shareDescription, shareImage,
            shareLink;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_player_tv;
    }

    /**
     * Margins are recomputed only when asked; centerWidth is the width the action bar is centred
     * in.
     */
    public void refreshMargins(boolean refresh, int centerWidth) {
        if (refresh) applyMargins(centerWidth);
    }

    // Centers the action bar horizontally; the margins are cached on the application once measured.
    private void applyMargins(int centerWidth) {
        // The cache is on the App object, so it outlives this fragment and is reused by later
        // instances.
        App app = (App) activity.getApplication();
        int[] margins = app.menuMargins;
        // A non-empty cache is trusted as is, so a cached result wins over any centerWidth passed
        // later.
        if (margins != null && margins.length > 0) {
            ((ViewGroup.MarginLayoutParams) actionMenuBar.getLayoutParams()).setMargins(margins[0],
                    margins[1], margins[2], margins[3]);
        } else {
            int marginTop = ((ViewGroup.MarginLayoutParams) menuContainer.getLayoutParams()).topMargin;
            int actionBarSize = actionMenuBar.getWidth();
            // Left and right margins are half the free width: with centerWidth 1080 and a bar 400
            // wide, each side gets 540 - 200 = 340.
            margins = new int[]{(centerWidth / 2) - (actionBarSize / 2), MainActivity.dp5 + marginTop,
                    (centerWidth / 2) - (actionBarSize / 2), marginTop};
            // Only a positive side margin is cached; when the bar has not been measured yet, or
            // centerWidth is 0 as in onResume, the margins are still applied but not stored.
            if (margins[0] > 0) {
                app.menuMargins = margins;
            }
            ((ViewGroup.MarginLayoutParams) actionMenuBar.getLayoutParams()).setMargins(margins[0],
                    margins[1], margins[2], margins[3]);
        }
    }

    @Override
    protected void initViews(View rootView) {
        // Screen sizes are derived from the width in pixels; with a width of 1080, the bottom
        // margin is 36, the end margin 27 and the fab size 98.
        analyticsTracker = new AnalyticsTracker(activity, activity.getString(R.string.screen_number_detail));
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        fabBottomMargin = displayMetrics.widthPixels / 30;
        fabEndMargin = displayMetrics.widthPixels / 40;
        fabSize = screenWidth / 11;
        // Views are bound before the player is set up, because setupPlayer reads the touch view,
        // surface and menus found here.
        bindViews(rootView);
        setupPlayer();
        // The livePlayerShown flag on the application records that this screen has been set up.
        App application = (App) activity.getApplication();
        application.livePlayerShown = true;
        setupItemTouch();
    }

    @Override
    protected void loadData() {
        // Keeps the display awake while this activity window is visible, so a live stream is not
        // interrupted by the screen timeout.
        activity.getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        );
    }

    final void hideQualityButtons() {
        // Resets the main quality icon to the one used for the first (automatic) button and hides
        // all six quality buttons.
        qualityMenu.getmAddButton().setIcon(R.drawable.ic_tab_1_normal);
        fabAuto.setVisibility(View.GONE);
        fab1080.setVisibility(View.GONE);
        fab720.setVisibility(View.GONE);
        fab480.setVisibility(View.GONE);
        fab360.setVisibility(View.GONE);
        fab144.setVisibility(View.GONE);
    }

    private void bindViews(View parentView) {
        backButton = parentView.findViewById(R.id.btnPlayerBack);
        forwardButton = parentView.findViewById(R.id.btnPlayerForward);
        previousDayButton = parentView.findViewById(R.id.btnPreviousDay);
        // The back button opens the date picker, and the previous-day button steps the guide back
        // one day using application state.
        backButton.setOnClickListener(new DatePickerClickListener(this));
        App application = (App) activity.getApplication();
        previousDayButton.setOnClickListener(new PreviousDayClickListener(this, application));

        controllerContainer = (FrameLayout) parentView.findViewById(R.id.controller_container);

        // The controller view is created here and passed to the playback controller in
        // setupPlayer, which places it in controllerContainer.
        videoController = new VideoControllerView(activity);

        playerTouchView = parentView.findViewById(R.id.video_touch_view);
        playerContainer = (FrameLayout) parentView.findViewById(R.id.flPlayer);
        // The player, surface and background are all sized to full width at 16:9; a width of 1080
        // gives a height of 1080 * 9 / 16 = 607 after integer division.
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        playerContainer.getLayoutParams().width = width;
        playerContainer.getLayoutParams().height = width * 9 / 16;

        videoFrame = parentView.findViewById(R.id.video_frame);
        aspectFrame = (AspectRatioFrameLayout) parentView.findViewById(R.id.aspect_ratio_frame);
        surfaceView = (SurfaceView) parentView.findViewById(R.id.surface_view);
        surfaceView.getLayoutParams().width = width;
        surfaceView.getLayoutParams().height = width * 9 / 16;
        subtitleView = (SubtitleLayout) parentView.findViewById(R.id.subtitles);

        backgroundLayout = (LinearLayout) parentView.findViewById(R.id.lnBg);
        backgroundLayout.getLayoutParams().width = width;
        backgroundLayout.getLayoutParams().height = width * 9 / 16;
        qualityMenu = (FloatingActionsMenu) parentView.findViewById(R.id.channel_menu1);
        scheduleMenu = (FloatingActionsMenu) parentView.findViewById(R.id.channel_menu2);
        markMenu = (FloatingActionsMenu) parentView.findViewById(R.id.channel_menu3);
        fullscreenMenu = (FloatingActionsMenu) parentView.findViewById(R.id.channel_menu4);
        playFab = (FloatingActionButton) parentView.findViewById(R.id.action_play_1);
        // The play button returns playback to the live stream.
        playFab.setOnClickListener(new BackToLiveClickListener(this, application));
        fab1080 = (FloatingActionButton) parentView.findViewById(R.id.action_channel_2);
        fab720 = (FloatingActionButton) parentView.findViewById(R.id.action_channel_3);
        fab480 = (FloatingActionButton) parentView.findViewById(R.id.action_channel_4);
        fab360 = (FloatingActionButton) parentView.findViewById(R.id.action_channel_5);
        fab144 = (FloatingActionButton) parentView.findViewById(R.id.action_channel_6);
        fabAuto = (FloatingActionButton) parentView.findViewById(R.id.action_channel_1);
        fabShareLink = (FloatingActionButton) parentView.findViewById(R.id.action_a);
        fabShareEmail = (FloatingActionButton) parentView.findViewById(R.id.action_b);
        fabShareSms = (FloatingActionButton) parentView.findViewById(R.id.action_c);
        actionMenuBar = parentView.findViewById(R.id.actionMenuBar);
        menuContainer = parentView.findViewById(R.id.menuContainer);
        // The date and channel must be set before initRecyclerView, because that method starts the
        // first guide load.
        resizeButtons(fabSize);
        initDate();
        // Outside live mode and when not suspended, the guide reopens on the day last browsed
        // (epgDate), and the day cursors are realigned to it; otherwise initDate's current day
        // stays.
        if (!application.liveMode && !application.suspended) {
            selectedDate = application.epgDate;
            resetDates();
        }
        channelId = application.channelId;
        initRecyclerView(parentView);
    }

    /**
     * Makes every menu's main button and each quality and share button a square of the given size.
     * The fullscreen menu uses the bottom margin, while the other three menus use the end margin
     * on both edges.
     */
    private void resizeButtons(int size) {
        markMenu.getmAddButton().getLayoutParams().width = size;
        markMenu.getmAddButton().getLayoutParams().height = size;
        qualityMenu.getmAddButton().getLayoutParams().width = size;
        qualityMenu.getmAddButton().getLayoutParams().height = size;
        scheduleMenu.getmAddButton().getLayoutParams().width = size;
        scheduleMenu.getmAddButton().getLayoutParams().height = size;
        fullscreenMenu.getmAddButton().getLayoutParams().width = size;
        fullscreenMenu.getmAddButton().getLayoutParams().height = size;
        fab1080.getLayoutParams().width = size;
        fab1080.getLayoutParams().height = size;
        fab720.getLayoutParams().width = size;
        fab720.getLayoutParams().height = size;
        fab480.getLayoutParams().width = size;
        fab480.getLayoutParams().height = size;
        fab360.getLayoutParams().width = size;
        fab360.getLayoutParams().height = size;
        fab144.getLayoutParams().width = size;
        fab144.getLayoutParams().height = size;
        fabShareLink.getLayoutParams().width = size;
        fabShareLink.getLayoutParams().height = size;
        fabShareEmail.getLayoutParams().width = size;
        fabShareEmail.getLayoutParams().height = size;
        fabShareSms.getLayoutParams().width = size;
        fabShareSms.getLayoutParams().height = size;
        fabAuto.getLayoutParams().width = size;
        fabAuto.getLayoutParams().height = size;
        ViewGroup.MarginLayoutParams marginSet = (ViewGroup.MarginLayoutParams) fullscreenMenu.getLayoutParams();
        marginSet.bottomMargin = fabBottomMargin;
        marginSet.rightMargin = fabEndMargin;
        fullscreenMenu.setLayoutParams(marginSet);
        ViewGroup.MarginLayoutParams marginSet2 = (ViewGroup.MarginLayoutParams) scheduleMenu.getLayoutParams();
        marginSet2.bottomMargin = fabEndMargin;
        marginSet2.rightMargin = fabEndMargin;
        scheduleMenu.setLayoutParams(marginSet2);
        ViewGroup.MarginLayoutParams marginSet3 = (ViewGroup.MarginLayoutParams) qualityMenu.getLayoutParams();
        marginSet3.bottomMargin = fabEndMargin;
        marginSet3.rightMargin = fabEndMargin;
        qualityMenu.setLayoutParams(marginSet3);
        ViewGroup.MarginLayoutParams marginSet4 = (ViewGroup.MarginLayoutParams) markMenu.getLayoutParams();
        marginSet4.bottomMargin = fabEndMargin;
        marginSet4.rightMargin = fabEndMargin;
        markMenu.setLayoutParams(marginSet4);
    }

    /**
     * Resets the guide to the current day, taken from DateUtils' Vietnam clock. All three dates
     * become equal, and the picker fields are filled. dateText formats the month from one while
     * dateKey uses Calendar's zero-based month, so day 9 of the sixth month gives "09-06-" in
     * dateText and "9-5-" in dateKey.
     */
    final void initDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(DateUtils.getVietnamNowMillis()));
        selectedDate = calendar.getTime();
        nextDate = selectedDate;
        previousDate = selectedDate;
        month = calendar.get(Calendar.MONTH);
        dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        year = calendar.get(Calendar.YEAR);
        dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        dateText = dateFormat.format(calendar.getTime());
        dateKey = dayOfMonth + "-" + month + "-" + year;
    }

    /**
     * Advances the forward cursor by one day and records it as the application's epgDate. Calendar
     * is lenient by default, so day 31 plus one rolls into the first day of the next month.
     */
    final Date nextDay() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(nextDate);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 1);
        nextDate = calendar.getTime();
        ((App) activity.getApplication()).epgDate = nextDate;
        return nextDate;
    }

    /**
     * Steps the forward cursor back one day to reverse a nextDay call; epgDate is not touched
     * here.
     */
    final void undoNextDay() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(nextDate);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - 1);
        nextDate = calendar.getTime();
    }

    /**
     * Moves the backward cursor one day earlier and stores it as epgDate; day 1 minus one rolls
     * back to the last day of the previous month.
     */
    final Date previousDay() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(previousDate);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - 1);
        previousDate = calendar.getTime();
        ((App) activity.getApplication()).epgDate = previousDate;
        return previousDate;
    }

    /**
     * Reverses a previousDay call. If previousDate is null, the step is taken from the current
     * time instead.
     */
    final void undoPreviousDay() {
        Calendar calendar = Calendar.getInstance();
        if (previousDate != null) {
            calendar.setTime(previousDate);
        }
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 1);
        previousDate = calendar.getTime();
    }

    /**
     * Applies a quality choice. Adaptive mode none also stores the variant on the application; any
     * other mode only sets the adaptive flag. source must not be null when fab is not the first
     * button.
     */
    final void selectQuality(int variantIndex, FloatingActionButton fab, boolean automatic, int adaptiveMode,
                             HlsChunkSource source) {
        App application = (App) activity.getApplication();
        selectedVariant = variantIndex;
        if (adaptiveMode == HlsChunkSource.ADAPTIVE_MODE_NONE) {
            application.adaptiveModeSet = false;
            application.selectedVariant = variantIndex;
        } else {
            application.adaptiveModeSet = true;
        }
        // A concrete quality removes its own button from the menu and shows the automatic button
        // together with every other button in the list; choosing the automatic button shows all
        // buttons in the list. In the non-automatic case, the variant is pushed to source before
        // the null check below.
        if (fab != fabAuto) {
            fabAuto.setVisibility(View.VISIBLE);
            source.setSelectedVariantIndex(variantIndex);
            fab.setVisibility(View.GONE);
            for (int i = 0; i < qualityButtons.size(); i++) {
                if (qualityButtons.get(i) != fab) {
                    qualityButtons.get(i).setVisibility(View.VISIBLE);
                }
            }
        } else {
            for (int i = 0; i < qualityButtons.size(); i++) {
                qualityButtons.get(i).setVisibility(View.VISIBLE);
            }
        }
        automaticQuality = automatic;
        selectedAdaptiveMode = adaptiveMode;
        // The adaptive mode reaches the chunk source only when one is given; the fields above are
        // updated in either case.
        if (source != null) {
            source.setAdaptiveMode(adaptiveMode);
        }
        qualityMenu.collapse();
        // The main menu icon reflects the chosen button by id; a button with any other id leaves
        // the icon unchanged.
        switch (fab.getId()) {
            case R.id.action_channel_1:
                qualityMenu.getmAddButton().setIcon(R.drawable.ic_tab_1_normal);
                break;
            case R.id.action_channel_2:
                qualityMenu.getmAddButton().setIcon(R.drawable.ic_tab_2_normal);
                break;
            case R.id.action_channel_3:
                qualityMenu.getmAddButton().setIcon(R.drawable.ic_tab_3_normal);
                break;
            case R.id.action_channel_4:
                qualityMenu.getmAddButton().setIcon(R.drawable.ic_tab_4_normal);
                break;
            case R.id.action_channel_5:
                qualityMenu.getmAddButton().setIcon(R.drawable.ic_tab_5_normal);
                break;
            case R.id.action_channel_6:
                qualityMenu.getmAddButton().setIcon(R.drawable.ic_tab_6_normal);
                break;
        }
    }

    /**
     * Starts an asynchronous guide load for the current channel and dates; epgMode is true after a
     * date is picked and false for the first load and after a channel change.
     */
    final void loadEpg(boolean epgMode) {
        new EpgLoader(this, epgMode).execute();
    }

    /**
     * Replaces any running programme timer with a new one bound to the given programme and index.
     * The task is scheduled only while the adapter is in selecting mode. For an update, the delay
     * is the time until the programme starts plus one second, with a floor of 1000 ms: a start 60
     * s away gives 61000 ms, and a start already passed gives 1000 ms. Otherwise the delay runs
     * until tomorrow, also with a floor of 1000 ms.
     */
    final void scheduleProgramUpdate(EpjModel epjModel, boolean update, int index) {
        if (programTimer != null) {
            programTimer.cancel();
            programTimer = null;
        }
        programTimer = new Timer();
        programTimerTask = new ProgramTimerTask(this, epjModel, index);
        if (programAdapter != null && programAdapter.isSelecting()) {
            if (update) {
                programTimer.schedule(programTimerTask, Math.max(epjModel.getStartTime() -
                        DateUtils.getVietnamNowMillis() + 1000, 1000));
            } else {
                programTimer.schedule(programTimerTask, Math.max(DateUtils.getMillisUntilTomorrow(), 1000));
            }
        }
        // The shared banner setting holds this programme's id when compareDayWithNow reports a
        // later day (a positive result), and -1 otherwise.
        if (DateUtils.compareDayWithNow(epjModel.getStartTime()) <= 0) {
            BannerConfig.laterDayProgrammeId = -1;
        } else BannerConfig.laterDayProgrammeId = epjModel.getId();
    }

    protected void initRecyclerView(View contentView) {
        recyclerView = (UltimateRecyclerView) contentView.findViewById(R.id.recyclerView);
        // The constructor takes the orientation from the configuration, but setOrientation right
        // after makes the list vertical in every case.
        int orientation = toOrientation(getResources().getConfiguration().orientation);
        listLayoutManager = new LinearLayoutManager(activity, orientation, false);
        listLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(listLayoutManager);
        recyclerView.enableLoadmore();
        // The same pager listener type handles both load-more and pull-to-refresh.
        recyclerView.setOnLoadMoreListener(new EpgPageListener(this));
        recyclerView.setDefaultOnRefreshListener(new EpgPageListener(this));
        recyclerView.getItemAnimator().setAddDuration(300);
        loadMoreView = LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout
                .bottom_progressbar, null);
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        float density = activity.getResources().getDisplayMetrics().density;
        // The spinner is pushed right by half the width left after 10 dp of padding on each side.
        // With 1080 px at density 3, the padding is 30 px, so the width is (1080 - 60) / 2 = 510
        // and the left padding is 495.
        float paddingDp = 10 * density;
        int paddingPixel = Math.round(paddingDp);
        int width = (metrics.widthPixels - paddingPixel * 2) / 2;
        loadMoreView.setPadding(width - 15, 0, 0, 0);
        // The first guide load starts here, so the dates and channelId must already be set.
        loadEpg(false);
    }

    /**
     * Maps the configuration orientation to a list orientation: portrait gives vertical, and every
     * other value gives horizontal.
     */
    private int toOrientation(int orientation) {
        return orientation == Configuration.ORIENTATION_PORTRAIT ? LinearLayoutManager.VERTICAL :
                LinearLayoutManager.HORIZONTAL;
    }

    final void showDatePicker() {
        // The picker opens on the stored year, month and day, so it shows the last date chosen or
        // set by initDate.
        com.wdullaer.materialdatetimepicker.date.DatePickerDialog dialog =
                com.wdullaer.materialdatetimepicker.date.DatePickerDialog.newInstance(this, year, month, dayOfMonth);
        dialog.setAccentColor(Color.RED);
        dialog.setThemeDark(false);
        dialog.show(activity.getFragmentManager(), "Datepickerdialog");
    }

    @Override
    public void onDateSet(com.wdullaer.materialdatetimepicker.date.DatePickerDialog view, int year, int month, int day) {
        dayOfMonth = day;
        this.month = month;
        this.year = year;
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        tempDate = selectedDate;
        try {
            // The MM pattern counts months from one, so the zero-based month is shifted only for
            // parsing; month 5 with day 9 becomes the text year-6-9. The fields above keep the
            // zero-based value for the next picker.
            selectedDate = dateFormat.parse(year + "-" + (month + 1) + "-" + day);
        } catch (ParseException e) {
            // On a parse failure the previous date is restored and no guide load starts.
            selectedDate = tempDate;
            return;
        }
        loadEpg(true);
    }

    final void resetDates() {
        nextDate = selectedDate;
        previousDate = selectedDate;
    }

    /**
     * Brings all four menus back to full opacity, clears the dim background and shows the video
     * controls for 3000 ms.
     */
    final void restoreMenuAlpha() {
        scheduleMenu.setAlpha(1f);
        markMenu.setAlpha(1f);
        fullscreenMenu.setAlpha(1f);
        qualityMenu.setAlpha(1f);
        backgroundLayout.setBackgroundColor(Color.TRANSPARENT);
        videoController.show(3000);
    }

    /**
     * Dims the given menu together with the mark and fullscreen menus, and darkens the area behind
     * them. The quality and schedule menus are changed only when one of them is the menu passed
     * in.
     */
    final void dimMenus(FloatingActionsMenu excludeMenu) {
        excludeMenu.setAlpha(0.6f);
        markMenu.setAlpha(0.6f);
        fullscreenMenu.setAlpha(0.6f);
        backgroundLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.partial_black));
    }

    /**
     * Like restoreMenuAlpha, but it also collapses the quality and schedule menus and leaves the
     * video controls as they are.
     */
    final void resetMenus() {
        scheduleMenu.setAlpha(1.0f);
        markMenu.setAlpha(1.0f);
        fullscreenMenu.setAlpha(1.0f);
        qualityMenu.setAlpha(1.0f);
        qualityMenu.collapse();
        scheduleMenu.collapse();
        backgroundLayout.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The activity reference is set here and used throughout, so every other method depends on
        // attachment having happened first.
        if (context instanceof android.support.v7.app.AppCompatActivity)
            activity = (android.support.v7.app.AppCompatActivity) context;
        else {
            activity = (android.support.v7.app.AppCompatActivity) getActivity();
        }
    }

    /**
     * Interrupts the player thread if there is one, marks the player as not running and requests
     * garbage collection; it does nothing when no thread is held.
     */
    public void stopPlayerThread() {
        if (playerThread != null) {
            playerThread.interrupt();
            playerThread = null;
            playerRunning = false;
            System.gc();
            Runtime.getRuntime().gc();
        }
    }

    private void setupPlayer() {
        // The fragment's arguments must carry TYPE and ID; without an arguments bundle,
        // getArguments returns null and this call throws.
        VideoPlaybackController.getInstance().initViews(activity, playerTouchView, videoFrame, surfaceView, aspectFrame, subtitleView,
                videoController, new ControlUiListener(this),
                getArguments().getInt("TYPE"),
                getArguments().getString("ID"), controllerContainer,
                new PlaybackListener(this));
        // Touch and key events on the overlay view go to this fragment's handlers, while each menu
        // gets a callback that reacts to its expand and collapse.
        playerTouchView.setOnTouchListener(new LivePlayerTouchListener(this));
        playerTouchView.setOnKeyListener(new LivePlayerKeyListener(this));
        qualityMenu.setOnFloatingActionsMenuUpdateListener(new LiveQualityMenuCallback(this));
        scheduleMenu.setOnFloatingActionsMenuUpdateListener(new LiveScheduleMenuCallback(this));
        markMenu.setOnFloatingActionsMenuUpdateListener(new LiveMarkMenuCallback(this));
        fullscreenMenu.getmAddButton().setOnClickListener(new LiveLandscapeClickListener(this));
    }

    final void loadStream() {
        // The current playback is stopped before a new stream URL is requested. The task gets this
        // fragment as its callback and runs with the live content type for channelId.
        VideoPlaybackController.getInstance().stopPlayback();
        streamLoadTask = new UrlStreamTask(this, activity, channelId, UrlStreamParamModel.CONTENT_TYPE.LIVE);
        streamLoadTask.execute();
    }

    final void togglePlayerControls() {
        if (videoController != null) {
            if (videoController.isShowing()) {
                videoController.hide();
            } else showControls();
        }
    }

    private void showControls() {
        videoController.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        analyticsTracker.reportActivityStart();
        App application = (App) activity.getApplication();
        // The channel may have changed while the screen was away, so it is reread from the
        // application.
        channelId = application.channelId;
        // A fresh stream is fetched only in live mode, when not suspended and when reloadStream is
        // set; the flag is cleared so this happens once. In every other case, the existing player
        // resumes.
        if (application.liveMode && !application.suspended && application.reloadStream) {
            application.reloadStream = false;
            loadStream();
        } else {
            VideoPlaybackController.getInstance().resume(new VariantListener(this));
        }
        // Passing 0 re-applies the cached margins if there are any; otherwise the computed side
        // margins are at most zero and are not cached.
        applyMargins(0);
        // With firstLoad set, a later activity-record result does not show a toast.
        firstLoad = true;
        // Any earlier share fetch is cancelled before a new one reads the current activityKind and
        // activityId.
        if (shareInfoTask != null) {
            shareInfoTask.cancel(true);
            shareInfoTask = null;
        }
        shareInfoTask = new FetchResultsTask(this);
        shareInfoTask.execute();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is also released in onPause; destroy releases it again and then stops each
        // worker thread still alive and the programme timer.
        VideoPlaybackController.getInstance().pausePlayback();
        if (thread2 != null && thread2.isAlive()) {
            thread2.interrupt();
            thread2 = null;
        }
        if (updateThread != null && updateThread.isAlive()) {
            updateThread.setRunning(false);
            updateThread.interrupt();
            updateThread = null;
        }
        if (thread1 != null && thread1.isAlive()) {
            thread1.interrupt();
            thread1 = null;
        }
        if (thread3 != null && thread3.isAlive()) {
            thread3.interrupt();
            thread3 = null;
        }
        if (programTimer != null) {
            programTimer.cancel();
            programTimer = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        VideoPlaybackController.getInstance().pausePlayback();
    }

    @Override
    public void onStop() {
        super.onStop();
        analyticsTracker.reportActivityStop();
    }

    @Override
    public void onSwipeRight(EpjModel epjModel, SwipeLayout swipeLayout) {
        // Share uses activity type 3. A programme that starts now or later is shared as the
        // channel (kind 1, channel id); one already started is shared as itself (kind 2, programme
        // id).
        activityType = 3;
        if (epjModel.getStartTime() >= DateUtils.getVietnamNowMillis()) {
            activityKind = 1;
            activityId = ((App) activity.getApplication()).channelId;
        } else {
            activityKind = 2;
            activityId = epjModel.getId();
        }
        firstLoad = true;
        if (shareInfoTask != null) {
            shareInfoTask.cancel(true);
            shareInfoTask = null;
        }
        shareInfoTask = new FetchResultsTask(this);
        shareInfoTask.execute();
        // The singleton is cleared first, so getInstance builds a fresh dialog bound to this swipe
        // layout.
        ShareOptionsDialog.clearInstance();
        final ShareOptionsDialog customDialog = ShareOptionsDialog.getInstance(activity);
        customDialog.setListener(new ShareDialogCallback(this, customDialog, swipeLayout))
                .setSwipeLayout(swipeLayout).setCancelable(false);
        // The dialog is shown only while the activity is alive, the fragment is attached and the
        // dialog is not already showing; an exception from show is swallowed.
        if (!activity.isFinishing() && isAdded() && !customDialog.isShowing()) {
            try {
                customDialog.show();
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void onSwipeLeft(EpjModel epjModel, SwipeLayout swipeLayout) {
        // The mark dialog gets the programme title and id, plus a message made of the start time
        // in HH:mm, a fixed word and the start date in dd-MM-yyyy.
        final EpjMarkDialog markDialog = EpjMarkDialog.getInstance(activity)
                .setMarkData(swipeLayout, epjModel.getTitle(), epjModel.getId());
        markDialog.setMessage(new SimpleDateFormat("HH:mm").format(epjModel.getStartTime())
                + " ngày " +
                new SimpleDateFormat("dd-MM-yyyy").format(epjModel.getStartTime()));
        markDialog.setCancelable(false);
        markDialog.setCallback(this);
        // The programme is attached and the dialog shown only when the activity is not finishing
        // and the dialog is not already visible.
        if (!activity.isFinishing() && !markDialog.isShowing()) {
            markDialog.setEpjModel(epjModel);
            markDialog.show();
        }
    }

    @Override
    public void bindLinkShare(EpjModel epjModel) {
        // Each share button gets a listener holding the current shared dialog instance; the
        // programme argument is not read by these bind methods.
        ShareOptionsDialog dialog = ShareOptionsDialog.getInstance(activity);
        fabShareLink.setOnClickListener(new LiveLinkShareClickListener(this, dialog));
    }

    @Override
    public void bindEmailShare(EpjModel epjModel) {
        ShareOptionsDialog dialog = ShareOptionsDialog.getInstance(activity);
        fabShareEmail.setOnClickListener(new LiveEmailShareClickListener(this, dialog));
    }

    @Override
    public void bindSmsShare(EpjModel epjModel) {
        ShareOptionsDialog dialog = ShareOptionsDialog.getInstance(activity);
        fabShareSms.setOnClickListener(new LiveSmsShareClickListener(this, dialog));
    }

    @Override
    public void onUrlsLoaded(List<String> urls) {
        // Plays the first stream URL; an empty list would throw.
        VideoPlaybackController.getInstance().setSource(activity, urls.get(0), ((App) activity.getApplication()).liveMode,
                new NewStreamVariantListener(this));
    }

    @Override
    public ActivityRecordModelService getActivityRecord() {
        // Builds the request from activityType, activityKind and activityId as they stand, and
        // returns null when the call throws.
        ActivityRecordModelService result = null;
        try {
            result = ActivityRecordService.getInstance(activity)
                    .getActivityRecord(new ActivityRecordHeaderModel(activityType, activityKind, activityId));
        } catch (Exception e) {
        }
        return result;
    }

    @Override
    public void onActivityRecordResult(ActivityRecordModelService result) {
        // A toast appears only for code 200, with the fragment attached and firstLoad cleared.
        if (result != null && !firstLoad) {
            if (result.getCode() == 200 && isAdded()) {
                Toast.makeText(activity, "Đã like", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public MarkUDModel loadModel() {
        MarkUDModel result = null;
        try {
            // The title comes from the adapter's selected row; any failure, including a null
            // adapter, makes the method return null. The mark request uses the fixed value 2
            // together with activityType and activityId.
            currentTitle = programAdapter.getProgram(programAdapter.getSelectedPosition()).getTitle();
            result = MarkUpdateServices.getInstance(activity)
                    .updateMark(new MarkUDParam(activityType, activityId, currentTitle, 2));
        } catch (Exception e) {
        }
        return result;
    }

    @Override
    public void onModelReady(MarkUDModel model) {
        if (model != null) {
            // The confirmation toast needs code 200 and an attached fragment; a null model is
            // ignored.
            if (model.getCode() == 200 && isAdded()) {
                Toast.makeText(activity, "Đã thêm vào kho!", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public List<Result> fetchResults() {
        List<Result> response = null;
        // Returns null when the share lookup throws, which onResultsLoaded treats the same as an
        // empty list.
        try {
            response = ShareService.getInstance(activity)
                    .getShareInfo(new ShareParam(activityKind, activityId));
        } catch (Exception ignored) {
        }
        return response;
    }

    @Override
    public void onResultsLoaded(List<Result> results) {
        // Only the first result is used, and its title falls back to the plain name when the title
        // is null.
        if (results != null && results.size() > 0) {
            if (results.get(0).getVodTitle() == null) {
                shareTitle = results.get(0).getVodName();
            } else {
                shareTitle = results.get(0).getVodTitle();
            }
            shareDescription = results.get(0).getVodDes();
            shareImage = results.get(0).getVodImage();
            shareLink = results.get(0).getVodLink();
            System.gc();
            Runtime.getRuntime().gc();
        } else {
            Log.e("TvPlayer", "cant_connect_sv");
        }
    }

    @Override
    public void onSelectedPosition(int position) {
        try {
            // Stops the previous scroll thread before starting a new one, so only one scroll runs.
            // If stopping it throws, the reference is still cleared.
            if (updateThread != null) {
                updateThread.setRunning(false);
                updateThread.interrupt();
                updateThread = null;
            }
        } catch (Exception e) {
            updateThread = null;
        }
        updateThread = new ControlledThread(this, new ScrollToSelectedRunnable(this,
                position));
        updateThread.start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 666 marks a channel pick, so data must then carry extras with
        // CHANNEL_SELECTED. The new channel is stored on the application, the dates reset to today
        // and the guide reloads.
        if (resultCode == 666) {
            channelId = data.getExtras().getInt("CHANNEL_SELECTED");
            ((App) activity.getApplication()).channelId = channelId;
            initDate();
            loadEpg(false);
        }
    }

    @Override
    public EpgAdapter getEpgAdapter() {
        return programAdapter;
    }

    private void setupItemTouch() {
        // The listener goes on the inner RecyclerView, so this must run after initRecyclerView has
        // set recyclerView.
        ItemTouchListenerAdapter itemTouchListenerAdapter = new ItemTouchListenerAdapter(recyclerView
                .mRecyclerView, new ItemTouchListener(this));
        recyclerView.mRecyclerView.addOnItemTouchListener(itemTouchListenerAdapter);
    }


    final void highlightView(View currentView) {
        // Moves the highlight indicator to currentView. On the first call, a view is remembered
        // only if it has an indicator. On later calls, the old indicator is hidden if visible and
        // the new view is remembered even without one. The title changes are posted with delay 0,
        // so they run on a later pass of the UI message loop.
        if (currentView != null) {
            if (lastFocusedView != null && lastFocusedParent != null) {
                View indicator = lastFocusedView.findViewById(R.id.view_indicator);
                TextView epjTitleText = (TextView) lastFocusedParent.findViewById(R.id.textViewListTitle);
                if (indicator != null && indicator.getVisibility() != View.GONE) {
                    indicator.setVisibility(View.GONE);
                    epjTitleText.postDelayed(new HideHighlightRunnable(this, epjTitleText), 0);
                }
                indicator = currentView.findViewById(R.id.view_indicator);
                epjTitleText = (TextView) currentView.findViewById(R.id.textViewListTitle);
                lastFocusedView = currentView;
                lastFocusedParent = currentView;
                if (indicator != null) {
                    indicator.setVisibility(View.VISIBLE);
                    epjTitleText.postDelayed(new ShowHighlightRunnable(this, epjTitleText), 0);
                }
            } else {
                View indicator = currentView.findViewById(R.id.view_indicator);
                if (indicator != null) {
                    TextView epjTitleText = (TextView) currentView.findViewById(R.id.textViewListTitle);
                    lastFocusedView = currentView;
                    lastFocusedParent = currentView;
                    indicator.setVisibility(View.VISIBLE);
                    epjTitleText.postDelayed(new InitialHighlightRunnable(this, epjTitleText), 0);
                }
            }
        }
    }

    public void stopAll() {
        // Stops playback only when a player exists, cancels a pending stream request and ends the
        // scroll thread; streamLoadTask itself is not cleared.
        if (VideoPlaybackController.getInstance().getPlayer() != null) {
            VideoPlaybackController.getInstance().stopPlayback();
        }
        if (streamLoadTask != null) {
            streamLoadTask.cancel(true);
        }
        if (updateThread != null) {
            updateThread.setRunning(false);
            updateThread.interrupt();
            updateThread = null;
        }
    }

    @Override
    public void onEpjSelected(EpjModel item) {
        Intent intent;
        // The double-click analytics event is logged with the programme title.
        analyticsTracker.trackEvent(getString(R.string.action_double_click), item.getTitle());
        intent = new Intent(activity, RemindReceiver.class);
        intent.putExtra("Title", item.getTitle());
        intent.putExtra("Content", item.getDetail());
        // A reminder is set only for a programme that has not started. It is a one-shot broadcast
        // at the start time, using the RTC type, which does not wake the device. The request code
        // is the programme id cast to int, so larger ids are truncated.
        if (DateUtils.getVietnamNowMillis() < item.getStartTime()) {
            PendingIntent pendingIntent = PendingIntent.getBroadcast(activity, (int) item.getId(),
                    intent, PendingIntent.FLAG_ONE_SHOT);
            AlarmManager alarmManager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
            alarmManager.set(AlarmManager.RTC, item.getStartTime(), pendingIntent);
        }
        // activityType becomes 1 whether or not a reminder was set.
        activityType = 1;
    }
}
