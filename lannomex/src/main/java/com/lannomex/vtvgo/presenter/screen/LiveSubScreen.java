/*
 * Navigation screen that holds a position and a list of feed items for the live sub view.
 * createComponent layers a Dagger component over the activity's component using a new inner
 * Module. That Module forwards the screen's two fields into each presenter it builds, and
 * getComponent hands the component back to views.
 */
package com.lannomex.vtvgo.presenter.screen;

import android.content.Context;

import automortar.ScreenComponentFactory;

import com.lannomex.vtvgo.R;
import com.lannomex.vtvgo.analytics.Track;
import com.lannomex.vtvgo.app.DaggerService;
import com.lannomex.vtvgo.flow.Layout;
import com.lannomex.vtvgo.model.Feed;
import com.lannomex.vtvgo.presenter.LiveSubPresenter;
import com.lannomex.vtvgo.presenter.NavigationPresenter;
import com.lannomex.vtvgo.ui.activity.RootActivity;
import com.lannomex.vtvgo.ui.activity.RootActivityComponent;

import dagger.Provides;

import flow.path.Path;

import java.util.List;

@Layout(R.layout.screen_live_sub)
public class LiveSubScreen extends Path implements ScreenComponentFactory<RootActivityComponent> {
    private int position;
    private List<Feed.FeedItem> feedItems;

    public LiveSubScreen(int position, List<Feed.FeedItem> feedItems) {
        this.position = position;
        this.feedItems = feedItems;
    }

    @Override
    public Object createComponent(RootActivityComponent dependency) {
        return DaggerLiveSubScreenComponent.builder()
                .rootActivityComponent(dependency)
                .module(new Module())
                .build();
    }

    public static LiveSubScreenComponent getComponent(Context context) {
        // Casts the context's DaggerService entry; if it is not a LiveSubScreenComponent, a
        // ClassCastException is thrown.
        return (LiveSubScreenComponent)
                context.getSystemService(DaggerService.SERVICE_NAME);
    }

    @dagger.Module
    public class Module {
        @Provides public LiveSubPresenter providesPresenter(RootActivity activity, NavigationPresenter footerPresenter, Track track) {
            return new LiveSubPresenter(activity, position, feedItems, footerPresenter, track);
        }
    }
}
