/*
 * After a successful Facebook login, asks the Graph API for the user's id, name, email, gender,
 * birthday and large picture and gives the reply to ProfileRequestCallback. It also starts the
 * fragment's access-token and profile trackers. Cancel and error leave everything unchanged.
 */
package unnamed;

import android.os.Bundle;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginResult;

class LoginSuccessCallback implements FacebookCallback<LoginResult> {
    final LoginFragment fragment;

    LoginSuccessCallback(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(LoginResult result) {
        handleLogin(result);
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onError(FacebookException e) {
    }

    public void handleLogin(LoginResult result) {
        result.getAccessToken();
        GraphRequest graphRequest = GraphRequest.newMeRequest(result.getAccessToken(), new ProfileRequestCallback(this));
        Bundle parameters = new Bundle();
        parameters.putString("fields", "id,name,email,gender,birthday,picture.type(large)");
        graphRequest.setParameters(parameters);
        // executeAsync returns at once, so the trackers start before the profile reply arrives.
        graphRequest.executeAsync();

        fragment.accessTokenTracker.startTracking();
        fragment.profileTracker.startTracking();
    }
}
