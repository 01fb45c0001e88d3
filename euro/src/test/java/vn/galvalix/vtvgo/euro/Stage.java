package vn.galvalix.vtvgo.euro;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.exoplayer.ExoPlayer;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import java.io.IOException;
import java.time.Duration;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import stubs.server.EuroApiServer;
import unnamed.PlaybackManager;
import unnamed.VideoPlaybackController;
import unnamed.VideoPlayer;
import vn.galvalix.vtvgo.euro.custommenu.FloatingActionsMenu;
import vn.galvalix.vtvgo.euro.http.BaseRetrofit;

/**
 * What the job tests share: the stand-in server, started once and named by the app's setting,
 * and the main looper run until the app has done what a test waits for.
 */
public final class Stage {
    /**
     * Shared by every test in the process; it is started once and never stopped here.
     */
    private static EuroApiServer server;
    /**
     * Every controller start() made, in order, until close() destroys them.
     */
    private static final java.util.List<ActivityController<?>> started = new java.util.ArrayList<>();

    private Stage() {}

    /** Starts the server on a free port (once) and sends the app's requests there. */
    public static synchronized String server() throws IOException {
        if (server == null) {
            server = new EuroApiServer();
            server.start(0);
        }
        // Set on every call, so a test that pointed the app elsewhere is put back.
        System.setProperty(BaseRetrofit.API_BASE_PROPERTY, server.getBaseUrl());
        return server.getBaseUrl();
    }

