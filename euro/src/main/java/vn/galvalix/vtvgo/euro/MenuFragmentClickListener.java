package vn.galvalix.vtvgo.euro;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import unnamed.LoginFragment;

/**
 * Replaces the content container with a new login fragment.
 */
class MenuFragmentClickListener implements View.OnClickListener {
    final MainActivity activity;

    MenuFragmentClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();

        final Fragment transFragment;

        transFragment = new LoginFragment();

        final int fragmentId = 2131558774;
        ft.replace(fragmentId, transFragment);
        // commit throws if called after the activity saved its state.
        ft.commit();
    }
}
