package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

import vn.galvalix.vtvgo.euro.R;
import vn.galvalix.vtvgo.euro.Stage;

/**
 * Job 11: the drawer. Facebook's login and profile request are a sign-in service: their results
 * are handed to the app's callbacks, which store the profile and, on logout, clear it.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    @Test
    public void loginStoresTheProfileAndLogoutClearsIt() throws Exception {
        Stage.device();
        LoginFragment fragment = new LoginFragment();
        FragmentActivity activity = Stage.host(fragment);
        TextView name = (TextView) activity.findViewById(R.id.name);
        assertEquals("Khán giả", name.getText().toString());

        // the service's requests are not sent: their results are handed to the callbacks
        FacebookSdk.setExecutor(command -> { });
        AccessToken token = new AccessToken("token", FacebookSdk.getApplicationId(), "10001",
                Arrays.asList("public_profile"), null, AccessTokenSource.WEB_VIEW, null, new Date());
        AccessToken.setCurrentAccessToken(token);
        LoginSuccessCallback login = new LoginSuccessCallback(fragment);
        login.onSuccess(new LoginResult(token, Collections.singleton("public_profile"), Collections.<String>emptySet()));
        new ProfileRequestCallback(login).onCompleted(new JSONObject("{\"id\": \"10001\", \"name\": \"Nguyễn Văn A\","
                + " \"picture\": {\"data\": {\"url\": \"" + Stage.server() + "/img/a.png\"}}}"), null);
        AppPreferences prefs = AppPreferences.getInstance(activity);
        assertEquals("Nguyễn Văn A", prefs.getPreference("user"));
        assertEquals("true", prefs.getPreference("a"));
        assertEquals("Nguyễn Văn A", name.getText().toString());
        assertEquals("Đăng xuất", ((TextView) activity.findViewById(R.id.login)).getText().toString());

        LoginManager.getInstance().logOut();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Khán giả", prefs.getPreference("user"));
        assertEquals("false", prefs.getPreference("a"));
        assertEquals("Khán giả", name.getText().toString());
    }
}
