/*
 * On click, replaces the fragment in MainActivity's container with a new LoginFragment; no
 * back-stack entry is added, so Back won't restore the previous one.
 */
package vn.galvalix.vtvgo.euro;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import unnamed.LoginFragment;

class MenuFragmentClickListener implements View.OnClickListener {
    final MainActivity activity;

    MenuFragmentClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.container, new LoginFragment());
        ft.commit();
    }
}
