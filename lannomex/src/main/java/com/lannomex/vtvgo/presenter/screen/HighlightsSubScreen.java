/*
 * Defines a navigation screen that carries a list position and feed items, and builds its Dagger
 * component on top of the activity's component. createComponent wires a fresh inner Module into
 * that component. The Module reads this screen's fields when it builds the presenter, and views
 * fetch the component back through getComponent.
 */
package com.lannomex.vtvgo.presenter.screen;

import android.content.Context;

import automortar.ScreenComponentFactory;

import com.lannomex.vtvgo.R;
import com.lannomex.vtvgo.analytics.Track;
import com.lannomex.vtvgo.app.DaggerService;
import com.lannomex.vtvgo.flow.Layout;
import com.lannomex.vtvgo.model.Feed;
import com.lannomex.vtvgo.presenter.HighlightsSubPresenter;
import com.lannomex.vtvgo.presenter.NavigationPresenter;
import com.lannomex.vtvgo.ui.activity.RootActivity;
import com.lannomex.vtvgo.ui.activity.RootActivityComponent;

import dagger.Provides;

import flow.path.Path;

import java.util.List;

@Layout(R.layout.screen_highlights_sub)
public class HighlightsSubScreen extends Path implements ScreenComponentFactory<RootActivityComponent> {
    private int position;
    private List<Feed.FeedItem> feedItems;

    public HighlightsSubScreen(int position, List<Feed.FeedItem> feedItems) {
        this.position = position;
        this.feedItems = feedItems;
    }

    @Override
    public Object createComponent(RootActivityComponent dependency) {
        return DaggerHighlightsSubScreenComponent.builder()
                .rootActivityComponent(dependency)
                .module(new Module())
                .build();
    }

    public static HighlightsSubScreenComponent getComponent(Context context) {
        // Casts whatever the context returns for DaggerService.SERVICE_NAME; a ClassCastException
        // follows if that object is not a HighlightsSubScreenComponent.
        return (HighlightsSubScreenComponent)
                context.getSystemService(DaggerService.SERVICE_NAME);
    }

    @dagger.Module
    public class Module {
        @Provides public HighlightsSubPresenter providesPresenter(RootActivity activity, NavigationPresenter footerPresenter, Track track) {
            return new HighlightsSubPresenter(activity, position, feedItems, footerPresenter, track);
        }
    }
}
