/*
 * Robolectric tests of the main screen's live tab. The tab plays the channel and lists the
 * programme guide under a day header. Another day, reached through the date picker or the
 * previous-day button, loads into a new App.programAdapter. A tapped past programme plays its
 * recording and then the next, and swipes open the share or mark dialog. The helpers build on each
 * other: yesterday starts from todaysGuide, which brings up Stage's server and device. Tests
 * detect a day change by the adapter object being replaced.
 */
package vn.galvalix.vtvgo.euro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.exoplayer.ExoPlayer;
import com.marshalchen.ultimaterecyclerview.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.marshalchen.ultimaterecyclerview.swipe.SwipeLayout;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

import unnamed.EpgAdapter;
import unnamed.EpjMarkDialog;
import unnamed.LivePlayerFragment;
import unnamed.ShareOptionsDialog;
import unnamed.VideoPlaybackController;
import vn.galvalix.vtvgo.euro.model.epj.EpjModel;
import vn.galvalix.vtvgo.euro.utils.DateUtils;

/**
 * The live tab plays the channel, lists the day's programmes under their day's header,
 * another day through the picker, and plays one tapped; a swipe shares one (once), or marks it,
 * its reminder setting the alarm whose RemindReceiver shows the notification.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveTest {

    /**
     * JUnit runs this after each test; the reminder test also calls Stage.close midway, to open
     * the app again.
     */
    @After
    public void close() {
        Stage.close();
    }

    /**
     * A coming programme swiped to the left and confirmed: marked on the server, and its reminder
     * set; the app opened again asks on its new screen.
     */
    @Test
    public void guideOfTheDayAnotherDayAndAReminder() throws Exception {
        MainActivity main = todaysGuide();
        App app = (App) main.getApplication();
        // Today's adapter is kept so that a later wait can tell when another day's guide has
        // replaced it.
        EpgAdapter today = app.programAdapter;
        assertEquals("H\u00F4m nay", dayHeader(Stage.rows(main, R.id.recyclerView, 1)));
        Calendar tomorrow = Calendar.getInstance();
        // Tomorrow is built from the Vietnam clock plus 86,400,000 ms (24 hours), the same clock
        // the check on the coming programme's start uses.
        tomorrow.setTimeInMillis(DateUtils.getVietnamNowMillis() + 24 * 3600 * 1000L);
        // Here btnPlayerBack brings up the date picker, which the next lines find by its tag.
        main.findViewById(R.id.btnPlayerBack).performClick();
        // Idling the main looper lets the dialog fragment be added before it is looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        DatePickerDialog picker = (DatePickerDialog) main.getFragmentManager().findFragmentByTag("Datepickerdialog");
        // Calendar.MONTH is passed unchanged, so it stays zero-based.
        picker.onDayOfMonthSelected(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        picker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.ok).performClick();
        // Loading another day replaces the adapter object, so inequality with today's shows that
        // tomorrow has arrived.
        Stage.idleUntil("tomorrow's guide", () -> app.programAdapter != today);
        RecyclerView rows = Stage.rows(main, R.id.recyclerView, 1);
        EpjModel coming = app.programAdapter.getPrograms().get(0);
        // For a day other than today, the header holds the first programme's start day formatted
        // as dd-MM-yyyy, with day and month zero-padded.
        assertEquals(new SimpleDateFormat("dd-MM-yyyy").format(coming.getStartTime()), dayHeader(rows));
        // The first row must be a coming programme, so that the reminder below gets a trigger time
        // in the future.
        assertTrue(coming.getStartTime() > DateUtils.getVietnamNowMillis());
        TextView title = (TextView) rows.getChildAt(0).findViewById(R.id.title_text);
        assertTrue(title.isShown() && title.getText().toString().equals(coming.getTitle()));

        ((SwipeLayout) rows.getChildAt(0).findViewById(R.id.swipeLayout)).open(false, true, SwipeLayout.DragEdge.Right);
        Stage.idleUntil("mark asked", () -> ShadowDialog.getLatestDialog() instanceof EpjMarkDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogButtonYes).performClick();
        // The mark is answered asynchronously, so the test waits for the expected toast text
        // instead of asserting at once.
        Stage.idleUntil("marked", () -> "\u0110\u00E3 th\u00EAm v\u00E0o kho!".equals(ShadowToast.getTextOfLatestToast()));
        AlarmManager alarms = (AlarmManager) main.getSystemService(Context.ALARM_SERVICE);
        // The reminder must be set to fire exactly at the programme's start time.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        assertEquals(coming.getStartTime(), alarm.getTriggerAtMs());
        // The alarm's PendingIntent is unwrapped to the intent it would send; sending that by hand
        // runs the receiver as the alarm firing would.
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        main.sendBroadcast(fired);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        NotificationManager notifications = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals(coming.getTitle(), shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());

        // Closing everything and building the guide again stands for the app being opened anew.
        Stage.close();
        MainActivity again = todaysGuide();
        ((SwipeLayout) Stage.rows(again, R.id.recyclerView, 1).getChildAt(0).findViewById(R.id.swipeLayout))
                .open(false, true, SwipeLayout.DragEdge.Right);
        Stage.idleUntil("mark asked again", () -> ShadowDialog.getLatestDialog() instanceof EpjMarkDialog
                && ShadowDialog.getLatestDialog().isShowing());
        // A matching window token shows that the mark dialog is attached to the new activity, not
        // the closed one.
        assertSame(again.getWindow().getAttributes().token, ShadowDialog.getLatestDialog().getWindow().getAttributes().token);
    }

    /**
     * Yesterday's guide: a tap on the last but one programme plays its recording, then the last;
     * that one, watched to its end, stays; leaving the tab ends the guide's timer.
     */
    @Test
    public void tappedProgrammePlays() throws Exception {
        // The Timer threads alive before the test; at the end, every one still running must be
        // among these.
        Set<Thread> timers = timers();
        MainActivity main = yesterday();
        App app = (App) main.getApplication();
        RecyclerView rows = Stage.rows(main, R.id.recyclerView, 2);
        // Positions are zero-based: with 10 items, last is 9 and the tapped row is at 8.
        int last = app.programAdapter.getAdapterItemCount() - 1;
        long id = app.programAdapter.getProgram(last - 1).getId();
        // The row is looked up by adapter position through the layout manager, since child index
        // and adapter position differ once the list has scrolled.
        View row = rows.getLayoutManager().findViewByPosition(last - 1);
        // the middle of the part of the row on screen
        float x = row.getLeft() + row.getWidth() / 2f, y = (row.getTop() + Math.min(row.getBottom(), rows.getHeight())) / 2f;
        // A down event and then an up event 10 ms later at the same point make a tap for the
        // list's touch handling.
        rows.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        rows.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        // liveMode is false once a recording, rather than the live channel, is playing.
        Stage.idleUntil("programme playing", () -> !app.liveMode && Stage.playing());
        // A recording's source path holds /hls/ts/ followed by the programme id.
        assertTrue(Stage.playingSource().contains("/hls/ts/" + id + "/"));
        long lastId = app.programAdapter.getProgram(last).getId();
        // A minute of looper time passes, so the recording runs out and the last programme starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        Stage.idleUntil("the last playing", () -> Stage.playing() && Stage.playingSource().contains("/hls/ts/" + lastId + "/"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        // After another minute the last programme has ended, and the player stays on it instead of
        // moving on.
        assertEquals(ExoPlayer.STATE_ENDED, VideoPlaybackController.getInstance().getPlayer().getPlaybackState());
        assertTrue(Stage.playingSource().contains("/hls/ts/" + lastId + "/"));
        // Leaving for the second tab must stop the guide's timer, so the wait lasts until no Timer
        // thread is running that was not there at the start.
        main.findViewById(R.id.radio_tab2).performClick();
        Stage.idleUntil("guide's timer ended", () -> timers.containsAll(timers()));
    }

    /** A programme of yesterday swiped to the right: the share dialog, and SMS sends its link. */
    @Test
    public void swipedProgrammeSharedBySms() throws Exception {
        MainActivity main = yesterday();
        App app = (App) main.getApplication();
        RecyclerView rows = Stage.rows(main, R.id.recyclerView, 1);
        // The first programme's id, which the shared link must end with.
        long id = app.programAdapter.getProgram(0).getId();
        // The rows are bound and laid out again before one is swiped.
        rows.getAdapter().notifyDataSetChanged();
        Stage.layout(main);
        ((SwipeLayout) rows.getChildAt(0).findViewById(R.id.swipeLayout)).open(false, true, SwipeLayout.DragEdge.Left);
        // The tab's fragment, whose shareLink field is set once the share info arrives.
        LivePlayerFragment live = (LivePlayerFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        Stage.idleUntil("share info", () -> ShadowDialog.getLatestDialog() instanceof ShareOptionsDialog
                && ReflectionHelpers.getField(live, "shareLink") != null);
        // The swipe must show the share dialog exactly once.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(ShareOptionsDialog.class::isInstance).count());
        // The first option starts an activity whose sms_body extra carries the message.
        ShadowDialog.getLatestDialog().findViewById(R.id.option_1).performClick();
        String sms = shadowOf(main).getNextStartedActivity().getStringExtra("sms_body");
        // The body must end with the server address, then /ts/, then the programme id.
        assertTrue(sms, sms.endsWith(Stage.server() + "/ts/" + id));
    }

    /**
     * Channel 2's stream lists 540p, which has no button, before 720p: its link opens the live tab
     * offering 720p, and so does the tab opened again from another one.
     */
    @Test
    public void linkedChannelOffersItsQualities() throws Exception {
        Stage.server();
        Stage.device();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("vtvgo://euro/live/2"));
        // The splash screen starts with the link, then the main screen starts with the intent the
        // splash goes on to.
        MainActivity main = Stage.start(MainActivity.class, SplashTest.next(Stage.start(SplashScreenActivity.class, link)));
        Stage.idleUntil("channel 2 playing", () -> Stage.playing() && Stage.playingSource().contains("/hls/live/2/"));
        // The menu must offer this item on the first opening of the tab.
        Stage.choose(main, R.id.channel_menu1, R.id.action_channel_3);
        // Leaving for the second tab and coming back opens the live tab again, the second case
        // covered.
        main.findViewById(R.id.radio_tab2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.radio_tab1).performClick();
        Stage.idleUntil("channel 2 playing again", Stage::playing);
        Stage.choose(main, R.id.channel_menu1, R.id.action_channel_3);
    }

    /** The stream's qualities, and Auto once one is chosen, are on screen only while their menu is open. */
    @Test
    public void liveTabPlaysTheChannel() throws Exception {
        Stage.server();
        Stage.device();
        MainActivity main = Stage.main(R.id.radio_tab1);
        Stage.idleUntil("channel playing", Stage::playing);
        // One quality is chosen first, then the other item; after that the application must be in
        // adaptive mode.
        Stage.choose(main, R.id.channel_menu1, R.id.action_channel_3);
        Stage.choose(main, R.id.channel_menu1, R.id.action_channel_1);
        assertTrue("auto quality", ((App) main.getApplication()).adaptiveModeSet);
    }

    /** The timer threads running. */
    private static Set<Thread> timers() {
        // Threads are matched by name: java.util.Timer names its unnamed threads Timer-0, Timer-1
        // and so on.
        Set<Thread> timers = new HashSet<>();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("Timer-")) {
                timers.add(thread);
            }
        }
        return timers;
    }

    /** The day shown in the header that the guide's sticky-header decoration draws over its first row. */
    private static String dayHeader(RecyclerView rows) {
        // RecyclerView keeps its decorations in the private mItemDecorations list, read here by
        // reflection; the first sticky-header decoration found is used.
        for (Object decoration : (java.util.List<?>) ReflectionHelpers.getField(rows, "mItemDecorations")) {
            if (decoration instanceof StickyRecyclerHeadersDecoration) {
                // The header view for adapter position 0; its spinner's selected item is the day's
                // label.
                View header = ((StickyRecyclerHeadersDecoration) decoration).getHeaderView(rows, 0);
                return ((Spinner) header.findViewById(R.id.date_spinner)).getSelectedItem().toString();
            }
        }
        // Null when the list has no sticky-header decoration.
        return null;
    }

    /** The live tab, its guide of today listed. */
    private static MainActivity todaysGuide() throws Exception {
        Stage.server();
        Stage.device();
        MainActivity main = Stage.main(R.id.radio_tab1);
        // Waits on the guide's rows before returning the activity.
        Stage.rows(main, R.id.recyclerView, 1);
        return main;
    }

    /** The live tab on yesterday's guide, through its button. */
    private static MainActivity yesterday() throws Exception {
        MainActivity main = todaysGuide();
        App app = (App) main.getApplication();
        EpgAdapter today = app.programAdapter;
        // The previous-day button loads yesterday into a new adapter, and the wait compares it by
        // identity with today's.
        main.findViewById(R.id.btnPreviousDay).performClick();
        Stage.idleUntil("yesterday's guide", () -> app.programAdapter != today);
        return main;
    }
}
