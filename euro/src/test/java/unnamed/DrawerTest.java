/*
 * Robolectric tests that drive the main screen through its drawer menu, the terms and stations
 * screens, and the login tab. Each test prepares the stage (server, then device) before starting
 * an activity, and the After method closes it even when a test fails. The login test runs the
 * sign-in SDK's callbacks by hand and then checks the stored preferences and the views of the
 * login fragment.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContextWrapper;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowView;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;

import vn.galvalix.vtvgo.euro.ChannelActivity;
import vn.galvalix.vtvgo.euro.IntroActivity;
import vn.galvalix.vtvgo.euro.LawActivity;
import vn.galvalix.vtvgo.euro.MainActivity;
import vn.galvalix.vtvgo.euro.R;
import vn.galvalix.vtvgo.euro.Stage;
import vn.galvalix.vtvgo.euro.view.VideoLibraryFragment;

/**
 * The drawer's entries and the exit confirmation. Facebook's login and profile request
 * are a sign-in service: their results are handed to the app's callbacks, which store the
 * profile and, on logout, clear it.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    /**
     * Runs after every test, so a test that fails part-way still leaves the next one a closed
     * stage.
     */
    @After
    public void close() {
        Stage.close();
    }

    /**
     * The PASSED_INTRO preference is written after the stage is set up and before the activity
     * starts, so it is already stored when the main screen is created.
     */
    private static MainActivity main() throws Exception {
        Stage.server();
        Stage.device();
        AppPreferences.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).putPreference("true", "PASSED_INTRO");
        return Stage.start(MainActivity.class);
    }

    @Test
    public void entriesOpenTheirScreensAndBackAsksBeforeExit() throws Exception {
        MainActivity main = main();
        NavigationView drawer = (NavigationView) main.findViewById(R.id.navigation_view);
        // items and screens are parallel arrays: entry i must start screens[i].
        // getNextStartedActivity takes each recorded start off the queue, so each check sees only
        // the start made by the click just before it.
        int[] items = {R.id.item_introduction, R.id.item_law, R.id.item_station};
        Class<?>[] screens = {IntroActivity.class, LawActivity.class, ChannelActivity.class};
        for (int i = 0; i < items.length; i++) {
            drawer.getMenu().performIdentifierAction(items[i], 0);
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        // The guide entry opens a dialog on the main screen instead of starting an activity.
        drawer.getMenu().performIdentifierAction(R.id.item_guide, 0);
        Dialog guide = ShadowDialog.getLatestDialog();
        assertTrue(guide.isShowing());

        // Back shows the exit dialog; only pressing its accept button finishes the main screen.
        main.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        exit.findViewById(R.id.button_accept).performClick();
        assertTrue(main.isFinishing());

        // the app opened again: the guide shows on the new main screen, not on the one left
        Stage.close();
        MainActivity again = main();
        ((NavigationView) again.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(R.id.item_guide, 0);
        Dialog reopened = ShadowDialog.getLatestDialog();
        assertTrue(reopened.isShowing());
        // The dialog's context wraps an activity, so its base context is compared with the new
        // main screen to show that the dialog is not attached to the finished one.
        assertSame(again, ((ContextWrapper) reopened.getContext()).getBaseContext());
    }

    /** The terms show their text under the title; the stations list the channels. */
    @Test
    public void termsAndStationsShowTheirContent() throws Exception {
        // No intro flag is stored here: the terms and stations screens are started directly,
        // without passing through the main screen.
        Stage.server();
        Stage.device();
        LawActivity law = Stage.start(LawActivity.class);
        // innerText gathers the text of every view under the decor view, so the check passes
        // wherever the terms text sits in the tree.
        assertTrue(ShadowView.innerText(law.getWindow().getDecorView()).contains(law.getString(R.string.law_content)));
        law.finish();
        // the stations' list, made in code, has no id
        Stage.rows(Stage.start(ChannelActivity.class), View.NO_ID, 1);
    }

    /** The login screen in the content, as tabs are; logged in and out, it gives way to the tab tapped. */
    @Test
    public void loginStoresTheProfileAndLogoutClearsIt() throws Exception {
        MainActivity main = main();
        main.findViewById(R.id.tv_login).performClick();
        // Idling runs the pending fragment transaction, so the login fragment is attached before
        // it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // The fragment is found by a fixed numeric id, not a named resource.
        LoginFragment fragment = (LoginFragment) main.getSupportFragmentManager().findFragmentById(2131558774);
        TextView name = (TextView) fragment.getView().findViewById(R.id.name);
        assertEquals("Khán giả", name.getText().toString());
        // the login button asks the service for each permission
        fragment.getView().findViewById(R.id.login_button).performClick();
        // The click starts the sign-in activity for a result; the request extra is read through
        // reflection to get the permissions it asks for.
        Object request = shadowOf(main).getNextStartedActivityForResult().intent.getParcelableExtra("request");
        assertEquals(new HashSet<>(Arrays.asList("public_profile", "email", "user_birthday")),
                ReflectionHelpers.callInstanceMethod(request, "getPermissions"));

        // the service's requests are not sent: their results are handed to the callbacks
        FacebookSdk.setExecutor(command -> { });
        // The token uses the SDK's own application id and is made current before the callbacks
        // run.
        AccessToken token = new AccessToken("token", FacebookSdk.getApplicationId(), "10001",
                Arrays.asList("public_profile"), null, AccessTokenSource.WEB_VIEW, null, new Date());
        AccessToken.setCurrentAccessToken(token);
        // The callbacks are run in sequence by hand: login success first, then the reply to the
        // profile request that the login callback is handed to.
        LoginSuccessCallback login = new LoginSuccessCallback(fragment);
        login.onSuccess(new LoginResult(token, Collections.singleton("public_profile"), Collections.<String>emptySet()));
        // The picture URL points at the stage server, so the avatar is fetched from it.
        new ProfileRequestCallback(login).onCompleted(new JSONObject("{\"id\": \"10001\", \"name\": \"Nguyễn Văn A\","
                + " \"picture\": {\"data\": {\"url\": \"" + Stage.server() + "/img/a.png\"}}}"), null);
        // After the profile reply, user holds the name and "a" holds true, and the fragment's name
        // view and button label change in place.
        AppPreferences prefs = AppPreferences.getInstance(main);
        assertEquals("Nguyễn Văn A", prefs.getPreference("user"));
        assertEquals("true", prefs.getPreference("a"));
        assertEquals("Nguyễn Văn A", name.getText().toString());
        assertEquals("Đăng xuất", ((TextView) fragment.getView().findViewById(R.id.login)).getText().toString());

        // signed in, the login screen opens again from another tab, with the stored name and picture
        main.findViewById(R.id.radio_tab2).performClick();
        // The fragment is looked up again after reopening, since the old name view is no longer
        // the one shown.
        main.findViewById(R.id.tv_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        fragment = (LoginFragment) main.getSupportFragmentManager().findFragmentById(2131558774);
        name = (TextView) fragment.getView().findViewById(R.id.name);
        assertEquals("Nguyễn Văn A", name.getText().toString());
        ImageView avatar = (ImageView) fragment.getView().findViewById(R.id.logo);
        // The picture loads asynchronously, so idleUntil keeps checking until the view shows a
        // bitmap 160 pixels wide.
        Stage.idleUntil("picture shown", () -> avatar.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) avatar.getDrawable()).getBitmap().getWidth() == 160);

        // Logging out through the SDK's manager must reset the stored name and flag; idling first
        // delivers the pending logout handling.
        LoginManager.getInstance().logOut();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Khán giả", prefs.getPreference("user"));
        assertEquals("false", prefs.getPreference("a"));
        assertEquals("Khán giả", name.getText().toString());

        // Pressing the button, now a logout button, and then a tab must leave no LoginFragment
        // among the fragments.
        fragment.getView().findViewById(R.id.login).performClick();
        main.findViewById(R.id.radio_tab2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment shown : main.getSupportFragmentManager().getFragments()) {
            assertFalse(shown instanceof LoginFragment);
        }

        // a tab tapped as the intro covers the main screen, its state saved, switches all the same
        ((NavigationView) main.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(R.id.item_introduction, 0);
        // The start recorded by the drawer click is handed to Stage.over, which brings the intro
        // over the main screen before the tab is pressed.
        Stage.over(main, IntroActivity.class, shadowOf(main).getNextStartedActivity());
        main.findViewById(R.id.radio_tab3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After idling, the container must hold the video library even though the main screen's
        // state was saved.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof VideoLibraryFragment);
    }
}