    /**
     * What a phone gives the app and Robolectric leaves out: a signed package, a device id, the
     * internet and phone-state permissions; no Google Play services to bind to; Vietnam's time zone.
     */
    public static void device() {
        // Times are shown in Vietnam's zone until close() gives the default back.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Ho_Chi_Minh"));
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric's package info has no signatures, so one is set for code that reads them.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature("30820122")};
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.READ_PHONE_STATE);
        // bindService for this action returns false, as on a phone without Google Play services.
        shadowOf(app).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
    }

    /** Starts the activity as the system does and keeps it, for close() to destroy. */
    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() runs create, start, post-create, resume and visible, as a launch does.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    public static <T extends Activity> T start(Class<T> type) {
        return start(type, null);
    }

    /** Starts the activity over the one below, which pauses and, once it is shown, stops. */
    public static <T extends Activity> T over(Activity below, Class<T> type, Intent intent) {
        ActivityController<?> under = null;
        for (ActivityController<?> controller : started) {
            if (controller.get() == below) {
                // below has to have been started through start(), or under stays null; it pauses
                // before the new screen starts and stops after.
                under = controller.pause();
            }
        }
        T opened = start(type, intent);
        under.stop();
        return opened;
    }

    /** What closing the screen opened over that one does to it: it starts and resumes again. */
    public static void back(Activity below) {
        for (ActivityController<?> controller : started) {
            if (controller.get() == below) {
                // restart() runs onRestart and onStart, then resume() brings the screen back to
                // the front.
                controller.restart().resume();
            }
        }
    }

    /**
     * What the system does when the activity asks for the orientation it has not: the screen turns
     * and, the manifest handling no such change, the activity is made again.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T turn(T activity) {
        // Any requested orientation other than landscape counts as portrait.
        RuntimeEnvironment.setQualifiers(activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ? "+land" : "+port");
        for (ActivityController<?> controller : started) {
            if (controller.get() == activity) {
                // The activity is made again, so the one returned is a new instance and the one
                // passed in is destroyed.
                controller.configurationChange(activity.getApplication().getResources().getConfiguration()).visible();
                shadowOf(Looper.getMainLooper()).idle();
                return (T) controller.get();
            }
        }
        // Only activities started through start() can be turned.
        throw new IllegalArgumentException("not started: " + activity);
    }

    /**
     * Destroys the activities started, so their screens stop the players and threads they run,
     * and gives back the machine's time zone.
     */
    public static void close() {
        for (ActivityController<?> controller : started) {
            try {
                // An activity already past one of these steps throws, and the rest are still
                // closed.
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // a screen that already finished
            }
        }
        started.clear();
        // null gives back the JVM's own default zone.
        TimeZone.setDefault(null);
    }

    /** The main screen, started past the intro, on the tab with that button (tab 1 first). */
    public static MainActivity main(int tab) throws InterruptedException {
        // The intro is marked passed first, so MainActivity does not open it.
        unnamed.AppPreferences.getInstance(RuntimeEnvironment.getApplication()).putPreference("true", "PASSED_INTRO");
        MainActivity main = start(MainActivity.class);
        main.findViewById(tab).performClick();
        // Idling lets the tab switch run before the caller looks for its views.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /**
     * Waits until a list with that id (of those shown) has at least that many rows, then lays
     * the window out.
     */
    public static RecyclerView rows(Activity activity, int id, int count) throws InterruptedException {
        RecyclerView[] list = new RecyclerView[1];
        // The window is searched again on each try, since the list may arrive later with its
        // fragment.
        idleUntil("rows listed", () -> (list[0] = filled(activity.getWindow().getDecorView(), id, count)) != null);
        // Laid out only once the rows exist, so those rows get sizes and positions.
        layout(activity);
        return list[0];
    }

    private static RecyclerView filled(View view, int id, int count) {
        // Only an UltimateRecyclerView with that id counts, and its inner mRecyclerView holds the
        // adapter.
        if (view.getId() == id && view instanceof UltimateRecyclerView) {
            RecyclerView list = ((UltimateRecyclerView) view).mRecyclerView;
            if (list.getAdapter() != null && list.getAdapter().getItemCount() >= count) {
                return list;
            }
        }
        // Depth first, and the first match found is returned.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView list = filled(((ViewGroup) view).getChildAt(i), id, count);
            if (list != null) {
                return list;
            }
        }
        return null;
    }

    /** What scrolling a list to its end runs: its load-more listener, asked for the next page. */
    public static UltimateRecyclerView nextPage(RecyclerView rows) {
        View up = rows;
        // rows has to sit inside an UltimateRecyclerView, or the climb reaches a null parent.
        while (!(up instanceof UltimateRecyclerView)) {
            up = (View) up.getParent();
        }
        int count = rows.getAdapter().getItemCount();
        ((UltimateRecyclerView.OnLoadMoreListener) ReflectionHelpers.getField(up, "onLoadMoreListener")).loadMore(count, count - 1);
        return (UltimateRecyclerView) up;
    }

    /** Taps that view of the list's row at that position, as bound; returns the screen it starts. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Intent tap(Activity activity, RecyclerView rows, int position, int viewId) {
        RecyclerView.Adapter adapter = rows.getAdapter();
        // The row is made and bound apart from the list, so a position off the screen can be
        // tapped too.
        RecyclerView.ViewHolder row = adapter.createViewHolder(rows, adapter.getItemViewType(position));
        adapter.bindViewHolder(row, position);
        row.itemView.findViewById(viewId).performClick();
        // Idling runs the click's work, so any screen it starts is queued before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Plays the list's row at that position in place through that view, then recycles another
     * row, as scrolling does: the video plays on until its own row is recycled, and then another
     * row's video plays.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void recycling(RecyclerView rows, int playing, int other, int viewId) throws InterruptedException {
        RecyclerView.Adapter adapter = rows.getAdapter();
        RecyclerView.ViewHolder row = adapter.createViewHolder(rows, adapter.getItemViewType(playing));
        adapter.bindViewHolder(row, playing);
        // the list's auto-play first takes its turn on the rows just laid out, as it does before a
        // person can tap, so that it does not release the tapped row's player afterwards
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        row.itemView.findViewById(viewId).performClick();
        idleUntil("playing", () -> PlaybackManager.getInstance().getPlayer() != null);
        RecyclerView.ViewHolder another = adapter.createViewHolder(rows, adapter.getItemViewType(other));
        adapter.bindViewHolder(another, other);
        // Recycling another row leaves the video playing.
        adapter.onViewRecycled(another);
        assertNotNull(PlaybackManager.getInstance().getPlayer());
        // Recycling the playing row releases the player.
        adapter.onViewRecycled(row);
        assertNull(PlaybackManager.getInstance().getPlayer());
        // The other row is bound again, as a row reused by scrolling is.
        adapter.bindViewHolder(another, other);
        another.itemView.findViewById(viewId).performClick();
        idleUntil("the next playing", () -> PlaybackManager.getInstance().getPlayer() != null);
    }

    /** Whether the list's row at that position, as bound, is shown: a blank first row is not. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static boolean shows(RecyclerView rows, int position) {
        RecyclerView.Adapter adapter = rows.getAdapter();
        RecyclerView.ViewHolder row = adapter.createViewHolder(rows, adapter.getItemViewType(position));
        adapter.bindViewHolder(row, position);
        return row.itemView.getVisibility() == View.VISIBLE;
    }

    /**
     * Waits until the app offers that button of the menu, which stays off the screen until the
     * menu's main button opens the menu; taps it there, which closes the menu again.
     */
    public static void choose(Activity activity, int menuId, int buttonId) throws InterruptedException {
        View button = activity.findViewById(buttonId);
        idleUntil("offered", () -> button.getVisibility() == View.VISIBLE);
        // The button is marked visible but not shown while the menu is collapsed.
        assertFalse("collapsed", button.isShown());
        ((FloatingActionsMenu) activity.findViewById(menuId)).getmAddButton().performClick();
        assertTrue(button.isShown());
        button.performClick();
        assertFalse("collapsed on a choice", button.isShown());
    }

    /** Whether the live player (VideoPlaybackController) has a stream ready and playing. */
    public static boolean playing() {
        VideoPlayer player = VideoPlaybackController.getInstance().getPlayer();
        return player != null && player.getPlaybackState() == ExoPlayer.STATE_READY;
    }

    /** The stream the live player was last given. */
    public static String playingSource() {
        // contentUri is read by reflection, so if no stream was given toString throws.
        return ReflectionHelpers.getField(VideoPlaybackController.getInstance(), "contentUri").toString();
    }

    /** A bare activity showing fragment, as MainActivity's container does. */
    public static FragmentActivity host(Fragment fragment) {
        FragmentActivity activity = start(FragmentActivity.class);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        // The add runs now, so the fragment's view exists when this returns.
        activity.getSupportFragmentManager().executePendingTransactions();
        return activity;
    }

    /** Lays out the activity's window, so lists make their rows. */
    public static void layout(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // A fixed 480 by 800 window, so row sizes and positions are the same in every run.
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 800);
    }

    /**
     * Runs the main looper, its clock keeping pace, letting the app's request threads answer,
     * until done holds.
     */
    public static void idleUntil(String what, BooleanSupplier done) throws InterruptedException {
        boolean held = done.getAsBoolean();
        // At most 800 steps of 25 ms, which is 20 s, before the wait fails with what.
        for (int i = 0; i < 800 && !held; i++) {
            // The sleep gives the request threads time to answer, and idleFor moves the looper
            // clock by the same 25 ms so delayed posts fall due.
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            held = done.getAsBoolean();
        }
        assertTrue(what, held);
    }
}
