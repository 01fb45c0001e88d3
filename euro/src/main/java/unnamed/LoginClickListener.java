package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import vn.galvalix.vtvgo.euro.R;

/**
 * Reopens the login screen by putting a new LoginFragment into the content container.
 */
class LoginClickListener implements View.OnClickListener {
    final LoginFragment fragment;

    LoginClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        FragmentTransaction transaction = fragment.getFragmentManager().beginTransaction();
        Fragment loginFragment = new LoginFragment();
        // The replacement fragment has no arguments, so drawerOpen stays as already set.
        transaction.replace(R.id.container, loginFragment);
        transaction.commit();
    }
}
