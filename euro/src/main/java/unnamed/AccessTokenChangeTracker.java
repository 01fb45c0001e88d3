/*
 * Resets the stored sign-in when the Facebook access token becomes null. The saved Facebook id,
 * user name, login label and picture go back to their defaults in AppPreferences, the
 * LoginFragment views are reset to match, and "a" is set to "false". A non-null new token changes
 * nothing.
 */
package unnamed;

import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;

import vn.galvalix.vtvgo.euro.R;
import vn.galvalix.vtvgo.euro.http.UrlStreamService;

class AccessTokenChangeTracker extends AccessTokenTracker {
    final LoginFragment fragment;

    AccessTokenChangeTracker(LoginFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    protected void onCurrentAccessTokenChanged(AccessToken previousToken,
                                               AccessToken currentToken) {
        if (currentToken == null) {
            AppPreferences AppPrefs = AppPreferences.getInstance(fragment.activity);
            AppPrefs.resolveFacebookId(null);
            AppPrefs.setFacebookId(null);

            AppPrefs.putPreference("Khán giả", "user");
            AppPrefs.putPreference("Đăng nhập", "login");
            AppPrefs.putPreference(null, "picture");

            fragment.nameText.setText("Khán giả");
            fragment.loginText.setText("Đăng nhập");
            fragment.avatarView.setImageResource(R.drawable.ic_default_avatar);
            // LoginFragment loads the avatar only when "a" reads "true", so "false" keeps it from
            // loading on the next view.
            AppPrefs.putPreference("false", "a");

            // Drops the shared UrlStreamService instance, as ProfileRequestCallback also does
            // after sign-in.
            UrlStreamService.clearInstance();
        }
    }
}
