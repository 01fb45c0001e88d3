/*
 * Feed list screen for live items, following the same flow as the other feed lists. It loads the
 * feed named by partner_id and live_feed_id, reports the live screen, and opens a LiveSubScreen
 * for a tapped position.
 */
package com.lannomex.vtvgo.presenter;

import android.content.res.Resources;

import com.lannomex.vtvgo.R;
import com.lannomex.vtvgo.analytics.Track;
import com.lannomex.vtvgo.flow.Layout;
import com.lannomex.vtvgo.presenter.screen.LiveSubScreen;
import com.lannomex.vtvgo.rest.Kaltura;
import com.lannomex.vtvgo.ui.activity.RootActivity;
import com.lannomex.vtvgo.ui.screen.LiveView;

import flow.path.Path;

import timber.log.Timber;

@Layout(R.layout.screen_live)
public class LivePresenter extends BaseListPresenter<LiveView> {

    public LivePresenter(RootActivity activity, Kaltura restClient, NavigationPresenter footerPresenter, Track track) {
        super(activity, restClient, footerPresenter, track);
        // Turns off the date display for this list; showDate is a flag inherited from
        // BaseListPresenter.
        showDate = false;
    }

    @Override
    public void reload() {
        Timber.d("Loading feed.");
        Resources res = getView().getResources();
        load(res.getString(R.string.partner_id), res.getString(R.string.live_feed_id));
    }

    @Override
    protected void trackScreen() {
        track.live();
    }

    @Override
    protected Path getPath(int position) {
        return new LiveSubScreen(position, feedItems);
    }
}
