/*
 * Profile tracker for LoginFragment whose change callback does nothing; LoginFragment only stops
 * it, and LoginSuccessCallback starts it.
 */
package unnamed;

import com.facebook.Profile;
import com.facebook.ProfileTracker;

class ProfileChangeTracker extends ProfileTracker {
    final LoginFragment fragment;

    ProfileChangeTracker(LoginFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    protected void onCurrentProfileChanged(Profile previewProfile,
                                           Profile newProfile) {
    }
}
