/*
 * Walks the navigation paths on one RootActivity built by Stage: the bottom bar, the drawer, the
 * sub bar of a video screen, and the back dialog on a top screen. Screens change on taps, so most
 * checks follow right after Stage.tap. Drawer motion and list loading take time, so those waits
 * use Stage.idleUntil with a frame helper.
 */
package com.lannomex.vtvgo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;

import com.lannomex.vtvgo.ui.activity.RootActivity;
import com.lannomex.vtvgo.ui.screen.HighlightsSubView;
import com.lannomex.vtvgo.ui.screen.HighlightsView;
import com.lannomex.vtvgo.ui.screen.LiveView;
import com.lannomex.vtvgo.ui.screen.StandingsView;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The navigation bar, the drawer, back to the list, and the exit dialog on a top screen. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    @BeforeClass
    public static void server() throws Exception {
        // The server is started once and shared by every test in the class.
        Stage.server();
    }

    /** A frame drawn 100 ms on: the drawer slides as it is drawn. */
    private static boolean frame(RootActivity root) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The 480 by 800 bitmap is just a surface for the draw call.
        root.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)));
        // Always true, so it can lead a condition joined with &&, advancing and drawing one frame
        // on each poll.
        return true;
    }

    @Test
    public void barDrawerBackAndExit() throws Exception {
        RootActivity root = Stage.root();
        DrawerLayout drawer = (DrawerLayout) root.findViewById(R.id.hamburger_drawer);

        Stage.tap(root, R.id.nav_live);
        assertTrue(Stage.screen(root) instanceof LiveView);
        // The current tab is fully opaque and the others are dimmed to 0.3, as the highlights tab
        // shows; the small delta allows for float rounding.
        assertEquals(1f, root.findViewById(R.id.nav_live).getAlpha(), 0);
        assertEquals(0.3f, root.findViewById(R.id.nav_highlights).getAlpha(), 0.001);

        Stage.tap(root, R.id.hamburger);
        // Each poll moves the clock 100 ms and draws, until the drawer reports fully open.
        Stage.idleUntil("drawer open", () -> frame(root) && drawer.isDrawerOpen(Gravity.LEFT));
        Stage.tap(root, R.id.hamburger_standings);
        assertTrue(Stage.screen(root) instanceof StandingsView);
        // isDrawerVisible goes false only when the drawer has fully slid away, which is stricter
        // than no longer being open.
        Stage.idleUntil("drawer closed", () -> frame(root) && !drawer.isDrawerVisible(Gravity.LEFT));

        // A video screen shows the sub bar; its back button returns to the list.
        Stage.tap(root, R.id.nav_highlights);
        Stage.idleUntil("highlights filled", () -> Stage.rows(root) > 0);
        // The list is measured and laid out so row 0 has a view holder to click.
        Stage.list(root).measure(0, 0);
        Stage.list(root).layout(0, 0, 480, 4000);
        Stage.list(root).findViewHolderForAdapterPosition(0).itemView.performClick();
        Stage.idleUntil("video screen", () -> Stage.screen(root) instanceof HighlightsSubView);
        // The sub navigation bar appears only on the video screen, and its back button is tapped
        // next.
        assertEquals(View.VISIBLE, root.findViewById(R.id.top_sub_navbar).getVisibility());
        Stage.tap(root, R.id.back_button);
        assertTrue(Stage.screen(root) instanceof HighlightsView);

        // Back on a top screen asks before leaving; staying keeps the app, exit finishes it.
        root.onBackPressed();
        // The dialog is not found through the activity's views, so the shadow's record of the
        // latest shown dialog is used.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(root.getString(R.string.exit_message), shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs the dismissal and anything the click posted before the check.
        shadowOf(Looper.getMainLooper()).idle();
        // Choosing to stay leaves the activity running.
        assertFalse(root.isFinishing());
        root.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the positive button is pressed, the posted work runs and the activity must be
        // finishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(root.isFinishing());
    }
}
