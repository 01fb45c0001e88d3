/*
 * Navigation screen that holds a single url string. createComponent layers a Dagger component over
 * the activity's component with a new inner Module. That Module passes the url into each
 * NewsSubPresenter, and getComponent returns the component to the view through a context.
 */
package com.lannomex.vtvgo.presenter.screen;

import android.content.Context;

import automortar.ScreenComponentFactory;

import com.lannomex.vtvgo.R;
import com.lannomex.vtvgo.analytics.Track;
import com.lannomex.vtvgo.app.DaggerService;
import com.lannomex.vtvgo.flow.Layout;
import com.lannomex.vtvgo.presenter.NewsSubPresenter;
import com.lannomex.vtvgo.ui.activity.RootActivity;
import com.lannomex.vtvgo.ui.activity.RootActivityComponent;

import dagger.Provides;

import flow.path.Path;

@Layout(R.layout.screen_news_sub)
public class NewsSubScreen extends Path implements ScreenComponentFactory<RootActivityComponent> {
    private String url;

    public NewsSubScreen(String url) {
        this.url = url;
    }

    @Override
    public Object createComponent(RootActivityComponent dependency) {
        return DaggerNewsSubScreenComponent.builder()
                .rootActivityComponent(dependency)
                .module(new Module())
                .build();
    }

    public static NewsSubScreenComponent getComponent(Context context) {
        // Casts the context's DaggerService entry and throws ClassCastException if it is not a
        // NewsSubScreenComponent.
        return (NewsSubScreenComponent)
                context.getSystemService(DaggerService.SERVICE_NAME);
    }

    @dagger.Module
    public class Module {
        @Provides public NewsSubPresenter providesPresenter(RootActivity activity, Track track) {
            return new NewsSubPresenter(activity, url, track);
        }
    }
}
