/*
 * Presenter for the standings screen; its constructor hands the standings_uri id to
 * BaseWebViewPresenter and then logs one standings event, so every new instance is counted once.
 */
package com.lannomex.vtvgo.presenter;

import com.lannomex.vtvgo.R;
import com.lannomex.vtvgo.analytics.Track;
import com.lannomex.vtvgo.flow.Layout;
import com.lannomex.vtvgo.ui.activity.RootActivity;
import com.lannomex.vtvgo.ui.screen.StandingsView;

/**
 * Standings page loaded from the standings_uri string resource.
 */
@Layout(R.layout.screen_standings)
public class StandingsPresenter extends BaseWebViewPresenter<StandingsView> {
    public StandingsPresenter(RootActivity activity, Track track) {
        super(activity, R.string.standings_uri, track);
        track.standings();
    }
}
