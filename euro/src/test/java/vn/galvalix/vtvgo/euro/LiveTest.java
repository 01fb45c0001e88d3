package vn.galvalix.vtvgo.euro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;
import java.util.List;

import unnamed.EpgAdapter;
import unnamed.LivePlayerFragment;
import vn.galvalix.vtvgo.euro.model.epj.EpjModel;
import vn.galvalix.vtvgo.euro.utils.DateUtils;

/**
 * Job 3: the live tab lists the day's programmes, another day through the picker; a reminder
 * set on a coming programme sets the alarm, whose RemindReceiver shows the notification.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveTest {

    @After
    public void close() {
        Stage.close();
    }

    @Test
    public void guideOfTheDayAnotherDayAndAReminder() throws Exception {
        Stage.server();
        Stage.device();
        MainActivity main = Stage.main(R.id.radio_tab1);
        App app = (App) main.getApplication();
        Stage.rows(main, R.id.recyclerView, 1);
        EpgAdapter today = app.programAdapter;

        LivePlayerFragment live = (LivePlayerFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.setTimeInMillis(DateUtils.getVietnamNowMillis() + 24 * 3600 * 1000L);
        live.onDateSet(null, tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        Stage.idleUntil("tomorrow's guide", () -> app.programAdapter != today);
        List<EpjModel> programmes = app.programAdapter.getPrograms();
        EpjModel coming = programmes.get(0);
        assertTrue(coming.getStartTime() > DateUtils.getVietnamNowMillis());

        live.onEpjSelected(coming);
        AlarmManager alarms = (AlarmManager) main.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        assertEquals(coming.getStartTime(), alarm.getTriggerAtMs());
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        main.sendBroadcast(fired);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        NotificationManager notifications = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals(coming.getTitle(), shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }

    @Test
    public void liveTabPlaysTheChannel() throws Exception {
        Stage.server();
        Stage.device();
        Stage.main(R.id.radio_tab1);
        Stage.idleUntil("channel playing", () -> unnamed.VideoPlaybackController.getInstance().getPlayer() != null
                && unnamed.VideoPlaybackController.getInstance().getPlayer().getPlaybackState() == com.google.android.exoplayer.ExoPlayer.STATE_READY);
    }
}
