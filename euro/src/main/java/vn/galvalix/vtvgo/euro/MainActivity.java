/*
 * Runs the main screen in one of two layouts chosen by orientation. In portrait it builds a
 * toolbar, a navigation drawer and five radio-button tabs that swap fragments in the container. In
 * landscape it fills the container with a full-screen PlayerFragment instead. onSaveInstanceState
 * stores the program selected in the player's EPG adapter, and onCreate reads it back so the next
 * landscape player receives it. Tab taps, the back button and the search action share
 * isHomeSelected, searchType and the fragment in the container. onWindowFocusChanged fills the
 * shared BannerConfig sizes and the static toolbarWidth for the live player.
 */
package vn.galvalix.vtvgo.euro;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.onesignal.OneSignal;

import java.util.ArrayList;

import unnamed.EpgAdapter;
import unnamed.AddToLibraryDialog;
import unnamed.PlayerFragment;
import unnamed.LivePlayerFragment;
import unnamed.RegistrationBuilder;
import unnamed.AppPreferences;
import android.support.v7.view.ActionMode;
import unnamed.ActivityResultBus;
import unnamed.ActivityResultEvent;

import vn.galvalix.vtvgo.euro.custommenu.CircleImageView;
import vn.galvalix.vtvgo.euro.model.epj.EpjModel;
import vn.galvalix.vtvgo.euro.utils.AnalyticsTracker;
import vn.galvalix.vtvgo.euro.utils.BannerConfig;
import vn.galvalix.vtvgo.euro.utils.ImageLoader;
import vn.galvalix.vtvgo.euro.view.MyGalleryFragment;
import vn.galvalix.vtvgo.euro.view.SlidingTabsFragment;
import vn.galvalix.vtvgo.euro.view.VideoLibraryFragment;
import vn.galvalix.vtvgo.euro.view.VodMainFragment;
import vn.galvalix.vtvservices.model.GCMModel;

/**
 * The activity handles its own tab clicks through clickListener and its own drawer item
 * selections.
 */
