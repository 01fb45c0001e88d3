/*
 * Robolectric test that starts the live channel on the main screen, presses the full-screen button
 * of a floating actions menu, and turns the activity with Stage.turn. The turned activity must
 * host PlayerFragment in its container and keep playing an /hls/live/ source. Its surface and menu
 * must be shown, and after 720 and then auto are picked in the menu, the application's
 * qualityModeEnabled must be set.
 */
package vn.galvalix.vtvgo.euro;

import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.PlayerFragment;
import vn.galvalix.vtvgo.euro.custommenu.FloatingActionsMenu;

/** The live channel's full-screen button turns the phone; the main screen is then the landscape player, playing on, shown, its menus at hand. */
@RunWith(RobolectricTestRunner.class)
public class LandscapeTest {

    /**
     * JUnit runs this after every test, so Stage.close always follows.
     */
    @After
    public void close() {
        Stage.close();
    }

    @Test
    public void fullScreenPlaysTheChannelOn() throws Exception {
        Stage.server();
        Stage.device();
        MainActivity main = Stage.main(R.id.radio_tab1);
        Stage.idleUntil("channel playing", Stage::playing);
        ((FloatingActionsMenu) main.findViewById(R.id.channel_menu4)).getmAddButton().performClick();
        // All later checks read the activity Stage.turn returns rather than main.
        MainActivity turned = Stage.turn(main);
        assertTrue(turned.getSupportFragmentManager().findFragmentById(R.id.container) instanceof PlayerFragment);
        Stage.idleUntil("playing on", Stage::playing);
        assertTrue(Stage.playingSource().contains("/hls/live/"));
        assertTrue(turned.findViewById(R.id.surface_view).isShown());
        assertTrue(turned.findViewById(R.id.menu_fragment).isShown());
        // A fixed quality is picked first, since Auto is offered only once one has been chosen.
        Stage.choose(turned, R.id.menu_fragment, R.id.action_720);
        Stage.choose(turned, R.id.menu_fragment, R.id.action_auto);
        assertTrue("auto quality", ((App) turned.getApplication()).qualityModeEnabled);
    }
}
