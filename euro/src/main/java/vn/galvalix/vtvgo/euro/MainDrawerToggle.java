/*
 * Drawer toggle for MainActivity that slides the main content along with the drawer and records,
 * in LoginFragment's static drawerOpen flag, whether the drawer is currently open.
 */
package vn.galvalix.vtvgo.euro;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import unnamed.LoginFragment;

class MainDrawerToggle extends ActionBarDrawerToggle {
    final MainActivity activity;

    MainDrawerToggle(MainActivity activity, Activity hostActivity, DrawerLayout drawerLayout, Toolbar toolbar, int openDrawerContentDescRes, int closeDrawerContentDescRes) {

        super(hostActivity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
        this.activity = activity;
    }

    @Override
    public void onDrawerSlide(View view, float slideOffset) {
        super.onDrawerSlide(view, slideOffset);
        // The content moves by the drawer's width times the slide fraction; e.g. a 300 px drawer
        // half open (0.5) shifts mainContent 150 px to the right.
        float moveFactor = (view.getWidth() * slideOffset);
        activity.findViewById(R.id.mainContent).setTranslationX(moveFactor);
    }

    @Override
    public void onDrawerOpened(View view) {
        super.onDrawerOpened(view);
        LoginFragment.drawerOpen = true;
    }

    @Override
    public void onDrawerClosed(View view) {
        super.onDrawerClosed(view);
        LoginFragment.drawerOpen = false;
    }
}
