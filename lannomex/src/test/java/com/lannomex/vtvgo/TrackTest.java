/*
 * Drives the app through splash, each bar and drawer screen, share, a highlight video and an
 * opened push. It then compares the messages logged under tag "Mint" in order with one expected
 * list. The push handler is read by reflection from a private static OneSignal field, so the test
 * calls the same handler the app registered.
 */
package com.lannomex.vtvgo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lannomex.vtvgo.analytics.TrackNotificationOpenedHandler;
import com.lannomex.vtvgo.ui.activity.RootActivity;
import com.lannomex.vtvgo.ui.activity.SplashActivity;
import com.onesignal.OneSignal;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Track hears each screen, a video, a share and an opened push (from the handler the app gives OneSignal). */
@RunWith(RobolectricTestRunner.class)
public class TrackTest {

    @BeforeClass
    public static void server() throws Exception {
        Stage.server();
    }

    /** The events Track sent on to Mint's stand-in. */
    private static List<String> events() {
        // Keeps every message under the tag in log order, dropping those that begin with "Session
        // of".
        List<String> out = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Mint")) {
            if (!item.msg.startsWith("Session of")) {
                out.add(item.msg);
            }
        }
        return out;
    }

    @Test
    public void screensShareAndPush() throws Exception {
        // Splash is built first so its event leads the list; root() then adds the first
        // "Highlights" once its list fills.
        Robolectric.buildActivity(SplashActivity.class).setup();
        RootActivity root = Stage.root();
        int[] buttons = {R.id.nav_news, R.id.nav_live, R.id.nav_replay, R.id.nav_scores, R.id.nav_fixtures,
                R.id.nav_standings, R.id.hamburger_about, R.id.hamburger_privacy, R.id.hamburger_terms, R.id.share_button};
        for (int button : buttons) {
            Stage.tap(root, button);
        }
        // Coming back to highlights logs "Highlights" a second time, which is why the expected
        // list has it twice.
        Stage.tap(root, R.id.nav_highlights);
        Stage.idleUntil("highlights filled", () -> Stage.rows(root) > 0);
        Stage.list(root).measure(0, 0);
        Stage.list(root).layout(0, 0, 480, 4000);
        // Tapping the first highlight row opens its video screen, which should log
        // "HighlightView".
        Stage.list(root).findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The field is static, so it is read with get(null). A renamed field would throw
        // NoSuchFieldException here.
        Field handler = OneSignal.class.getDeclaredField("notificationOpenedHandler");
        handler.setAccessible(true);
        OneSignal.NotificationOpenedHandler opened = (OneSignal.NotificationOpenedHandler) handler.get(null);
        assertEquals(TrackNotificationOpenedHandler.class, opened.getClass());
        // Calling the handler directly should append "Push" as the last event.
        opened.notificationOpened("Kick-off in ten minutes", new JSONObject(), false);

        // The whole sequence must match exactly, so any extra, missing or reordered event fails.
        assertEquals(List.of("Splash", "Highlights", "News", "Live", "Replay", "Scores", "Fixtures", "Standings",
                "About", "Privacy", "Terms", "Share", "Highlights", "HighlightView", "Push"), events());
    }
}
