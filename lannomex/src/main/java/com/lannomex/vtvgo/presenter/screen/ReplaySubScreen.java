/*
 * Defines a replay sub-screen as a flow Path with the screen_replay_sub layout, holding a position
 * and a list of feed items. createComponent builds a DaggerReplaySubScreenComponent from the
 * RootActivityComponent and an inner Module, and that module reads the screen's fields when it
 * makes the ReplaySubPresenter. Views get the component back through getComponent on their
 * Context.
 */
package com.lannomex.vtvgo.presenter.screen;

import android.content.Context;

import automortar.ScreenComponentFactory;

import com.lannomex.vtvgo.R;
import com.lannomex.vtvgo.analytics.Track;
import com.lannomex.vtvgo.app.DaggerService;
import com.lannomex.vtvgo.flow.Layout;
import com.lannomex.vtvgo.model.Feed;
import com.lannomex.vtvgo.presenter.NavigationPresenter;
import com.lannomex.vtvgo.presenter.ReplaySubPresenter;
import com.lannomex.vtvgo.ui.activity.RootActivity;
import com.lannomex.vtvgo.ui.activity.RootActivityComponent;

import dagger.Provides;

import flow.path.Path;

import java.util.List;

@Layout(R.layout.screen_replay_sub)
public class ReplaySubScreen extends Path implements
        ScreenComponentFactory<RootActivityComponent> {

    /**
     * Passed to the presenter unchanged. Nothing here checks it against the size of feedItems.
     */
    private int position;
    /**
     * Only the reference is stored, so later changes to the caller's list are visible to
     * presenters made afterwards.
     */
    private List<Feed.FeedItem> feedItems;

    public ReplaySubScreen(int position, List<Feed.FeedItem> feedItems) {
        this.position = position;
        this.feedItems = feedItems;
    }

    @Override
    public Object createComponent(RootActivityComponent parentComponent) {
        // new Module() is bound to this screen instance, so the component's presenter gets this
        // screen's position and feedItems.
        return DaggerReplaySubScreenComponent.builder()
                .rootActivityComponent(parentComponent)
                .module(new Module())
                .build();
    }

    public static ReplaySubScreenComponent getComponent(Context context) {
        // Throws ClassCastException if the context's component is not a ReplaySubScreenComponent.
        return (ReplaySubScreenComponent) context.getSystemService(DaggerService.SERVICE_NAME);
    }

    @dagger.Module
    public class Module {
        @Provides
        public ReplaySubPresenter providesPresenter(RootActivity activity, NavigationPresenter
                footerPresenter, Track track) {
            // position and feedItems come from the enclosing screen, not from the graph; the other
            // three arguments come from the parent component.
            return new ReplaySubPresenter(activity, position, feedItems, footerPresenter, track);
        }
    }

}
