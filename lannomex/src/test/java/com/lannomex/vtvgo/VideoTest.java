/*
 * Opens videos from lists through RecyclerView taps and follows them through Flow screens and
 * FullScreenVideoActivity. Playhead listens to the player so the tests can see where playback
 * resumes. In the main test, full screen starts at the position reached and returns with a new
 * position. The end of the video rewinds to 0, a related item replaces the screen, and a screen
 * for an empty list falls back to the previous one. Another test recreates the activity mid-video,
 * and a last one checks live and replay videos show no ad text.
 */
package com.lannomex.vtvgo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.kaltura.playersdk.PlayerViewController;
import com.kaltura.playersdk.events.KPEventListener;
import com.kaltura.playersdk.events.KPlayerState;
import com.kaltura.playersdk.types.KPError;
import com.lannomex.vtvgo.model.Feed;
import com.lannomex.vtvgo.presenter.screen.HighlightsSubScreen;
import com.lannomex.vtvgo.ui.activity.FullScreenVideoActivity;
import com.lannomex.vtvgo.ui.activity.RootActivity;
import com.lannomex.vtvgo.ui.screen.BaseVideoView;
import com.lannomex.vtvgo.ui.screen.HighlightsSubView;

import flow.Flow;

import java.util.ArrayList;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** A list item opens its video screen; full screen and back at the same position; the end of a video. */
@RunWith(RobolectricTestRunner.class)
public class VideoTest {

    @BeforeClass
    public static void server() throws Exception {
        Stage.server();
    }

    /** The playhead the player reports last. */
    static class Playhead implements KPEventListener {
        /**
         * Starts at -1 until the player reports, so a later 0 shows a real rewind rather than no
         * report at all.
         */
        float at = -1;

        @Override public void onKPlayerStateChanged(PlayerViewController p, KPlayerState state) {}
        @Override public void onKPlayerError(PlayerViewController p, KPError error) {}
        @Override public void onKPlayerPlayheadUpdate(PlayerViewController p, float time) { at = time; }
        @Override public void onKPlayerFullScreenToggeled(PlayerViewController p, boolean full) {}
    }

    /** Full screen from the shown video; returns the started FullScreenVideoActivity's request. */
    private static ShadowActivity.IntentForResult fullScreen(RootActivity root, HighlightsSubView video) {
        // The toggleFullscreen notification should make the video screen start
        // FullScreenVideoActivity for a result, which the next line takes from the shadow.
        video.player.sendNotification("toggleFullscreen", null);
        ShadowActivity.IntentForResult request = shadowOf(root).getNextStartedActivityForResult();
        assertEquals(FullScreenVideoActivity.class.getName(), request.intent.getComponent().getClassName());
        return request;
    }

    /** Taps that row of the shown list, once filled; returns the video screen it opens. */
    private static BaseVideoView openRow(RootActivity root, int position) throws InterruptedException {
        // Waits for rows, then measures and lays out the list so view holders exist for the tap.
        Stage.idleUntil("list filled", () -> Stage.rows(root) > 0);
        RecyclerView list = Stage.list(root);
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        Stage.idleUntil("video screen", () -> Stage.screen(root) instanceof BaseVideoView);
        return (BaseVideoView) Stage.screen(root);
    }

