/*
 * Replay video screen built on BaseVideoPresenter: it supplies the replay player config ids,
 * records replay views through Track, and moves to another item by swapping the current history
 * entry.
 */
package com.lannomex.vtvgo.presenter;

import com.lannomex.vtvgo.R;
import com.lannomex.vtvgo.analytics.Track;
import com.lannomex.vtvgo.flow.FlowUtils;
import com.lannomex.vtvgo.flow.Layout;
import com.lannomex.vtvgo.model.Feed;
import com.lannomex.vtvgo.presenter.screen.ReplaySubScreen;
import com.lannomex.vtvgo.ui.activity.RootActivity;
import com.lannomex.vtvgo.ui.screen.ReplaySubView;

import java.util.List;

/**
 * Video screen for one replay. It is given the full list and a position within it.
 */
@Layout(R.layout.screen_replay_sub)
public class ReplaySubPresenter extends BaseVideoPresenter<ReplaySubView> {

    public ReplaySubPresenter(RootActivity activity, int position, List<Feed.FeedItem> feedItems, NavigationPresenter footerPresenter, Track track) {
        super(activity, position, feedItems, footerPresenter, track, R.string.replay_player_config_id, R.string.replay_fullscreen_player_config_id);
    }

    @Override
    protected void navigateTo(int position, List<Feed.FeedItem> feedItems) {
        // Replacing rather than pushing keeps one entry however many items are browsed, so back
        // leaves the replay screen at once.
        FlowUtils.replace(getView(), new ReplaySubScreen(position, feedItems));
    }

    @Override
    protected void track(String entryId) {
        track.replay(entryId);
    }
}
