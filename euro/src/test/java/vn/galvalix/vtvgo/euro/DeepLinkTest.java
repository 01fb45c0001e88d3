/*
 * Robolectric tests that start the splash screen with ACTION_VIEW deep links and check which
 * screen it goes on to. A video link leads to PlayerDetailActivity with type "vod" and the video's
 * title shown, and a live link leads to MainActivity playing that channel. Links with a
 * non-numeric id, a numeric id the player is not given, or no id go on to MainActivity. Each test
 * brings up Stage's server and device before starting any activity.
 */
package vn.galvalix.vtvgo.euro;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A deep link to a video opens the player with its title, a live link plays the
 * channel, a bad id goes on to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    /**
     * JUnit runs this after each test, passed or failed, so every test ends with Stage.close.
     */
    @After
    public void close() {
        Stage.close();
    }

    /**
     * Brings up the server and device, then starts the splash screen with the link as the VIEW
     * intent's data; callers read where the splash goes next from the returned activity.
     */
    private static SplashScreenActivity open(String link) throws Exception {
        Stage.server();
        Stage.device();
        return Stage.start(SplashScreenActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }

    @Test
    public void videoLinkOpensThePlayerWithItsTitle() throws Exception {
        SplashScreenActivity splash = open("vtvgo://euro/vod/101");
        // Robolectric records a started activity rather than launching it, so the player is
        // started by hand from this intent.
        Intent player = SplashTest.next(splash);
        assertEquals(PlayerDetailActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("vod", player.getStringExtra("TYPE_VIDEO"));
        PlayerDetailActivity activity = Stage.start(PlayerDetailActivity.class, player);
        assertEquals("Pháp 2-1 Romania: bàn thắng",
                ((TextView) activity.findViewById(R.id.title_view)).getText().toString());
    }

    /** A live link opened while the app plays another channel: the main screen plays the link's. */
    @Test
    public void liveLinkPlaysTheChannelAndBadIdsGoOnToTheMainScreen() throws Exception {
        Stage.server();
        Stage.device();
        // A main screen already playing a channel on the first tab, so the link's channel has to
        // take its place.
        MainActivity running = Stage.main(R.id.radio_tab1);
        Stage.idleUntil("channel playing", Stage::playing);
        // The splash screen opens over the running main screen, as a link would be opened while
        // the app is in use.
        Intent main = SplashTest.next(Stage.over(running, SplashScreenActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("vtvgo://euro/live/2"))));
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        Stage.start(MainActivity.class, main);
        // Playing is not enough here: the source must carry the link's channel id in its
        // /hls/live/2/ path.
        Stage.idleUntil("the link's channel playing", () -> Stage.playing() && Stage.playingSource().contains("/hls/live/2/"));

        // A non-numeric id, the numeric id 999, and a link with no id at all; each link is passed
        // as the assertion message, so a failure names it.
        for (String bad : new String[]{"vtvgo://euro/vod/abc", "vtvgo://euro/vod/999", "vtvgo://euro/vod"}) {
            SplashScreenActivity splash = open(bad);
            assertEquals(bad, MainActivity.class.getName(), SplashTest.next(splash).getComponent().getClassName());
        }
    }
}
