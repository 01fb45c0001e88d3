/*
 * Video screen for one live item, using the live player config ids; unlike the highlights screen
 * it passes an extra false flag to BaseVideoPresenter. Moving to another item replaces the screen,
 * and each entry is reported as a live event. After the base load, it wraps the view's footer in a
 * FooterHolder tied to the navigation presenter.
 */
package com.lannomex.vtvgo.presenter;

import android.os.Bundle;

import com.lannomex.vtvgo.R;
import com.lannomex.vtvgo.adapter.BaseAdapter;
import com.lannomex.vtvgo.analytics.Track;
import com.lannomex.vtvgo.flow.FlowUtils;
import com.lannomex.vtvgo.flow.Layout;
import com.lannomex.vtvgo.model.Feed;
import com.lannomex.vtvgo.presenter.screen.LiveSubScreen;
import com.lannomex.vtvgo.ui.activity.RootActivity;
import com.lannomex.vtvgo.ui.screen.LiveSubView;

import java.util.List;

import timber.log.Timber;

@Layout(R.layout.screen_live_sub)
public class LiveSubPresenter extends BaseVideoPresenter<LiveSubView> {

    /**
     * A copy of the navigation presenter is kept here because the footer holder built in onLoad
     * needs it.
     */
    final NavigationPresenter footerPresenter;
    private BaseAdapter.FooterHolder footerHolder;

    public LiveSubPresenter(RootActivity activity, int position, List<Feed.FeedItem> feedItems, NavigationPresenter footerPresenter, Track track) {
        super(activity, position, feedItems, footerPresenter, track, R.string.live_player_config_id, R.string.live_fullscreen_player_config_id, false);
        this.footerPresenter = footerPresenter;
    }

    @Override
    protected void navigateTo(int position, List<Feed.FeedItem> feedItems) {
        FlowUtils.replace(getView(), new LiveSubScreen(position, feedItems));
    }

    @Override
    protected void track(String entryId) {
        track.live(entryId);
    }

    @Override
    protected void onLoad(Bundle savedInstanceState) {
        // The base load runs first; the footer view is then read from the loaded view.
        super.onLoad(savedInstanceState);
        Timber.d("FOOTER: %s", getView().footer);
        this.footerHolder = new BaseAdapter.FooterHolder(getView().footer, footerPresenter);
    }
}
