/*
 * Exercises the three list screens against the shared server. Each test opens a fresh RootActivity
 * through Stage, switches screens with taps on the navigation bar, and waits on row counts, since
 * the lists load off the main thread. The first test also stops the server to force the failure
 * path, then restarts it and reloads. The second test repeats the date check in Vietnamese.
 */
package com.lannomex.vtvgo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lannomex.vtvgo.ui.activity.RootActivity;
import com.lannomex.vtvgo.ui.screen.BaseListView;
import com.lannomex.vtvgo.ui.screen.LiveView;
import com.lannomex.vtvgo.ui.screen.ReplayView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The highlights, live and replay lists fill from the Kaltura playlists; refresh; error and reload. */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    @BeforeClass
    public static void server() throws Exception {
        // One server for all tests in the class.
        Stage.server();
    }

    /**
     * Reads one child view of the list row at a position.
     */
    private static View row(RootActivity root, int position, int id) {
        RecyclerView list = Stage.list(root);
        // A RecyclerView binds no rows until it is measured and laid out; without this,
        // findViewHolderForAdapterPosition returns null and the lookup throws.
        list.measure(0, 0);
        // 4000 px tall so every row fits and gets a holder, not only the first screenful.
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void listsFillRefreshAndReload() throws Exception {
        RootActivity root = Stage.root();
        assertEquals(4, Stage.rows(root));
        assertEquals("France 2-1 Romania", ((TextView) row(root, 0, R.id.title)).getText().toString());
        assertEquals(View.VISIBLE, row(root, 0, R.id.date).getVisibility());
        // Highlight rows show a formatted date; only the year is checked, so the test holds
        // whatever the exact date format is.
        assertTrue(((TextView) row(root, 0, R.id.date)).getText().toString().contains("2016"));

        Stage.tap(root, R.id.nav_live);
        assertTrue(Stage.screen(root) instanceof LiveView);
        Stage.idleUntil("live filled", () -> Stage.rows(root) == 2);
        assertEquals("VTV6 live", ((TextView) row(root, 0, R.id.title)).getText().toString());
        // Live rows hide the date view entirely rather than leaving it blank.
        assertEquals(View.GONE, row(root, 0, R.id.date).getVisibility());

        Stage.tap(root, R.id.nav_replay);
        assertTrue(Stage.screen(root) instanceof ReplayView);
        Stage.idleUntil("replay filled", () -> Stage.rows(root) == 3);

        // Without the server a refresh fails: a toast and the error panel with its reload button.
        BaseListView screen = (BaseListView) Stage.screen(root);
        // Stopping the server makes the next request fail; the finally block restarts it so a
        // failed assertion cannot leave the later steps or tests without a server.
        Stage.stop();
        try {
            // Turned on by hand first, so the assertion below proves the failure path turns it
            // off.
            screen.swipeContainer.setRefreshing(true);
            screen.reload();
            Stage.idleUntil("error shown", () -> screen.error.getVisibility() == View.VISIBLE);
            assertEquals(root.getString(R.string.network_failure), ShadowToast.getTextOfLatestToast());
            assertTrue(!screen.swipeContainer.isRefreshing());
        } finally {
            Stage.restart();
        }
        // Forced visible so the wait below sees a real change to GONE and cannot pass before the
        // reload finishes.
        screen.progressBar.setVisibility(View.VISIBLE);
        Stage.tap(root, R.id.reload);
        Stage.idleUntil("reloaded", () -> screen.progressBar.getVisibility() == View.GONE);
        assertEquals(3, Stage.rows(root));
        // A successful reload hides the error panel again.
        assertEquals(View.GONE, screen.error.getVisibility());
    }

    @Test
    @Config(qualifiers = "vi")
    public void datesShowInAnotherLanguage() throws Exception {
        RootActivity root = Stage.root();
        assertEquals(View.VISIBLE, row(root, 0, R.id.date).getVisibility());
        assertTrue(((TextView) row(root, 0, R.id.date)).getText().toString().contains("2016"));
    }
}
