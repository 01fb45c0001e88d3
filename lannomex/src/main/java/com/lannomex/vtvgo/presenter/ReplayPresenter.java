/*
 * Feed list screen for replays, following the same flow as the other feed lists. It loads the feed
 * named by partner_id and replay_feed_id, reports the replay screen, and opens a ReplaySubScreen
 * for a tapped position.
 */
package com.lannomex.vtvgo.presenter;

import android.content.res.Resources;

import com.lannomex.vtvgo.R;
import com.lannomex.vtvgo.analytics.Track;
import com.lannomex.vtvgo.flow.Layout;
import com.lannomex.vtvgo.presenter.screen.ReplaySubScreen;
import com.lannomex.vtvgo.rest.Kaltura;
import com.lannomex.vtvgo.ui.activity.RootActivity;
import com.lannomex.vtvgo.ui.screen.ReplayView;

import flow.path.Path;

import timber.log.Timber;

@Layout(R.layout.screen_replay)
public class ReplayPresenter extends BaseListPresenter<ReplayView> {

    public ReplayPresenter(RootActivity activity, Kaltura restClient, NavigationPresenter footerPresenter, Track track) {
        super(activity, restClient, footerPresenter, track);
    }

    @Override
    public void reload() {
        Timber.d("Loading feed.");
        // The resources come from the view, so reload can only run while a view is attached.
        Resources res = getView().getResources();
        load(res.getString(R.string.partner_id), res.getString(R.string.replay_feed_id));
    }

    @Override
    protected void trackScreen() {
        track.replay();
    }

    @Override
    protected Path getPath(int position) {
        return new ReplaySubScreen(position, feedItems);
    }

}
