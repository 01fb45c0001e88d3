/*
 * Web view screen for the fixtures page: it loads the address named by the fixtures_uri resource
 * and records a fixtures event when the presenter is created.
 */
package com.lannomex.vtvgo.presenter;

import com.lannomex.vtvgo.R;
import com.lannomex.vtvgo.analytics.Track;
import com.lannomex.vtvgo.flow.Layout;
import com.lannomex.vtvgo.ui.activity.RootActivity;
import com.lannomex.vtvgo.ui.screen.FixturesView;

@Layout(R.layout.screen_fixtures)
public class FixturesPresenter extends BaseWebViewPresenter<FixturesView> {
    public FixturesPresenter(RootActivity activity, Track track) {
        super(activity, R.string.fixtures_uri, track);
        track.fixtures();
    }
}
