/*
 * Drives the real start sequence under Robolectric, with the main looper paused and advanced by
 * hand. Before the test, a shared Stage helper starts the server the app talks to. The test builds
 * the splash activity and waits for the intent it starts. It then builds RootActivity from that
 * intent and checks the first screen and its rows.
 */
package com.lannomex.vtvgo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.lannomex.vtvgo.app.VtvGoApp;
import com.lannomex.vtvgo.ui.activity.RootActivity;
import com.lannomex.vtvgo.ui.activity.SplashActivity;
import com.lannomex.vtvgo.ui.screen.HighlightsView;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: the splash screen shows its ad slot and checks the version (the stand-in server's is
 * current), then hands over to RootActivity, which opens on the highlights list filled from the
 * server.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @BeforeClass
    public static void server() throws Exception {
        // Started once for the class; every test method here relies on it running.
        Stage.server();
    }

    @Test
    public void splashHandsOverToHighlights() throws Exception {
        // Confirms the manifest's application class is in use, so the app-level setup that screens
        // depend on really ran.
        assertTrue(RuntimeEnvironment.getApplication() instanceof VtvGoApp);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The ad slot holds no text at start.
        assertEquals("", Stage.texts(splash.findViewById(R.id.ad_view)));

        // The version check answers on another thread, then the splash time runs out.
        Intent next = null;
        // Up to 100 rounds, roughly 10 s of real sleep plus 10 s of looper time. The real sleep
        // lets the network thread answer; idleFor moves the paused main clock so the splash timer
        // can fire.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertNotNull("splash started the next activity", next);
        // The started intent must point at RootActivity by class name, not just at some activity.
        assertEquals(RootActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Building RootActivity from the captured intent gives it exactly what the splash passed
        // on.
        RootActivity root = Robolectric.buildActivity(RootActivity.class, next).setup().get();
        // Runs work posted during setup, such as the first screen's attach.
        shadowOf(Looper.getMainLooper()).idle();

        ViewGroup container = (ViewGroup) root.findViewById(R.id.container);
        // Exactly one screen in the container, so a leftover or duplicate screen would fail here.
        assertEquals(1, container.getChildCount());
        View screen = container.getChildAt(0);
        assertTrue(screen instanceof HighlightsView);
        assertTrue(screen.isAttachedToWindow());
        assertNotNull(screen.findViewById(R.id.recycler_view));
        // The list fills asynchronously, so this polls until four rows are present instead of
        // asserting at once.
        Stage.idleUntil("highlights filled", () -> Stage.rows(root) == 4);
    }
}
