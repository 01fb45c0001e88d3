/*
 * Facebook sign-in screen. onCreate starts the SDK, a callback manager and the access-token and
 * profile trackers. onCreateView fills the name and login texts from AppPreferences and loads the
 * avatar when "a" reads "true". onViewCreated wires the LoginButton to LoginSuccessCallback, which
 * requests the profile, and onActivityResult must forward to callbackManager for login results to
 * reach that callback. AccessTokenChangeTracker resets texts and preferences on sign-out.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.AccessTokenTracker;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookSdk;
import com.facebook.ProfileTracker;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import vn.galvalix.vtvgo.euro.R;
import vn.galvalix.vtvgo.euro.custommenu.CircleImageView;
import vn.galvalix.vtvgo.euro.utils.AnalyticsTracker;
import vn.galvalix.vtvgo.euro.utils.ImageLoader;

public class LoginFragment extends Fragment {

    /**
     * Set in onAttach only when the context is an Activity.
     */
    Activity activity;
    /**
     * Started by LoginSuccessCallback after a login and stopped in onStop.
     */
    AccessTokenTracker accessTokenTracker;
    ProfileTracker profileTracker;
    /**
     * Written by ProfileRequestCallback; loadAvatar reads the "picture" preference instead of this
     * field.
     */
    String avatarUrl;
    /**
     * onCreateView finds avatarView, and onViewCreated finds it again together with nameText and
     * loginText, which the callbacks update later.
     */
    CircleImageView avatarView;
    TextView loginText;
    TextView nameText;
    /**
     * Static, so its value is shared by every instance; when it is true and the screen is
     * portrait, onViewCreated starts the login itself.
     */
    public static boolean drawerOpen = false;
    private CallbackManager callbackManager;
    private LoginButton loginButton;
    private AnalyticsTracker tracker;
    /**
     * Built with this fragment when the instance is created, so it is ready before onViewCreated
     * registers it.
     */
    private FacebookCallback<LoginResult> loginCallback = new LoginSuccessCallback(this);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater,
                             ViewGroup viewGroup, Bundle bundle) {
        tracker = new AnalyticsTracker(activity, getString(R.string.login_page));

        View inflate = layoutInflater.inflate(R.layout.login_fragment, viewGroup, false);
        TextView loginTxt = (TextView) inflate.findViewById(R.id.login);
        TextView nameTxt = (TextView) inflate.findViewById(R.id.name);
        avatarView = (CircleImageView) inflate.findViewById(R.id.logo);

        AppPreferences AppPrefs = AppPreferences.getInstance(activity);
        // Stored values take precedence over these defaults; AccessTokenChangeTracker and
        // ProfileRequestCallback write the same keys.
        String name = AppPrefs.getPreference("user", "Khán giả");
        String login = AppPrefs.getPreference("login", "Đăng nhập");
        // "a" holds "true" after a successful profile fetch and "false" after sign-out; when never
        // set, the default "null" keeps the avatar from loading.
        String isLogged = AppPrefs.getPreference("a", "null");

        loginTxt.setText(login);
        nameTxt.setText(name);

        if (isLogged.equals("true")) {
            loadAvatar();
        }

        // Tapping the login text replaces the content container with a new LoginFragment.
        loginTxt.setOnClickListener(new LoginClickListener(this));
        return inflate;
    }

    @Override
    public void onResume() {
        super.onResume();
        tracker.reportActivityStart();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The SDK is initialized before the callback manager and trackers are created.
        FacebookSdk.sdkInitialize(getActivity().getApplicationContext());
        callbackManager = CallbackManager.Factory.create();

        accessTokenTracker = new AccessTokenChangeTracker(this);
        profileTracker = new ProfileChangeTracker(this);
        // The returned hash is not used here; the call only logs it.
        getKeyHash(activity);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.loginButton = (LoginButton) view.findViewById(R.id.login_button);

        nameText = (TextView) view.findViewById(R.id.name);
        loginText = (TextView) view.findViewById(R.id.login);
        avatarView = (CircleImageView) view.findViewById(R.id.logo);

        // Ties the button to this fragment, so the login result comes back through this fragment's
        // onActivityResult.
        loginButton.setFragment(this);

        loginButton.registerCallback(callbackManager, loginCallback);

        loginButton.setReadPermissions(Arrays.asList(
                "public_profile", "email", "user_birthday"));

        // Login starts automatically only in portrait and only when drawerOpen is set.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT && drawerOpen) {
            loginButton.performClick();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forwarding, LoginSuccessCallback would never see the login result.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onStop() {
        super.onStop();

        // After this, a sign-out goes unseen until a later login starts both trackers again.
        accessTokenTracker.stopTracking();
        profileTracker.stopTracking();
        tracker.reportActivityStop();
    }

    // Logs the Base64 SHA hash of the first signing certificate
    private String getKeyHash(Activity activity) {
        try {
            Signature[] signatures = activity.getPackageManager().getPackageInfo(
                    activity.getPackageName(), PackageManager.GET_SIGNATURES).signatures;

            if (0 < signatures.length) {
                Signature signature = signatures[0];
                MessageDigest messageDigest = MessageDigest.getInstance("SHA");
                messageDigest.update(signature.toByteArray());
                // Base64.DEFAULT adds line breaks to the output.
                String hash = Base64.encodeToString(messageDigest.digest(), Base64.DEFAULT);
                Log.e("YourKeyHashFB: ", hash);
                return hash;
            }
        } catch (PackageManager.NameNotFoundException e1) {
        } catch (NoSuchAlgorithmException e) {
        }
        return "";
    }

    /**
     * The URL comes from the "picture" preference, not avatarUrl; when none is stored, the string
     * "null" is passed to ImageLoader.
     */
    final void loadAvatar() {
        AppPreferences AppPrefs = AppPreferences.getInstance(this.activity);
        String avatarUrl = AppPrefs.getPreference("picture", "null");
        ImageLoader.load(avatarUrl, this.avatarView);
    }
}
