/*
 * Checks the splash screen's two exits against a local server. Normally the splash starts
 * MainActivity and finishes, and MainActivity opens the intro only until PASSED_INTRO is set. When
 * the server reports a newer version, the splash instead shows a dialog whose continue button
 * starts a VIEW intent naming this package. next() is shared with PlayerTest to wait for whatever
 * screen an activity starts.
 */
package vn.galvalix.vtvgo.euro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.EuroApiServer;
import vn.galvalix.vtvgo.euro.http.BaseRetrofit;

/** The splash checks the version, then opens the main screen, the intro first on a first run. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @After
    public void close() {
        Stage.close();
    }

    /** The screen the activity opens next, waited for. */
    static Intent next(Activity activity) throws InterruptedException {
        // getNextStartedActivity removes the intent it returns, so a one-element array keeps it
        // for the caller.
        Intent[] next = new Intent[1];
        Stage.idleUntil("a screen opened", () -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void splashOpensTheMainScreenAndTheIntroOnce() throws Exception {
        Stage.server();
        Stage.device();
        // a first run: the intro not passed yet
        unnamed.AppPreferences.getInstance(RuntimeEnvironment.getApplication()).putPreference("", "PASSED_INTRO");
        SplashScreenActivity splash = Stage.start(SplashScreenActivity.class);
        Intent main = next(splash);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity first = Stage.start(MainActivity.class, main);
        Intent intro = shadowOf(first).getNextStartedActivity();
        assertEquals(IntroActivity.class.getName(), intro.getComponent().getClassName());
        // Backing out of the intro is expected to mark it passed, so the second MainActivity must
        // start nothing.
        Stage.start(IntroActivity.class, intro).onBackPressed();

        MainActivity again = Stage.start(MainActivity.class, main);
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void newerVersionOnTheServerAsksForTheUpdate() throws Exception {
        // A separate server whose version reply is newer than the app's, started on a free port
        // for this test only.
        EuroApiServer newer = new EuroApiServer(4);
        newer.start(0);
        System.setProperty(BaseRetrofit.API_BASE_PROPERTY, newer.getBaseUrl());
        try {
            Stage.device();
            SplashScreenActivity splash = Stage.start(SplashScreenActivity.class);
            Stage.idleUntil("update dialog", () -> ShadowDialog.getLatestDialog() != null);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals(splash.getString(2131230851),
                    ((TextView) dialog.findViewById(R.id.message)).getText().toString());
            dialog.findViewById(R.id.continue_button).performClick();
            Intent store = shadowOf(splash).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertTrue(store.getDataString(), store.getDataString().contains(splash.getPackageName()));
        } finally {
            // Stopping this server and calling Stage.server() points the API property back at the
            // shared server for later tests.
            newer.stop();
            Stage.server();
        }
    }
}
