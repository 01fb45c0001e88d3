/*
 * Starts its own server reporting version "2.2.0" and points the app at it through the system
 * property, which teardown stops and clears. The first test expects splash to show an update
 * dialog and start nothing, even after five seconds. The dialog's positive button should then open
 * the store page and finish splash. The second test dismisses RootActivity's dialog and expects no
 * new one after 14 minutes, but a new one at the 15th.
 */
package com.lannomex.vtvgo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.lannomex.vtvgo.rest.Servers;
import com.lannomex.vtvgo.ui.activity.RootActivity;
import com.lannomex.vtvgo.ui.activity.SplashActivity;

import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.LannomexServer;

/** A server with a newer version forces the update: at the start, and every 15 minutes after. */
@RunWith(RobolectricTestRunner.class)
public class VersionTest {
    /**
     * A separate server from Stage.server, so this class never calls Stage.server().
     */
    private static LannomexServer newer;

    @BeforeClass
    public static void server() throws Exception {
        newer = new LannomexServer("2.2.0");
        newer.start(0);
        System.setProperty(Servers.BASE_PROPERTY, newer.getBaseUrl());
    }

    @AfterClass
    public static void stop() {
        newer.stop();
        System.clearProperty(Servers.BASE_PROPERTY);
    }

    private static AlertDialog updateDialog() throws Exception {
        // ShadowDialog keeps the most recently shown dialog, so this waits until one exists and is
        // still showing.
        Stage.idleUntil("update dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void updateForcedAtStart() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AlertDialog dialog = updateDialog();
        // Five seconds of looper time lets any splash timer fire that might otherwise move on to
        // the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull("no way past the update", shadowOf(splash).getNextStartedActivity());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(splash).getNextStartedActivity();
        assertEquals(Uri.parse("market://details?id=com.lannomex.vtvgo"), store.getData());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void checkedEveryFifteenMinutes() throws Exception {
        RootActivity root = Robolectric.buildActivity(RootActivity.class).setup().get();
        AlertDialog first = updateDialog();
        first.dismiss();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(14));
        // The latest dialog is still the dismissed first one, so "not showing" means no new dialog
        // appeared during the 14 minutes.
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        // A different dialog object proves a new check ran at the 15-minute mark, rather than the
        // first dialog being shown again.
        assertNotSame(first, updateDialog());
    }
}
