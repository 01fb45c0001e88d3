package vn.galvalix.vtvgo.euro;

import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.AppPreferences;
import unnamed.PlayerFragment;

/** Job 10: in landscape the main screen is the full-screen player. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class LandscapeTest {

    @After
    public void close() {
        Stage.close();
    }

    @Test
    public void mainScreenShowsThePlayer() throws Exception {
        Stage.server();
        Stage.device();
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).putPreference("true", "PASSED_INTRO");
        MainActivity main = Stage.start(MainActivity.class);
        Stage.idleUntil("player shown", () -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof PlayerFragment);
        assertTrue(main.findViewById(R.id.touch_area).isShown());
    }
}
