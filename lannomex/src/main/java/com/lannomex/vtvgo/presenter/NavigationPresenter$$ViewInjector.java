/*
 * Binds NavigationPresenter's two view fields by id. inject finds the navigation view and the
 * hamburger drawer in the source and casts them to their types. reset sets both fields back to
 * null.
 */
package com.lannomex.vtvgo.presenter;

import android.support.v4.widget.DrawerLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.lannomex.vtvgo.R;
import com.lannomex.vtvgo.ui.view.NavigationView;

public class NavigationPresenter$$ViewInjector<T extends NavigationPresenter>
  implements ButterKnife.Injector<T>
{
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source)
  {
    // findRequiredView throws when the id is missing, naming the field in its message, so a layout
    // without either view fails at inject time.
    View view = (View)finder.findRequiredView(source, R.id.navigation, "field 'navigationView'");
    target.navigationView = ((NavigationView)finder.castView(view, R.id.navigation, "field 'navigationView'"));
    view = (View)finder.findRequiredView(source, R.id.hamburger_drawer, "field 'hamburgerDrawer'");
    target.hamburgerDrawer = ((DrawerLayout)finder.castView(view, R.id.hamburger_drawer, "field 'hamburgerDrawer'"));
  }

  @Override
  public void reset(T target)
  {
    target.navigationView = null;
    target.hamburgerDrawer = null;
  }
}
