/*
 * Binds the view with id container from the source to RootActivity's pathContainerView field, and
 * reset clears that field again.
 */
package com.lannomex.vtvgo.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lannomex.vtvgo.R;

import flow.path.PathContainerView;

public class RootActivity$$ViewInjector<T extends RootActivity> implements ButterKnife.Injector<T>{
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the view is missing, and the description string names the field
    // in that error.
    view = finder.findRequiredView(source, R.id.container, "field 'pathContainerView'");
    target.pathContainerView = (PathContainerView) finder.castView(view, R.id.container, "field 'pathContainerView'");
  }

  @Override public void reset(T target) {
    target.pathContainerView = null;
  }
}
