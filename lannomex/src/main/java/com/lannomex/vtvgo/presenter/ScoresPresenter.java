/*
 * Presenter for the scores screen that logs one Track scores event each time an instance is
 * constructed, right after BaseWebViewPresenter has taken the URI resource.
 */
package com.lannomex.vtvgo.presenter;

import com.lannomex.vtvgo.R;
import com.lannomex.vtvgo.analytics.Track;
import com.lannomex.vtvgo.flow.Layout;
import com.lannomex.vtvgo.ui.activity.RootActivity;
import com.lannomex.vtvgo.ui.screen.ScoresView;

/**
 * Scores page loaded from the scores_uri string resource.
 */
@Layout(R.layout.screen_scores)
public class ScoresPresenter extends BaseWebViewPresenter<ScoresView> {
    public ScoresPresenter(RootActivity activity, Track track) {
        super(activity, R.string.scores_uri, track);
        track.scores();
    }
}
