package vn.galvalix.vtvgo.euro;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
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
}
