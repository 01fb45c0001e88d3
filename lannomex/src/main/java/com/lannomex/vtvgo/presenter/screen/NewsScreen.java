/*
 * Stateless navigation screen for the news list. createComponent builds a Dagger component over
 * the activity's component with a fresh Module, and getComponent lets the view find that component
 * through its context.
 */
package com.lannomex.vtvgo.presenter.screen;

import android.content.Context;

import automortar.ScreenComponentFactory;

import com.lannomex.vtvgo.R;
import com.lannomex.vtvgo.analytics.Track;
import com.lannomex.vtvgo.app.DaggerService;
import com.lannomex.vtvgo.flow.Layout;
import com.lannomex.vtvgo.presenter.NavigationPresenter;
import com.lannomex.vtvgo.presenter.NewsPresenter;
import com.lannomex.vtvgo.rest.NewsClient;
import com.lannomex.vtvgo.ui.activity.RootActivity;
import com.lannomex.vtvgo.ui.activity.RootActivityComponent;

import dagger.Provides;

import flow.path.Path;

@Layout(R.layout.screen_news)
public class NewsScreen extends Path implements ScreenComponentFactory<RootActivityComponent> {
    @Override
    public Object createComponent(RootActivityComponent dependency) {
        return DaggerNewsScreenComponent.builder()
                .rootActivityComponent(dependency)
                .module(new Module())
                .build();
    }

    /**
     * A ClassCastException results if the context's DaggerService entry is not a
     * NewsScreenComponent.
     */
    public static NewsScreenComponent getComponent(Context context) {
        return (NewsScreenComponent)
                context.getSystemService(DaggerService.SERVICE_NAME);
    }

    @dagger.Module
    public class Module {
        /**
         * Nothing is scoped here, so each call returns a new NewsPresenter built from the four
         * injected arguments.
         */
        @Provides public NewsPresenter providesPresenter(RootActivity activity, NewsClient restClient, NavigationPresenter footerPresenter, Track track) {
            return new NewsPresenter(activity, restClient, footerPresenter, track);
        }
    }
}