    @Test
    public void videoFullScreenAndBack() throws Exception {
        ActivityController<RootActivity> controller = Robolectric.buildActivity(RootActivity.class).setup();
        RootActivity root = controller.get();
        // Row 1 of the highlights list is the video titled below; its related list has three rows
        // once the extra item is subtracted.
        HighlightsSubView video = (HighlightsSubView) openRow(root, 1);
        assertEquals("Albania 0-1 Switzerland", video.titleTextView.getText().toString());
        assertEquals(View.VISIBLE, video.dateTextView.getVisibility());
        assertTrue(video.dateTextView.getText().toString().contains("2016"));
        assertEquals(3, video.recyclerView.getAdapter().getItemCount() - 1);
        // The ad slot shows no text at all, so no error message is visible there.
        assertEquals("", Stage.texts(video.adView));

        // Played to 12 s, then full screen: it starts there, plays on to 42 s and comes back.
        video.player.getMediaControl().seek(12);
        ShadowActivity.IntentForResult request = fullScreen(root, video);
        assertEquals(12f, request.intent.getFloatExtra(FullScreenVideoActivity.POSITION_FLOAT, 0), 0);
        assertEquals("0_hl02", request.intent.getStringExtra(FullScreenVideoActivity.ENTRY_ID_STRING));
        // Pausing the root mirrors it going to the background while the full-screen activity is on
        // top.
        controller.pause();
        FullScreenVideoActivity full = Robolectric.buildActivity(FullScreenVideoActivity.class, request.intent).setup().get();
        PlayerViewController fullPlayer = (PlayerViewController) full.findViewById(R.id.player);
        fullPlayer.getMediaControl().seek(42);
        fullPlayer.sendNotification("toggleFullscreen", null);
        assertTrue(full.isFinishing());
        // receiveResult hands root the full-screen activity's result code and intent, as the
        // system would on return.
        shadowOf(root).receiveResult(request.intent, shadowOf(full).getResultCode(), shadowOf(full).getResultIntent());

        // The listener is added before resume so it catches the playhead report when the video
        // screen seeks back.
        Playhead playhead = new Playhead();
        video.player.addEventListener(playhead);
        controller.resume();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Playback resumes at the 42 s reached in full screen, not at the 12 s it left at.
        assertEquals(42f, playhead.at, 0);

        // The video ends in full screen: it closes, and the video screen rewinds to the start.
        request = fullScreen(root, video);
        controller.pause();
        full = Robolectric.buildActivity(FullScreenVideoActivity.class, request.intent).setup().get();
        ((PlayerViewController) full.findViewById(R.id.player)).sendNotification("playerPlayEnd", null);
        assertTrue(full.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(full).getResultCode());
        shadowOf(root).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(full).getResultIntent());
        // root.ended records that the video finished while in full screen.
        assertTrue(root.ended);
        controller.resume();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Because the video ended, resume rewinds to 0 rather than going back to 42 s.
        assertEquals(0f, playhead.at, 0);

        // A related item opens that video in place.
        video.recyclerView.measure(0, 0);
        video.recyclerView.layout(0, 0, 480, 4000);
        // Related item 0 should open its video in the same activity.
        video.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Waits until the shown screen is a different view object from the old video screen.
        Stage.idleUntil("next video", () -> Stage.screen(root) != video);
        assertEquals("France 2-1 Romania", ((HighlightsSubView) Stage.screen(root)).titleTextView.getText().toString());
        assertFalse(root.isFinishing());

        // A video screen for a position past its list goes back to the one before.
        Flow.get(root).set(new HighlightsSubScreen(0, new ArrayList<Feed.FeedItem>()));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("France 2-1 Romania", ((HighlightsSubView) Stage.screen(root)).titleTextView.getText().toString());
    }

    @Test
    public void videoTurned() throws Exception {
        ActivityController<RootActivity> controller = Robolectric.buildActivity(RootActivity.class).setup();
        openRow(controller.get(), 1);

        // The turned activity shows the same video under its sub bar; paused and resumed, it plays on.
        controller.recreate();
        RootActivity root = controller.get();
        HighlightsSubView video = (HighlightsSubView) Stage.screen(root);
        assertEquals("Albania 0-1 Switzerland", video.titleTextView.getText().toString());
        assertEquals(View.VISIBLE, root.findViewById(R.id.top_sub_navbar).getVisibility());
        video.player.getMediaControl().seek(12);
        Playhead playhead = new Playhead();
        video.player.addEventListener(playhead);
        // A pause and resume of the recreated activity must keep the 12 s position.
        controller.pause().resume();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(12f, playhead.at, 0);
    }

    @Test
    public void liveAndReplayVideosShowNoAdError() throws Exception {
        RootActivity root = Stage.root();
        // For each of live and replay, the first row opens a video screen whose ad slot must show
        // no text.
        for (int nav : new int[] {R.id.nav_live, R.id.nav_replay}) {
            Stage.tap(root, nav);
            assertEquals("", Stage.texts(openRow(root, 0).adView));
        }
    }
}
