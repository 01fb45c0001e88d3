package vn.galvalix.vtvgo.euro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.android.exoplayer.hls.HlsChunkSource;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The player lists the related videos; a premium video (code 9999) shows the message. */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

    @After
    public void close() {
        Stage.close();
    }

    /** The player as a video's deep link opens it. */
    private static PlayerDetailActivity player(long vodId) throws Exception {
        // Each call sets the API base property back to the shared server, undoing any test that
        // pointed it elsewhere.
        Stage.server();
        Stage.device();
        SplashScreenActivity splash = Stage.start(SplashScreenActivity.class, new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("vtvgo://euro/vod/" + vodId)));
        // SplashTest.next polls until the splash starts an activity, so the player receives
        // exactly the intent built from the deep link.
        return Stage.start(PlayerDetailActivity.class, SplashTest.next(splash));
    }

    /** The player with its share menu open, once the share fields have loaded. */
    private static PlayerDetailActivity sharing(long vodId) throws Exception {
        PlayerDetailActivity player = player(vodId);
        // Waiting for one related row means the video's details have arrived before the share menu
        // is opened.
        Stage.rows(player, R.id.player_detail_screen_recycler, 1);
        player.menuSecondary.expand();
        // shareLink is filled asynchronously after the menu expands, so the share tests must wait
        // for it to be non-null.
        Stage.idleUntil("share info", () -> player.shareLink != null);
        return player;
    }

    /** A related video tapped plays on this screen only: a player opened after it plays its own video. */
    @Test
    public void relatedVideoPlaysHereOnly() throws Exception {
        PlayerDetailActivity player = player(101);
        RecyclerView rows = Stage.rows(player, R.id.player_detail_screen_recycler, 2);
        // Stage.tap binds a fresh holder for row 1, clicks its play button and runs the main
        // looper.
        Stage.tap(player, rows, 1, R.id.play_button);
        // The screen's vodId must switch to the id of the tapped related video.
        assertEquals(player.adapter.getResultAt(1).getVodId(), player.vodId);
        player.onBackPressed();
        // After closing, a new player for 102 must show 102, not the related id the first player
        // switched to.
        Stage.close();
        PlayerDetailActivity next = player(102);
        assertEquals(102, next.vodId);
    }

    @Test
    public void premiumVideoShowsTheMessage() throws Exception {
        PlayerDetailActivity player = player(105);
        // The dialog comes only after the video's response, so the latest dialog is polled rather
        // than read at once.
        Stage.idleUntil("premium message", () -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = (TextView) dialog.findViewById(R.id.message);
        assertTrue(message.getText().toString(), message.getText().toString().contains("thuê bao"));
    }

    @Test
    public void qualityButtonsSelectTheirVariant() throws Exception {
        PlayerDetailActivity player = player(101);
        // The quality buttons become visible only once the stream's variants are known.
        Stage.idleUntil("quality buttons", () -> player.fabQuality720.getVisibility() == View.VISIBLE
                && player.fabQuality144.getVisibility() == View.VISIBLE);
        // The listener is read before choosing, to reach the HlsChunkSource it changes.
        HlsQuality720ClickListener choice = (HlsQuality720ClickListener) shadowOf(player.fabQuality720).getOnClickListener();
        Stage.choose(player, R.id.multiple_actions, R.id.quality_720);
        // Video 101 expects the 720 variant at index 3; the chosen button then hides itself.
        assertEquals(3, choice.source.getSelectedVariantIndex());
        assertEquals(View.GONE, player.fabQuality720.getVisibility());
        // Reopening the menu must show the 144 button but not the hidden 720 one.
        player.menuPrimary.getmAddButton().performClick();
        assertTrue(player.fabQuality144.isShown() && !player.fabQuality720.isShown());
        player.fabQualityAuto.performClick();
        // Auto must put the source back into splice adaptive mode and set the application's
        // qualityModeEnabled flag.
        assertEquals(HlsChunkSource.ADAPTIVE_MODE_SPLICE, choice.source.getAdaptiveMode());
        assertTrue(((App) player.getApplication()).qualityModeEnabled);
        Stage.close();
        // a stream whose 240 and 540 variants, which have no button, come before its 720
        PlayerDetailActivity other = player(104);
        // The same button must now select index 2, so the index follows each stream's own variant
        // order.
        Stage.choose(other, R.id.multiple_actions, R.id.quality_720);
        HlsQuality720ClickListener second = (HlsQuality720ClickListener) shadowOf(other.fabQuality720).getOnClickListener();
        assertEquals(2, second.source.getSelectedVariantIndex());
    }

    @Test
    public void endedVideoPlaysTheNextInThePlaylist() throws Exception {
        PlayerDetailActivity player = player(101);
        Stage.rows(player, R.id.player_detail_screen_recycler, 2);
        App app = (App) player.getApplication();
        // The seek below is only meaningful once the related adapter exists and the shared player
        // reports STATE_READY.
        Stage.idleUntil("playing", () -> app.relatedAdapter != null && unnamed.PlaybackManager.getInstance().getPlayer() != null
                && unnamed.PlaybackManager.getInstance().getPlayer().getPlaybackState() == com.google.android.exoplayer.ExoPlayer.STATE_READY);
        assertTrue(player.titleView.isShown());
        // The expected title is read from the related adapter at the current playlistIndex before
        // playback moves on.
        String next = app.relatedAdapter.getResultAt(app.playlistIndex).getVodTitle();
        // The seek is expected to end this video, after which the title must change to the next
        // entry and playlistIndex must become 1.
        unnamed.PlaybackManager.getInstance().getPlayer().seekTo(30000);
        Stage.idleUntil("next video", () -> player.titleView.getText().toString().equals(next));
        assertEquals(1, app.playlistIndex);
    }

    @Test
    public void likeIsCountedByTheServer() throws Exception {
        PlayerDetailActivity player = player(104);
        Stage.rows(player, R.id.player_detail_screen_recycler, 1);
        // The count is read after the details have loaded, as the baseline for the server's reply.
        long before = player.likeCount;
        // Clicking the thumbnail image sends the like; the awaited toast marks the reply.
        player.findViewById(R.id.thumbnail_image).performClick();
        Stage.idleUntil("liked", () -> "\u0110a\u0303 th\u00edch".equals(ShadowToast.getTextOfLatestToast()));
        // A second player for the same video reloads its details from the server, so its likeCount
        // must be exactly one higher.
        PlayerDetailActivity again = player(104);
        Stage.idleUntil("like counted", () -> again.likeCount == before + 1);
    }

    @Test
    public void addedVideoIsInTheGallery() throws Exception {
        PlayerDetailActivity player = player(103);
        Stage.rows(player, R.id.player_detail_screen_recycler, 1);
        player.menuRight.expand();
        // Expanding the right menu adds the video; the test waits for the confirmation toast.
        Stage.idleUntil("added", () -> "\u0110\u00E3 th\u00EAm v\u00E0o kho!".equals(ShadowToast.getTextOfLatestToast()));
        // The gallery lives on the tab with this button, and its list must then show at least one
        // row.
        MainActivity main = Stage.main(R.id.radio_tab4);
        Stage.rows(main, 2131558669, 1);
    }

    @Test
    public void sharesThroughTheFacebookDialog() throws Exception {
        PlayerDetailActivity player = sharing(102);
        // Clicking action_favorite must start the Facebook SDK's FacebookActivity, with the share
        // link somewhere in its extras.
        player.findViewById(R.id.action_favorite).performClick();
        Intent dialog = shadowOf(player).getNextStartedActivity();
        assertEquals(com.facebook.FacebookActivity.class.getName(), dialog.getComponent().getClassName());
        assertTrue(String.valueOf(dialog.getExtras()), String.valueOf(dialog.getExtras()).contains(player.shareLink));
    }

    @Test
    public void sharesByEmailAndSms() throws Exception {
        // a player closed before this one leaves its share dialog behind
        player(102);
        Stage.close();
        PlayerDetailActivity player = sharing(101);
        // The email listener keeps its options dialog; the dialog's base context must be this
        // player, not the one closed before.
        unnamed.ShareOptionsDialog dialog = ((ShareEmailClickListener) shadowOf(player.findViewById(R.id.action_share)).getOnClickListener()).dialog;
        assertSame(player, ((ContextWrapper) dialog.getContext()).getBaseContext());
        player.findViewById(R.id.action_share).performClick();
        Intent email = shadowOf(player).getNextStartedActivity();
        // Email goes to the Gmail package, with the share link ending the text.
        assertEquals("com.google.android.gm", email.getComponent().getPackageName());
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT).endsWith(player.shareLink));
        // action_list must start the SMS composer, whose sms_body also ends with the link.
        player.findViewById(R.id.action_list).performClick();
        Intent sms = shadowOf(player).getNextStartedActivity();
        assertEquals("vnd.android-dir/mms-sms", sms.getType());
        assertTrue(sms.getStringExtra("sms_body").endsWith(player.shareLink));
    }
}
