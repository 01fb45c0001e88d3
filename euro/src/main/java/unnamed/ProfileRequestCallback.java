/*
 * Saves the signed-in user's Facebook profile and updates LoginFragment. Name, picture URL and id
 * are read from the Graph reply and stored in AppPreferences, the login label is switched and "a"
 * is set to "true"; then the avatar and texts are refreshed.
 */
package unnamed;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import org.json.JSONObject;

import vn.galvalix.vtvgo.euro.http.UrlStreamService;

class ProfileRequestCallback implements GraphRequest.GraphJSONObjectCallback {
    final LoginSuccessCallback loginCallback;

    ProfileRequestCallback(LoginSuccessCallback loginCallback) {
        this.loginCallback = loginCallback;
    }

    @Override
    public void onCompleted(JSONObject jsonObject, GraphResponse response) {

        try {
            // A missing field, or a null jsonObject, throws into the catch below, so nothing after
            // the failing read is stored or shown.
            String userName = jsonObject.getString("name");
            AppPreferences AppPrefs = AppPreferences.getInstance(loginCallback.fragment.activity);
            loginCallback.fragment.avatarUrl =
                    jsonObject.getJSONObject("picture").getJSONObject("data").getString("url");
            String uid = jsonObject.getString("id");

            AppPrefs.setFacebookId(uid);
            AppPrefs.resolveFacebookId(uid);
            // putPreference takes the value first and the key second.
            AppPrefs.putPreference(userName, "user");
            AppPrefs.putPreference(loginCallback.fragment.avatarUrl, "picture");
            AppPrefs.putPreference("Đăng xuất", "login");
            AppPrefs.putPreference("true", "a");

            // Runs after the "picture" preference is written, because loadAvatar reads the URL
            // from there.
            loginCallback.fragment.loadAvatar();

            UrlStreamService.clearInstance();
            loginCallback.fragment.nameText.setText(jsonObject.getString("name"));
            loginCallback.fragment.loginText.setText("Đăng xuất");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
