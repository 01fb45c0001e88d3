/*
 * Declares the two objects, the RootActivity and its NavigationPresenter, that dependents obtain.
 */
package com.lannomex.vtvgo.ui.activity;

import com.lannomex.vtvgo.presenter.NavigationPresenter;

public interface ActivityDependencies {
    RootActivity activity();

    NavigationPresenter navigationPresenter();
}
