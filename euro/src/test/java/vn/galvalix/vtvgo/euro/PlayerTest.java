package vn.galvalix.vtvgo.euro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 9: the player lists the related videos; a premium video (code 9999) shows the message. */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

    @After
    public void close() {
        Stage.close();
    }

    /** The player as a video's deep link opens it. */
    private static PlayerDetailActivity player(long vodId) throws Exception {
        Stage.server();
        Stage.device();
        SplashScreenActivity splash = Stage.start(SplashScreenActivity.class, new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("vtvgo://euro/vod/" + vodId)));
        return Stage.start(PlayerDetailActivity.class, SplashTest.next(splash));
    }

    @Test
    public void relatedVideosListed() throws Exception {
        PlayerDetailActivity player = player(101);
        Stage.rows(player, R.id.player_detail_screen_recycler, 2);
    }

    @Test
    public void premiumVideoShowsTheMessage() throws Exception {
        PlayerDetailActivity player = player(105);
        Stage.idleUntil("premium message", () -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = (TextView) dialog.findViewById(R.id.message);
        assertTrue(message.getText().toString(), message.getText().toString().contains("thuê bao"));
    }

    @Test
    public void qualityButtonsSelectTheirVariant() throws Exception {
        PlayerDetailActivity player = player(101);
        Stage.idleUntil("quality buttons", () -> player.fabQuality720.getVisibility() == View.VISIBLE
                && player.fabQuality144.getVisibility() == View.VISIBLE);
        HlsQualityClickListener2 choice = (HlsQualityClickListener2) shadowOf(player.fabQuality720).getOnClickListener();
        player.fabQuality720.performClick();
        assertEquals(3, choice.source.getSelectedVariantIndex());
        assertEquals(View.GONE, player.fabQuality720.getVisibility());
    }

    @Test
    public void endedVideoPlaysTheNextInThePlaylist() throws Exception {
        PlayerDetailActivity player = player(101);
        Stage.rows(player, R.id.player_detail_screen_recycler, 2);
        App app = (App) player.getApplication();
        Stage.idleUntil("playing", () -> app.relatedAdapter != null && unnamed.PlaybackManager.getInstance().getPlayer() != null
                && unnamed.PlaybackManager.getInstance().getPlayer().getPlaybackState() == com.google.android.exoplayer.ExoPlayer.STATE_READY);
        String next = app.relatedAdapter.getResultAt(app.playlistIndex).getVodTitle();
        unnamed.PlaybackManager.getInstance().getPlayer().seekTo(30000);
        Stage.idleUntil("next video", () -> player.titleView.getText().toString().equals(next));
        assertEquals(1, app.playlistIndex);
    }
}