public class MainActivity extends android.support.v7.app.AppCompatActivity implements SensorEventListener,
        NavigationView.OnNavigationItemSelectedListener, View.OnClickListener {
    private Toolbar toolbar;
    private ActionBarDrawerToggle drawerToggle;
    private NavigationView navigationView;
    private DrawerLayout drawerLayout;
    private Fragment currentFragment;
    private RadioButton radioTab1;
    private RadioButton radioTab2;
    private RadioButton radioTab3;
    private RadioButton radioTab4;
    private RadioButton radioTab5;
    /**
     * True while the live tab is current; onBackPressed uses it to choose between restoring the
     * live tab and asking to exit.
     */
    private boolean isHomeSelected;
    private android.support.v4.app.FragmentManager fragmentManager;
    /**
     * Passed as the "URL" argument whenever the live tab's LivePlayerFragment is created, whether
     * from a tab tap or from the back button.
     */
    private String defaultStreamUrl = "http://devimages.apple.com/samplecode/adDemo/ad.m3u8";
    /**
     * Width of the toolbar's navigation button, measured on each window focus change and handed to
     * LivePlayerFragment.refreshMargins.
     */
    public static int toolbarWidth;
    /**
     * Pixel sizes of 6, 5 and 2 dp for the current display; they are filled only by initViews, so
     * they stay 0 until a portrait start has run.
     */
    public static int dp6;
    public static int dp5;
    public static int dp2;
    protected Fragment pendingFragment = null;
    /**
     * Set while onClick builds a tab transaction; a tap that arrives while it is true does
     * nothing.
     */
    private boolean isTransactionRunning = false;

    private MenuItem searchMenuItem;
    /**
     * Not cleared when the container holds some other fragment, so a save reads the last
     * DataProvider seen.
     */
    private DataProvider playerFragment;
    private SharedPreferences prefs;
    /**
     * Restored in onCreate from the saved bundle (-1 when the key is absent) and handed to the
     * landscape PlayerFragment.
     */
    private long savedObjId;
    private long savedObjType;

    /**
     * Nothing extra is written when there is no adapter or no selected row (position -1). OBJ_TYPE
     * 1 stores the App's channel id while the adapter is still selecting; type 2 stores the
     * selected program's own id.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment instanceof DataProvider) {
            playerFragment = (DataProvider) fragment;
        }

        if (playerFragment != null) {
            EpgAdapter epgAdapter = playerFragment.getEpgAdapter();
            if (epgAdapter != null && epgAdapter.getSelectedPosition() != -1) {
                EpjModel epjModel = epgAdapter.getProgram(epgAdapter.getSelectedPosition());
                outState.putString("NAMEVD", epjModel.getTitle());
                if (epgAdapter.isSelecting()) {
                    objId = ((App) this.getApplication()).channelId;
                    outState.putLong("OBJ_ID2", objId);
                    outState.putLong("OBJ_TYPE", 1);
                } else {
                    objId = epjModel.getId();
                    outState.putLong("OBJ_ID2", objId);
                    outState.putLong("OBJ_TYPE", 2);
                }
            }
        }
        // The custom keys are added before super so they travel in the same bundle that onCreate
        // later receives.
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        FacebookSdk.sdkInitialize(this);
        AppEventsLogger.activateApp(this);
        // Runs before super.onCreate and setContentView, because requestWindowFeature must come
        // before any content is added.
        setupFullscreen();
        super.onCreate(savedInstanceState);
        tracker = new AnalyticsTracker(this, getString(R.string.home));

        // After a restart, such as a rotation, the title stays null and the two longs fall back to
        // -1 when their keys were not saved.
        if (savedInstanceState != null) {
            savedTitle = savedInstanceState.getString("NAMEVD");
            savedObjId = savedInstanceState.getLong("OBJ_ID2", -1);
            savedObjType = savedInstanceState.getLong("OBJ_TYPE", -1);
        }

        AppPreferences preferences = AppPreferences.getInstance(this);
        String passedIntro = preferences.getPreference("PASSED_INTRO");
        // The intro screen is started on top whenever PASSED_INTRO is null or empty; the main
        // screen still builds beneath it.
        if(passedIntro == null || passedIntro.isEmpty()) {
            Intent intent = new Intent(MainActivity.this, IntroActivity.class);
            startActivity(intent);
        }

        try {
            setContentView(R.layout.activity_main);
        } catch (Exception e) {
            // If inflating the layout throws, setup stops here and MainRestartRunnable is posted
            // to the main looper to run one second later.
            new Handler(Looper.getMainLooper()).postDelayed(new MainRestartRunnable(this), 1000);
            return;
        }
        fragmentManager = getSupportFragmentManager();
        // Landscape skips the toolbar, drawer and tabs, so those fields stay null. The player gets
        // the last "URL" from the "ID" preferences file (empty when none), type 2, id "-1" and the
        // restored program values.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            android.support.v4.app.FragmentTransaction fragmentTransaction = fragmentManager
                    .beginTransaction();
            prefs = getSharedPreferences("ID", MODE_PRIVATE);
            Bundle bundle = new Bundle();
            bundle.putString("URL", prefs.getString("URL", ""));
            bundle.putInt("TYPE", 2);
            bundle.putString("ID", "-1");
            bundle.putString("NAMEVD", savedTitle);
            bundle.putLong("OBJ_ID2", savedObjId);
            bundle.putLong("OBJ_TYPE", savedObjType);
            Fragment playerFragment = new PlayerFragment();
            playerFragment.setArguments(bundle);
            fragmentTransaction.replace(R.id.container, playerFragment, "FragmentPlayer").commit();
        } else {
            // initViews ends by clicking the first tab, so the live player is already in the
            // container when the drawer header is built.
            initViews();
            if (navigationView != null) {
                AppPreferences appPreferences = AppPreferences.getInstance(this);
                String userName = appPreferences.getPreference("user", "Kh\u00e1n gi\u1ea3");
                String loginLabel = appPreferences.getPreference("login", "\u0110\u0103ng nh\u1eadp");
                String pictureUrl = appPreferences.getPreference("picture", "null");
                View view = getLayoutInflater().inflate(R.layout.menu_header, navigationView, false);
                navigationView.addHeaderView(view);
                TextView textView = (TextView) view.findViewById(R.id.tv_login);
                TextView textName = (TextView) view.findViewById(R.id.tv_name);
                CircleImageView civ = (CircleImageView) view.findViewById(R.id.imageView);

                // The literal "null" is the stored default for a missing picture; only other
                // values are loaded into the header avatar.
                if (!pictureUrl.equals("null")) {
                    ImageLoader.load(pictureUrl, civ);
                }

                textName.setText(userName);
                textView.setText(loginLabel);
                textView.setOnClickListener(new MenuFragmentClickListener(this));
                // On API 21 and above the ll_layout view is hidden.
                if (Build.VERSION.SDK_INT >= 21) {
                    findViewById(R.id.ll_layout).setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Only landscape goes full-screen without a title bar; portrait keeps the window decorations
     * its toolbar needs.
     */
    private void setupFullscreen() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
    }

    /**
     * Order matters here. The toolbar becomes the action bar before the drawer toggle is attached
     * to it, and initTabs runs last. Its performClick goes through onClick, which needs toolbar
     * and fragmentManager to be set.
     */
    public void initViews() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // applyDimension returns float pixels and the cast truncates them: at density 2.0, 6 dp
        // gives 12 px; at density 1.5, 5 dp gives 7.5, stored as 7.
        dp6 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, metrics);
        dp5 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, metrics);
        dp2 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, metrics);
        invalidateOptionsMenu();
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Tr\u1ef1c tuy\u1ebfn");
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new MainToastClickListener(this));
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

        drawerToggle = new MainDrawerToggle(this, this, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_closed);
        drawerLayout.setDrawerListener(drawerToggle);
        // syncState makes the toggle icon match the drawer's current open or closed state.
        drawerToggle.syncState();

        navigationView = (NavigationView) findViewById(R.id.navigation_view);
        // A null tint list keeps the drawer menu icons in their own colors instead of the default
        // tint.
        navigationView.setItemIconTintList(null);
        navigationView.setNavigationItemSelectedListener(this);
        // Push registration happens only on the portrait path, since landscape never calls
        // initViews.
        registerNotifications();

        fragmentManager = getSupportFragmentManager();
        currentFragment = fragmentManager.findFragmentById(R.id.container);
        initTabs();
    }

    /**
     * All five tabs share this activity as click handler. performClick on the first tab calls
     * onClick synchronously, which selects that tab and adds the live player.
     */
    private void initTabs() {
        radioTab1 = (RadioButton) findViewById(R.id.radio_tab1);
        radioTab2 = (RadioButton) findViewById(R.id.radio_tab2);
        radioTab3 = (RadioButton) findViewById(R.id.radio_tab3);
        radioTab4 = (RadioButton) findViewById(R.id.radio_tab4);
        radioTab5 = (RadioButton) findViewById(R.id.radio_tab5);

        radioTab1.setOnClickListener(clickListener);
        radioTab2.setOnClickListener(clickListener);
        radioTab3.setOnClickListener(clickListener);
        radioTab4.setOnClickListener(clickListener);
        radioTab5.setOnClickListener(clickListener);

        radioTab1.performClick();
    }

    @Override
    protected void onStop() {
        super.onStop();
        tracker.reportActivityStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public ActionMode startSupportActionMode(ActionMode.Callback callback) {
        return super.startSupportActionMode(callback);
    }

    private View.OnClickListener clickListener = this;
    AnalyticsTracker tracker;
    private String savedTitle;
    private long objId;

    private int searchType = 0;

    /**
     * Switches the container to the fragment for the tapped tab. Every tab other than the first
     * stops the live player and releases the App player before switching. The replace is skipped
     * when the target fragment is already in place. The switch is committed allowing state loss, so
     * a tap after the state has been saved still switches, and that change can be lost if the
     * activity is later restored.
     */
    @Override
    public void onClick(final View view) {
        if (!isTransactionRunning) {
            isTransactionRunning = true;
            android.support.v4.app.FragmentTransaction fragmentTransaction = fragmentManager
                    .beginTransaction();
            // The fragment already in the container decides whether a replace is needed and
            // whether a live player must be stopped.
            Fragment fragment = fragmentManager.findFragmentById(R.id.container);
            switch (view.getId()) {
                case R.id.radio_tab1:
                    isHomeSelected = true;

                    if (searchMenuItem != null)
                        searchMenuItem.setVisible(true);

                    searchType = 0;

                    tracker.trackEvent(getString(R.string.loading), getString(R.string.home));

                    toolbar.setTitle(getString(R.string.tab_play_title));
                    // The current tab is made unclickable so a second tap on it does nothing, and
                    // the other tabs are re-enabled.
                    radioTab1.setClickable(false);
                    radioTab2.setClickable(true);
                    radioTab3.setClickable(true);
                    radioTab4.setClickable(true);
                    radioTab5.setClickable(true);
                    radioTab1.setSelected(true);
                    radioTab2.setSelected(false);
                    radioTab3.setSelected(false);
                    radioTab4.setSelected(false);
                    radioTab5.setSelected(false);
                    // When an added LivePlayerFragment is already showing, the unused transaction
                    // is dropped without a commit.
                    if (fragment instanceof LivePlayerFragment) {
                        if (fragment.isAdded()) {
                            isTransactionRunning = false;

                            break;
                        }
                    }
                    // A new LivePlayerFragment is built each time with the default stream, type 2
                    // and id "-1", the same arguments onBackPressed uses.
                    Bundle bundle = new Bundle();
                    bundle.putString("URL", defaultStreamUrl);
                    bundle.putInt("TYPE", 2);
                    bundle.putString("ID", "-1");
                    Fragment playerFragment = new LivePlayerFragment();
                    playerFragment.setArguments(bundle);
                    fragmentTransaction.replace(R.id.container, playerFragment, "FragmentPlayerPort");
                    fragmentTransaction.commitAllowingStateLoss();
                    isTransactionRunning = false;

                    break;
                case R.id.radio_tab2:
                    // The live player is stopped before the App-held player is released; the
                    // release runs even when no live player was showing.
                    if (fragment instanceof LivePlayerFragment) {
                        ((LivePlayerFragment) fragment).stopAll();
                    }
                    ((App) this.getApplication()).releasePlayer();
                    isHomeSelected = false;

                    searchMenuItem.setVisible(true);

                    // searchType picks the page SearchActivity opens on: 0 is the first page, 1
                    // the second. The gallery and video tabs leave the previous value unchanged.
                    searchType = 1;

                    tracker.trackEvent(getString(R.string.loading), getString(R.string.guide));

                    toolbar.setTitle(getString(R.string.tab_tv_title));
                    radioTab2.setClickable(false);
                    radioTab2.setClickable(true);
                    radioTab1.setClickable(true);
                    radioTab3.setClickable(true);
                    radioTab4.setClickable(true);
                    radioTab5.setClickable(true);
                    radioTab2.setSelected(true);
                    radioTab5.setSelected(false);
                    radioTab1.setSelected(false);
                    radioTab3.setSelected(false);
                    radioTab4.setSelected(false);
                    radioTab5.setSelected(false);
                    if (fragment instanceof SlidingTabsFragment) {
                        if (fragment.isAdded()) {
                            isTransactionRunning = false;

                            break;
                        }
                    }
                    // A new SlidingTabsFragment is created on every switch to this tab.
                    fragmentTransaction.replace(R.id.container, new SlidingTabsFragment());
                    fragmentTransaction.commitAllowingStateLoss();
                    isTransactionRunning = false;
                    break;
                case R.id.radio_tab3:
                    if (fragment instanceof LivePlayerFragment) {
                        ((LivePlayerFragment) fragment).stopAll();
                    }
                    ((App) this.getApplication()).releasePlayer();
                    isHomeSelected = false;

                    searchMenuItem.setVisible(true);

                    searchType = 1;

                    tracker.trackEvent(getString(R.string.loading), getString(R.string.thutucvideo));

                    toolbar.setTitle(getString(R.string.tab_favorite_title));
                    radioTab3.setClickable(false);
                    radioTab1.setClickable(true);
                    radioTab2.setClickable(true);
                    radioTab4.setClickable(true);
                    radioTab5.setClickable(true);
                    radioTab3.setSelected(true);
                    radioTab1.setSelected(false);
                    radioTab2.setSelected(false);
                    radioTab4.setSelected(false);
                    radioTab5.setSelected(false);
                    // VideoLibraryFragment comes from getInstance, so one shared instance is
                    // reused. The switch stops if that instance is already added, because the same
                    // fragment instance is added only once.
                    if (VideoLibraryFragment.getInstance().isAdded()) {
                        isTransactionRunning = false;

                        break;
                    }
                    if (fragment instanceof VideoLibraryFragment) {
                        if (fragment.isAdded()) {
                            isTransactionRunning = false;

                            break;
                        }
                    }
                    fragmentTransaction.replace(R.id.container, VideoLibraryFragment.getInstance());
                    fragmentTransaction.commitAllowingStateLoss();
                    isTransactionRunning = false;

                    break;
                case R.id.radio_tab4:
                    if (fragment instanceof LivePlayerFragment) {
                        ((LivePlayerFragment) fragment).stopAll();
                    }
                    ((App) this.getApplication()).releasePlayer();
                    isHomeSelected = false;

                    // The search action is hidden on the gallery and video tabs and shown on the
                    // other three.
                    searchMenuItem.setVisible(false);

                    tracker.trackEvent(getString(R.string.loading), getString(R.string.gallery));

                    toolbar.setTitle(getString(R.string.tab_gallery_title));
                    radioTab4.setClickable(false);
                    radioTab1.setClickable(true);
                    radioTab2.setClickable(true);
                    radioTab3.setClickable(true);
                    radioTab5.setClickable(true);
                    radioTab4.setSelected(true);
                    radioTab1.setSelected(false);
                    radioTab2.setSelected(false);
                    radioTab3.setSelected(false);
                    radioTab5.setSelected(false);
                    // The shared MyGalleryFragment instance is checked for being added before it
                    // is reused in a replace.
                    if (MyGalleryFragment.getInstance().isAdded()) {
                        isTransactionRunning = false;
                        break;
                    }
                    if (fragment instanceof MyGalleryFragment) {
                        if (fragment.isAdded()) {
                            isTransactionRunning = false;
                            break;
                        }
                    }

                    fragmentTransaction.replace(R.id.container, MyGalleryFragment.getInstance());
                    fragmentTransaction.commitAllowingStateLoss();
                    isTransactionRunning = false;
                    break;
                case R.id.radio_tab5:
                    if (fragment instanceof LivePlayerFragment) {
                        ((LivePlayerFragment) fragment).stopAll();
                    }
                    ((App) this.getApplication()).releasePlayer();
                    isHomeSelected = false;

                    searchMenuItem.setVisible(false);

                    tracker.trackEvent(getString(R.string.loading), getString(R.string.video));

                    toolbar.setTitle(getString(R.string.tab_video_title));
                    radioTab5.setClickable(false);
                    radioTab1.setClickable(true);
                    radioTab2.setClickable(true);
                    radioTab3.setClickable(true);
                    radioTab4.setClickable(true);
                    radioTab5.setSelected(true);
                    radioTab1.setSelected(false);
                    radioTab2.setSelected(false);
                    radioTab3.setSelected(false);
                    radioTab4.setSelected(false);
                    // The shared VodMainFragment instance is checked the same way as the library
                    // and gallery instances.
                    if (VodMainFragment.getInstance().isAdded()) {
                        isTransactionRunning = false;
                        break;
                    }
                    if (fragment instanceof VodMainFragment) {
                        if (fragment.isAdded()) {
                            isTransactionRunning = false;
                            break;
                        }
                    }

                    fragmentTransaction.replace(R.id.container, VodMainFragment.getInstance());
                    fragmentTransaction.commitAllowingStateLoss();
                    isTransactionRunning = false;
                    break;
            }
        }
    }

    /**
     * Registration takes two steps. The RegistrationBuilder model carries the receiver class path,
     * sender id, icon and app id from resources. An exception from it is only logged, and the
     * OneSignal setup still runs.
     */
    private void registerNotifications() {

        GCMModel gcmModel = new GCMModel();
        gcmModel.setClassPathRegisterReceiveNotify(getString(R.string.class_path_fn));
        gcmModel.setGoogleAppId(getString(R.string.sender_id));
        gcmModel.setIconDisplayWhenReceiveNotify(R.drawable.logo);
        gcmModel.setVtvAppId(getString(R.string.vtv_app_id));
        gcmModel.setAppVersion("1.0.1");
        try {
            RegistrationBuilder.create()
                    .setContext(this)
                    .setModel(gcmModel)
                    .start();
        } catch (Exception e) {
            Log.e("ERROR", String.valueOf(e.getMessage()));
            e.printStackTrace();
        }

        // Notifications opened through OneSignal are handed to a NotificationOpenListener bound to
        // this activity.
        OneSignal.startInit(this).
                setNotificationOpenedHandler(new NotificationOpenListener(this)).
                init();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {

    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pairs with reportActivityStop in onStop.
        tracker.reportActivityStart();
        // Asks OneSignal to show notifications even while the app is in the foreground.
        OneSignal.enableNotificationsWhenActive(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * In portrait, back runs three steps in order. An open drawer is closed first. Otherwise a
     * non-live tab returns to the live tab. From the live tab, an exit dialog is shown.
     */
    @Override
    public void onBackPressed() {
        android.support.v4.app.FragmentTransaction fragmentTransaction = fragmentManager
                .beginTransaction();

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);

            if (drawer != null && drawer.isDrawerOpen(Gravity.START)) {
                drawer.closeDrawer(Gravity.START);
            } else {
                // This rebuilds the live tab directly rather than through onClick. It skips the
                // analytics event and the stop and release calls, and it uses commit() rather than
                // commitAllowingStateLoss.
                if (!isHomeSelected) {
                    isHomeSelected = true;

                    if (searchMenuItem != null)
                        searchMenuItem.setVisible(true);


                    searchType = 0;

                    if (toolbar != null) {
                        toolbar.setTitle("Tr\u1ef1c tuy\u1ebfn");
                    }

                    radioTab1.setClickable(false);
                    radioTab2.setClickable(true);
                    radioTab3.setClickable(true);
                    radioTab4.setClickable(true);
                    radioTab5.setClickable(true);
                    radioTab1.setSelected(true);
                    radioTab2.setSelected(false);
                    radioTab3.setSelected(false);
                    radioTab4.setSelected(false);
                    radioTab5.setSelected(false);
                    Bundle bundle = new Bundle();
                    bundle.putString("URL", defaultStreamUrl);
                    bundle.putInt("TYPE", 2);
                    bundle.putString("ID", "-1");
                    Fragment playerFragment = new LivePlayerFragment();
                    playerFragment.setArguments(bundle);
                    fragmentTransaction.replace(R.id.container, playerFragment, "FragmentPlayerPort").commit();
                } else {
                    // The dialog is not cancelable, so only its accept or cancel button closes it;
                    // the buttons get their listeners after show.
                    Dialog dialog = new Dialog(this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.exit_confirm_dialog);

                    Button acceptButton = (Button) dialog.findViewById(R.id.button_accept);
                    Button cancelButton = (Button) dialog.findViewById(R.id.button_cancel);
                    dialog.show();

                    dialog.setCancelable(false);
                    acceptButton.setOnClickListener(new ExitConfirmListener(this, dialog));
                    cancelButton.setOnClickListener(new DialogDismissListener(this, dialog));
                }
            }
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Landscape never falls through to the default back behavior; PortraitRunnable is
            // posted to the main looper instead.
            new Handler(Looper.getMainLooper()).post(new PortraitRunnable(this));
        }
    }

    /**
     * Every drawer item except the guide opens an activity. The guide shows the shared
     * AddToLibraryDialog with the guide message. The drawer is closed afterwards and true marks
     * the item as handled.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.item_introduction:
                Intent introIntent = new Intent(MainActivity.this, IntroActivity.class);
                startActivity(introIntent);
                break;
            case R.id.item_law:
                Intent lawIntent = new Intent(MainActivity.this, LawActivity.class);
                startActivity(lawIntent);
                break;
            case R.id.item_station:
                Intent stationIntent = new Intent(MainActivity.this, ChannelActivity.class);
                startActivity(stationIntent);
                break;
            case R.id.item_guide:
                try {
                    AddToLibraryDialog addToLibraryDialog = AddToLibraryDialog.getInstance(this)
                            .setAudioSelected(true)
                            .setMessage(getString(R.string.guide_message));
                    // The dialog is shown only while the activity is not finishing; an instance
                    // already on screen is dismissed and shown again.
                    if (!isFinishing()) {
                        if (addToLibraryDialog.isShowing()) {
                            addToLibraryDialog.dismiss();
                            addToLibraryDialog.show();
                        } else {
                            addToLibraryDialog.show();
                        }
                    }
                } catch (Exception e) {

                }
                break;
            default:
        }
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(Gravity.START);
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // searchMenuItem stays null until the menu is created, which can come after the first tab
        // click during onCreate; the live-tab and back paths check for this.
        searchMenuItem = menu.findItem(R.id.main_action_search);
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Any live player is stopped and the App player released before search opens, and
        // searchType picks the starting page as key_type_search.
        if (id == R.id.main_action_search) {
            Fragment fragment = fragmentManager.findFragmentById(R.id.container);
            if (fragment instanceof LivePlayerFragment) {
                ((LivePlayerFragment) fragment).stopAll();
            }
            ((App) this.getApplication()).releasePlayer();
            Intent intent = new Intent(this, SearchActivity.class);
            intent.putExtra("key_type_search", searchType);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // The banner sizes are computed once, from the first focus gain with a laid-out
            // toolbar, while BannerConfig.screenWidth is still 0. The height is 9/16 of the width in
            // integer math before rounding: a width of 1080 gives 9720 / 16 = 607.
            if (BannerConfig.screenWidth == 0) {
                if (toolbar != null) {
                    BannerConfig.screenWidth = toolbar.getWidth();
                    BannerConfig.videoHeight = Math.round(BannerConfig.screenWidth * 9 / 16);
                }
            }
        }
        // Runs on every focus change, gained or lost: the navigation button is measured again and
        // a showing live player has its margins refreshed with the new width.
        if (toolbar != null) {
            toolbarWidth = findNavigationButton(toolbar).getWidth();

            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
            if (fragment instanceof LivePlayerFragment) {
                ((LivePlayerFragment) fragment).refreshMargins(true, toolbarWidth);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // After the default handling, the result is posted as an ActivityResultEvent on the shared
        // ActivityResultBus.
        ActivityResultBus.getInstance().post(new ActivityResultEvent(requestCode, resultCode, data));
    }

    // Finds the toolbar's navigation button by temporarily giving it a content description to search for.
    public static View findNavigationButton(Toolbar toolbar) {
        View result = null;
        // An existing description is searched for as it is. Otherwise a temporary "navigationIcon"
        // label is set and cleared again, so the toolbar ends with the description it started
        // with.
        boolean hadContentDescription = !TextUtils.isEmpty(toolbar.getNavigationContentDescription());
        String contentDescription = !hadContentDescription ? "navigationIcon" : (String) toolbar.getNavigationContentDescription();
        toolbar.setNavigationContentDescription(contentDescription);
        ArrayList<View> potentialViews = new ArrayList<View>();
        toolbar.findViewsWithText(potentialViews, contentDescription, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        // Returns null when no view carries that description; when several match, the first is
        // used.
        if (potentialViews.size() > 0) result = potentialViews.get(0);
        if (!hadContentDescription) toolbar.setNavigationContentDescription(null);
        return result;
    }

}
